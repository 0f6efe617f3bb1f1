/*
 * Serializable merchant reference with a public id and name and no accessors.
 */
package com.sc.ewash.bean;

import java.io.Serializable;

/**
 * 洗衣机商家
 */
public class Merchant implements Serializable {

	private static final long serialVersionUID = 1L;

	public Long merchantId;

	public String merchantName;

}
