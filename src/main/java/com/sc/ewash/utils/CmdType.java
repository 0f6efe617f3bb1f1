package com.sc.ewash.utils;

/**
 * 命令类型
 */
public class CmdType {
	/**
	 * 登陆
	 */
	public static final int LOGIN = 1;
	/**
	 * 发送短信
	 */
	public static final int SEND_MESSAGE = 2;
	/**
	 * 注册
	 */
	public static final int REGISTER = 3;
	/**
	 * 检查更新
	 */
	public static final int CHECK_FOR_UPDATE = 4;
	/**
	 * 修改密码
	 */
	public static final int UPDATE_PWD = 5;
	/**
	 * 重置密码
	 */
	public static final int PWD_RESET = 6;
	/**
	 * 登出
	 */
	public static final int LOGIN_OUT = 7;
	/**
	 * 查询分类列表
	 */
	public static final int QUERY_MERCHANT_LIST = 8;
	/**
	 * 查询对象列表
	 */
	public static final int QUERY_DATA_LIST = 9;
	/**
	 * 查询对象详情
	 */
	public static final int QUERY_DATA_DETAIL = 10;
	/**
	 * 删除对象数据
	 */
	public static final int DELETE_DATA = 11;
	/**
	 * 修改对象数据
	 */
	public static final int MODIFY_DATA = 12;
	/**
	 * 新增对象数据
	 */
	public static final int ADD_DATA = 13;
	/**
	 * 根据搜索条件查询
	 */
	public static final int SEARCH_DATA_LIST = 14;
	/**
	 * 上传文件
	 */
	public static final int UPLOAD_PIC = 15;
	/**
	 * 更新用户信息
	 */
	public static final int UPDATE_USER_DATA = 16;
	/**
	 * 查询地区列表
	 */
	public static final int QUERY_AREA_LIST = 17;
	/**
	 * 邀请好友
	 */
	public static final int SMS_INVITATION = 18;
	/**
	 * 檢驗帳號檢查
	 */
	public static final int CHECK_ACCOUNT = 19;
	/**
	 * 檢查衣機狀態
	 */
	public static final int CHECK_WASHER_STATUS = 20;

	/**
	 * 充值
	 */
	public static final int RECHARGE = 24;
	/**
	 * 充值成功
	 */
	public static final int RECHARGE_SUCCESS = 25;
	/**
	 * 查询洗衣房的地址列表
	 */
	public static final int QUERY_WASH_ADDRESS = 26;
}
