/*
 * Defines the SQLite schema for the app's local cache and hands out one shared open helper for it.
 * Each static block assembles one CREATE TABLE statement into a private constant when the class is
 * first loaded, and onCreate later runs all eight of them in a fixed order. Callers get the helper
 * through getInstance, which builds it once with the first Context passed, and that same Context
 * serves deleteDatabase. The file name and version go to SQLiteOpenHelper, which decides whether
 * onCreate or onUpgrade runs when a connection is first opened.
 */
package com.sc.ewash.sqlite.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Context from the first getInstance call, kept for the helper's lifetime and used only by
	 * deleteDatabase.
	 */
	private Context context;

	private static final String DB_NAME = "ewash.db";

	/**
	 * SQLiteOpenHelper compares this with the version stored in the file; raising it sends
	 * existing databases through onUpgrade instead of onCreate, so a schema change needs matching
	 * code there.
	 */
	private static final int DB_VERSION = 1; // 数据库版本号
/**
 * 消息信息表
 */
	public static final String TABLE_MESSAGE_INFO = "MESSAGE_INFO";
	
	/**
	 * Built once in the static block below; the finished text reads "create table if not exists
	 * MESSAGE_INFO (id INTEGER,identify VARCHAR,title VARCHAR,...,status INTEGER ,constraint
	 * pk_message_info PRIMARY KEY (id))".
	 */
	private static final String MESSAGE_INFO_SQL;
	static {
		StringBuffer sb = new StringBuffer();
		// "if not exists" makes the statement do nothing when the table is already present, so
		// running the batch again does not fail on existing tables.
		sb.append("create table if not exists ");
		//id,标识，标题，内容，是否已经读，发送时间、读时间
		//消息类型，url，极光推送消息id，业务数据ID，消息接收者，状态
		sb.append(TABLE_MESSAGE_INFO)
		  .append(" (")
		  .append("id")
		  .append(" INTEGER,")
		  .append("identify")
		  .append(" VARCHAR,")
		  .append("title")
		  .append(" VARCHAR,")
		  .append("content")
		  .append(" VARCHAR,")
		  .append("isRead")
		  .append(" INTEGER,")
		  .append("sendTime")
		  .append(" VARCHAR, ")
		  .append("readTime")
		  .append(" VARCHAR,")
		  .append("type")
		  .append(" INTEGER,")
		  .append("url")
		  .append(" VARCHAR,")
		  .append("jpushMsgId")
		  .append(" VARCHAR,")
		  .append("dataId")
		  .append(" INTEGER,")
		  .append("createName")
		  .append(" VARCHAR,")
		  .append("status")
		  .append(" INTEGER ,")
		  .append("constraint ")
		  .append("pk_message_info")
		  .append(" PRIMARY KEY (")
		  .append("id")
		  .append("))");
		// The closing "))" ends both the key column list and the column list, so every column
		// fragment before the constraint must end with a comma or the statement will not parse.
		MESSAGE_INFO_SQL = sb.toString();
	}
	/**
	 * 洗衣房信息表
	 */
	public static final String TABLE_WASH_AREA = "WASH_AREA";
	/**
	 * As in every table here, rows are keyed by id alone, so inserting a second row with an
	 * existing id violates the primary key unless the insert names a conflict strategy.
	 */
	private static final String WASH_AREA_SQL;
	static {
		StringBuffer sb = new StringBuffer();
		sb.append("create table if not exists ");
		//id,标识，楼层数据，洗衣机总数，工作中数量，不工作中数量，故障数量、分类id
		sb.append(TABLE_WASH_AREA)
		  .append(" (")
		  .append("id")
		  .append(" INTEGER,")
		  .append("identify")
		  .append(" VARCHAR,")
		  .append("floors")
		  .append(" VARCHAR,")
		  .append("totalCount")
		  .append(" INTEGER ,")
		  .append("workCount")
		  .append(" INTEGER,")
		  .append("notWorkingCount")
		  .append(" INTEGER,")
		  .append("faultCount")
		  .append(" INTEGER,")
		  .append("washAreaId")
		  .append(" VARCHAR,")
		  .append("constraint ")
		  .append("pk_wash_area")
		  .append(" PRIMARY KEY (")
		  .append("id")
		  .append("))");
		WASH_AREA_SQL = sb.toString();
	}
	
	/**
	 * 洗衣列表信息
	 */
	public static final String TABLE_WASH_LIST = "WASH_LIST";

	private static final String WASH_LIST_SQL;
	static {
		StringBuffer sb = new StringBuffer();
		sb.append("create table if not exists ");
		//id,标识，分类id，机器类型编号，机器类型名称，洗衣机总数，工作中数量，不工作中数量，故障数量
		sb.append(TABLE_WASH_LIST)
		  .append(" (")
		  .append("id")
		  .append(" INTEGER,")
		  .append("identify")
		  .append(" VARCHAR,")
		  .append("washAreaId")
		  .append(" VARCHAR,")
		  .append("washerTypeId")
		  .append(" VARCHAR,")
		  .append("washerTypeName")
		  .append(" VARCHAR, ")
		  .append("totalCount")
		  .append(" INTEGER,")
		  .append("notWorkingCount")
		  .append(" INTEGER,")
		  .append("workCount")
		  .append(" INTEGER,")
		  .append("faultCount")
		  .append(" INTEGER ,")
		  .append("constraint ")
		  .append("pk_wash_list")
		  .append(" PRIMARY KEY (")
		  .append("id")
		  .append("))");
		WASH_LIST_SQL = sb.toString();
	}
	/**
	 * 洗衣房分类表
	 */
	public static final String TABLE_WASH_TYPE = "WASH_TYPE";

	private static final String WASH_TYPE_SQL;
	static {
		StringBuffer sb = new StringBuffer();
		sb.append("create table if not exists ");
		//id,标识，分类名称，分类编号，
		//洗衣分区id，楼层
		sb.append(TABLE_WASH_TYPE)
		  .append(" (")
		  .append("id")
		  .append(" INTEGER,")
		  .append("identify")
		  .append(" VARCHAR,")
		  .append("typeName")
		  .append(" VARCHAR,")
		  .append("typeId")
		  .append(" VARCHAR ,")
		  .append("washAreaId")
		  .append(" VARCHAR,")
		  .append("floors")
		  .append(" VARCHAR,")
		  .append("constraint ")
		  .append("pk_wash_type")
		  .append(" PRIMARY KEY (")
		  .append("id")
		  .append("))");
		WASH_TYPE_SQL = sb.toString();
	}
	/**
	 * 洗衣详细信息表
	 */
	public static final String TABLE_WASH_DETAIL = "WASH_DETAIL";

	/**
	 * Times such as startWashingTime, localEndTime and sysTime are stored as VARCHAR text, while
	 * washerStatus and expectedWorkingTime are INTEGER, so time arithmetic needs the text parsed
	 * first.
	 */
	private static final String WASH_DETAIL_SQL;
	
	static {
		StringBuffer sb = new StringBuffer();
		sb.append("create table if not exists ");
		//id,identify,floors,washAreaId，washAreaName洗衣房名称，washerId机器号，
		//washerTypeId机器类别，washerStatus：工作状态
		//startWashingTime -开始运行时间点（服务器）
		//expectedWorkingTime预计工作时长，localStartTime，localEndTime，sysTime，
		//charge：收费金额，mphone：管理员电话,dryCharge收费金额，dryingTime，washingTime
		sb.append(TABLE_WASH_DETAIL)
		  .append(" (")
		  .append("id")
		  .append(" INTEGER,")
		  .append("identify")
		  .append(" VARCHAR,")
		  .append("washerId")
		  .append(" VARCHAR,")
		  .append("washerStatus")
		  .append(" INTEGER ,")
		  .append("charge")//洗衣的收费金额
		  .append(" VARCHAR,")
		  .append("startWashingTime")
		  .append(" VARCHAR,")
		  .append("endWashingTime")
		  .append(" VARCHAR, ")
		  .append("washerTypeId")
		  .append(" VARCHAR,")
		  .append("washAreaName")
		  .append(" VARCHAR,")
		  .append("mphone")
		  .append(" VARCHAR,")
		  .append("expectedWorkingTime")
		  .append(" INTEGER ,")
		  .append("washAreaId")
		  .append(" VARCHAR,")
		  .append("localStartTime")
		  .append(" VARCHAR,")
		  .append("localEndTime")
		  .append(" VARCHAR,")
		  .append("sysTime")
		  .append(" VARCHAR,")
		  .append("dryCharge")
		  .append(" VARCHAR,")
		  .append("dryingTime")
		  .append(" VARCHAR,")
		  .append("washingTime")
		  .append(" VARCHAR,")
		  .append("floors")
		  .append(" VARCHAR,")
		  .append("constraint ")
		  .append("pk_wash_detail")
		  .append(" PRIMARY KEY (")
		  .append("id")
		  .append("))");
		WASH_DETAIL_SQL = sb.toString();
	}

	/**
	 * 首页洗衣信息表
	 */
	public static final String TABLE_HOME_WASH = "HOME_WASH";

	private static final String HOME_WASH_SQL;
	
	static {
		StringBuffer sb = new StringBuffer();
		sb.append("create table if not exists ");
		//id,标识,洗衣机ID，本地开始时间，本地结束时间，工作状态
		//开始时间、结束时间、洗衣房名称、预计工作时长、系统时间
		sb.append(TABLE_HOME_WASH)
		  .append(" (")
		  .append("id")
		  .append(" INTEGER,")
		  .append("identify")
		  .append(" VARCHAR,")
		  .append("washerId")
		  .append(" VARCHAR,")//机号
		  .append("localStartTime")
		  .append(" VARCHAR,")
		  .append("localEndTime")
		  .append(" VARCHAR,")
		  .append("washerStatus")
		  .append(" INTEGER ,")
		  .append("startWashingTime")
		  .append(" VARCHAR,")
		  .append("endWashingTime")
		  .append(" VARCHAR,")
		  .append("washAreaName")
		  .append(" VARCHAR ,")
		  .append("expectedWorkingTime")
		  .append(" INTEGER,")
		  .append("sysTime")
		  .append(" VARCHAR,")
		  .append("constraint ")
		  .append("pk_wash_detail")
		  .append(" PRIMARY KEY (")
		  .append("id")
		  .append("))");
		HOME_WASH_SQL = sb.toString();
	}
	/**
	 * 搜索信息表
	 */
	public static final String TABLE_SEARCH_INFO = "SEARCH_INFO";

	private static final String SEARCH_INFO_SQL;
	static {
		StringBuffer sb = new StringBuffer();
		sb.append("create table if not exists ");
		//id,标识，搜索名称，搜索类型，搜索时间
		sb.append(TABLE_SEARCH_INFO)
		  .append(" (")
		  .append("id")
		  .append(" INTEGER,")
		  .append("identify")
		  .append(" VARCHAR,")
		  .append("searchName")
		  .append(" VARCHAR,")
		  .append("searchType")
		  .append(" INTEGER,")
		  .append("searchTime")
		  .append(" VARCHAR, ")
		  .append("constraint ")
		  .append("pk_search_info")
		  .append(" PRIMARY KEY (")
		  .append("id")
		  .append("))");
		SEARCH_INFO_SQL = sb.toString();
	}
	/**
	 * 洗衣房信息表(洗衣房地址)
	 */
	public static final String TABLE_WASHER_ADDRESS = "WASHER_ADDRESS";
	private static final String WASHER_ADDRESS_SQL;
	static {
		StringBuffer sb = new StringBuffer();
		sb.append("create table if not exists ");
		//id,标识，楼栋，寝室号，洗衣区域ID，洗衣区域名称，学校ID,学校名称
		sb.append(TABLE_WASHER_ADDRESS)
		  .append(" (")
		  .append("id")
		  .append(" INTEGER,")
		  .append("identify")
		  .append(" VARCHAR,")
		  .append("building")
		  .append(" VARCHAR, ")
		  .append("dorm")
		  .append(" VARCHAR,")
		  .append("washAreaId")
		  .append(" VARCHAR,")
		  .append("washAreaName")
		  .append(" VARCHAR, ")
		  .append("schoolAreaId")
		  .append(" VARCHAR,")
		  .append("schoolAreaName")
		  .append(" VARCHAR,")
		  .append("constraint ")
		  .append("pk_school_area_info")
		  .append(" PRIMARY KEY (")
		  .append("id")
		  .append("))");
		WASHER_ADDRESS_SQL = sb.toString();
	}
	
	/**
	 * Private so instances come only from getInstance; the null CursorFactory selects SQLite's
	 * default cursors.
	 */
	private DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	/**
	 * The single shared helper, null until the first getInstance call.
	 */
	private static DatabaseHelper mInstance;

	/**
	 * synchronized so two threads calling at once cannot each construct a helper. The context
	 * argument is used only on the first call; later calls return the existing instance and ignore
	 * it, so the first Context passed is held for as long as the helper lives.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {

		if (mInstance == null) {
			mInstance = new DatabaseHelper(context);
		}

		return mInstance;
	}

	/**
	 * Removes the named database file through the stored Context and returns
	 * Context.deleteDatabase's result, true only when a file was removed; the name is not checked
	 * against DB_NAME.
	 */
	public boolean deleteDatabase(String dbName) {
		return context.deleteDatabase(dbName);
	}

	/**
	 * SQLiteOpenHelper calls this inside its own transaction only when the file has no schema yet,
	 * on the first getReadableDatabase or getWritableDatabase call.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// If any statement throws, the exception leaves the helper's transaction unmarked as
		// successful, so the version stays unset and onCreate runs again on the next open.
		db.execSQL(MESSAGE_INFO_SQL);
		db.execSQL(WASH_AREA_SQL);
		db.execSQL(WASH_LIST_SQL);
		db.execSQL(WASH_TYPE_SQL);
		db.execSQL(WASH_DETAIL_SQL);
		db.execSQL(HOME_WASH_SQL);
		db.execSQL(SEARCH_INFO_SQL);
		db.execSQL(WASHER_ADDRESS_SQL);
	}

	/**
	 * Empty, so with DB_VERSION at 1 no migration runs; after raising the version, existing
	 * installs keep their old tables unless statements are added here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
