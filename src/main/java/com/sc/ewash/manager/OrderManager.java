/*
 * Ignores the context it is given and holds no state or behavior.
 */
package com.sc.ewash.manager;

import android.content.Context;

/**
 * 订单管理：洗衣机详情适配器只创建它
 */
public class OrderManager {

	public OrderManager(Context context) {
	}
}
