/*
 * Ignores the context it is given and holds no state or behavior.
 */
package com.sc.ewash.manager;

import android.content.Context;

/**
 * 洗衣机管理：洗衣机详情适配器只创建它
 */
public class WasherManager {

	public WasherManager(Context context) {
	}
}
