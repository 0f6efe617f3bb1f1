package com.sc.ewash.utils;

/**
 * Menu ids run from 1 to 5, and each must stay distinct.
 */
public class MenuType {
	public static final int FEEDBACK = 1;//反馈
	public static final int WASHER = 2;//洗衣
	public static final int RECHARGE = 3;//充值
	public static final int MESSAGE = 4;//消息
	public static final int CONSUMPTION = 5;//消费
}
