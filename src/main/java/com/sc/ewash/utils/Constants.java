/*
 * Gathers app-wide values in one holder class: server addresses, SharedPreferences keys, numeric
 * codes for messages, network, payment, SMS and washer states, broadcast action strings, and
 * layout sizes. Most are compile-time constants, which the Java compiler copies into every class
 * that reads them, so after changing one the reading classes must be rebuilt too. SD_STORAGE_PATH
 * and FILE_CACHE_PATH are computed when Constants is initialized, and the two screen-size fields
 * are mutable statics. Codes in different groups reuse the same numbers, for example PAY,
 * BALANCE_PAY and WORK are all 1, so a value only has meaning together with its group.
 */
package com.sc.ewash.utils;

import java.io.File;

public class Constants {
	public static final boolean DEBUG = true;
	public final static String INTERNAL_STORAGE_PATH = "";
	/**
	 * MAIN_URL is built by concatenating onto HOST and moves with it, while URL and SHARE_PAGE_URL
	 * spell out their full text and do not follow HOST.
	 */
	public final static String HOST = "http://service.example/ewash";
	/**
	 * 首页
	 */
	public static final String MAIN_URL = HOST+"/mi/mainController/main";
	/**
	 * 接口地址
	 */
	public static final String URL = "http://service.example/ewash/sysetting/ssoController/sso";
	/**
	 * Sent as OS_TYPE in DeviceUtils.getUserDeviceInfo.
	 */
	public static final int OS_TYPE = 1;//@required (1：Android,2：IOS)必选
	public static final String S_KEY = "YOUR_S_KEY";//@required
	/************** sp文件 ******************/
	public static final String SD_STORAGE_PATH_WEB = "webcache";
	public static final String SHARED_PREFERENCES = "sc_reader";
	public static final String IS_LOGIN = "IS_LOGIN";
	public static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
	public static final String REGISTRATION_ID = "REGISTRATION_ID";
	public static final String USER_PHOTO="USER_PHOTO";
	public static final String WASH_TYPE = "WASH_TYPE";
	public static final String OFFLINE_NOTICE = "OFFLINE_NOTICE";
	/************** 上传更新路径 ******************/
	public final static int UPLOAD_USER_FOLDER = 1;
	public final static int UPLOAD_FEEDBACK_FOLDER = 2;
	public static final String USER_IMAGE_URL = "/servlet/ReadFileServlet?modularName=user&fileName=";
    /**
     * Not a compile-time constant: FileUtils.getSdPath() runs once during Constants' static
     * initialization and the result stays fixed for the process; FILE_CACHE_PATH appends cacheimg
     * to it, so this line must stay above that one.
     */
    public final static String SD_STORAGE_PATH = FileUtils.getSdPath()+ File.separator + "sc" + File.separator + "ewash";
    public final static String FILE_CACHE_PATH=SD_STORAGE_PATH+ File.separator + "cacheimg";
	/**
	 * 充值方式
	 */
	public static final int ZHIFUBAO_RECHARGE = 1;
	public static final int WEIXIN_RECHARGE = 2;
	/**
	 * 消息字段参数
	 */
	public static final int UN_READ = 0;//未读
	public static final int READ = 1;//已读
	/**
	 * 消息类型
	 */
	public static final int MESSAGE_LOGIN = 2;//登陆
	public static final int MESSAGE_UPDATE_VERSION = 3;//版本更新
	public static final int MESSAGE_SYSTEM= 4;//系统消息
	public static final int MESSAGE_COMPLAINT_SUGGESTION= 5;//投诉建议
	public static final int MESSAGE_RECHARGE = 6;//充值成功的通知
	public static final int MESSAGE_INVITE_FRIENDS = 7;//邀请好友
	/**
	 * 网络类型
	 */
	public static final int NETWORK_TYPE_NO_NETWORK = 0;
	public static final int NETWORK_TYPE_MOBILE_2G = 1;
	public static final int NETWORK_TYPE_MOBILE_3G = 2;
	public static final int NETWORK_TYPE_MOBILE_4G = 3;
	public static final int NETWORK_TYPE_WIFI = 4;
	public static final int FREE = 0;
	/**
	 * 洗衣房数据类型
	 */
	public static final int WASH_LAUNDRY = 1;
	/**
	 * 洗衣分类搜索类别
	 */
	public static final int WASH_DRY = 2;
	/**
	 * 搜索类型
	 */
	public static final int SEARCH_TYPE_WASH = 1; 
	/**
	 * 更新首页布局的key
	 */
	public static final String HOME_FRAGMENT_LAYOUT_ID = "homeFragmentLayoutId";
	/**
	 * 更新我的收藏或店铺的key
	 */
	public static final String KEY_UPDATE_MAY_LIST="updateMyList";
	/**
	 * 检查洗衣机的key,请求方式
	 */
	public static final String CHECK_WASHER = "CHECK_WASHER";
	public static final String GET = "get";
	public static final String POST = "post";
	/**
	 * 微信支付参数
	 */
	public static final int WEIXIN_PAY = 3;
	/**
	 * 支付
	 */
	public static final int PAY = 1;
	/**
	 * 支付宝支付
	 */
	public static final int ZHIFUBAO_PAY = 2;
	/**
	 * 余额支付
	 */
	public static final int BALANCE_PAY = 1;
	/**
	 * 朋友代付
	 */
	public static final int FRIENDS_PAY = 4;
	/**
	 * 二维码相关-宽高度
	 */
	public static final String SHARE_PAGE_URL = "http://service.example/ewash/share.jsp";
	public static final String QR_URL = "http://www.baidu.com";
	public static final int QR_WIDTH = 120;
	public static final int QR_HEIGHT = 120;
	public static final String SHARE_FRAGMENT_URL = "http://www.baidu.com";
	/**
	 * 获取短信类型
	 */
	public static final int SMS_REGISTER = 1;//注册
	public static final int SMS_FOR_GET_PASSWORD = 2;//忘记密碼
	/**
	 * 广播类型
	 */
	public static final String ACTION_WASH = "com.wash.state";
	/**
	 * Broadcast actions match only on identical text, so a sender and a receiver must both refer
	 * to the same field here.
	 */
	public static final String ACTION_WASH_LIST = "com.washList.state";
	public static final String ACTION_WASH_DETAIL = "com.washDetail.state";
	public static final String ACTION_MESSAGE = "com.message.state";
	public static final String ACTION_WASH_DATA = "com.washData.state";
	public static final String ACTION_USER_INFO = "com.userInfo.state";
	public static final String ACTION_START_WASHER = "com.startWasher.state";
	public static final String ACTION_HOME_UI_UPDATE = "com.homeUiUpdate.state";
    /**
     * 界面的key值,进度框类型
     */
    public static final String GUIDE_DRAWABLE_KEY = "guideDrawable";
    public static final String SHOW_WASHER_FRAGMENT = "showWasherFragment";
    public static final int PROGRESS_CIRCLE = 1;
	/**
	 * 推送活动消息类型
	 */
	public static final int PROMOTION_MSG = 1;
	/**
	 * 洗衣机状态
	 */
	public static final int WORK = 1;
	public static final int FAULT = 2;
	public static final String FEMALE = "0";
	public static final String MALE = "1";
	public static final int INVITE_FRIENDS = 1;
	public static final int RECHARGE = 2;//充值
	/**
	 *判断地址碎片显示参数
	 */
	public static final int ADDRESS_FRAGMENT_LAYOUT_ID = 1;
	public static final int SHOW_FRAGMENT = 1;
	public static final int NOT_SHOW_FRAGMENT = 0; 
	/**
	 * 商品（图片）宽，高
	 */
	public static final float GOODS_WIDTH = 389;
	/**
	 * DensityUtils.matrixHeightPx divides this by HEIGHT and rounds to two decimals: 636/1280 =
	 * 0.496875 becomes 0.50, so a 1920-pixel-high screen gives 960; matrixWidthPx does the same
	 * with GOODS_WIDTH/WIDTH, 389/720 ≈ 0.5403 becoming 0.54, so 1080 gives 583.
	 */
	public static final float GOODS_HEIGHT = 636;
	/**
	 * 缩放比例
	 */
	public static final float SCALE = 2;
	/**
	 * 拍照所占宽高
	 */
	public static final float WIDTH = 720;
	public static final float HEIGHT = 1280;
	public static final int CAMERA_HEIGHT = 420;
	public static final int INVALID_CODE = 0;
	public static final int VALID_CODE = 1;
	public static final int CHECK_WASHER_START = 1;
	public static final int CHECK_WASHER_PAY = 2;

	/**
	 * 跑马灯间隔时间
	 */
	public static final long SEND_TIME = 1000;
	
	/**
	 * Number of items requested per page load.
	 */
	public static final int PAGESIZE = 10;//加载条数

	/**
	 * 宽高度
	 */
	public static int SCREEN_HEIGHT = 0;
	/**
	 * Unlike the rest, these are not final and start at 0, so anything reading them before they
	 * are assigned gets 0.
	 */
	public static int SCREEN_WIDTH = 0;
}
