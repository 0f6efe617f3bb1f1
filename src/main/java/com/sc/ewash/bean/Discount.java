/*
 * Serializable holder of two nullable gift amounts, one for recommendation and one for
 * registration, with plain getters and setters.
 */
package com.sc.ewash.bean;

import java.io.Serializable;

public class Discount implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long recommendGiftAmount;

	private Long registerGiftAmount;

	public Long getRecommendGiftAmount() {
		return recommendGiftAmount;
	}

	public Long getRegisterGiftAmount() {
		return registerGiftAmount;
	}

	public void setRecommendGiftAmount(Long recommendGiftAmount) {
		this.recommendGiftAmount = recommendGiftAmount;
	}

	public void setRegisterGiftAmount(Long registerGiftAmount) {
		this.registerGiftAmount = registerGiftAmount;
	}

}
