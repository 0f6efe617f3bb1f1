// Stand-in for the eWash backend, which cannot be had here: a small HTTP server on 127.0.0.1 that speaks the app's protocol (BackAES-encrypted JSON) with state kept in memory, seeded from ewash-seed.json.
package com.sc.ewash.stub;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sc.ewash.utils.BackAES;
import com.sc.ewash.utils.MD5;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers the app's two endpoints (sso: reqhead menuType 0; main: menuType &gt; 0) by (menuType, cmd).
 * Accounts, balances, washes, orders, records and messages live in memory; no SMS goes out and no
 * washer is commanded. Washes end by themselves once their expected time has passed. It also serves
 * the update package and, on ReadFileServlet, the pictures uploaded to it.
 */
public class EWashServer {

	private static final String KEY = "AES_KEY_PLACEHOLDER";
	private static final String SSO = "/ewash/sysetting/ssoController/sso", MAIN = "/ewash/mi/mainController/main",
			APK = "/ewash/download/ewash.apk", FILES = "/ewash/servlet/ReadFileServlet";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final String[] BUSY = { "startWashingTime", "endWashingTime", "expectedWorkingTime", "owner", "endMillis" };
	private static final int PAGE = 10;

	/** A refused request: svrcode, Chinese errmsg and, rarely, a body. */
	private static class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int code;
		final JsonObject body;

		Fail(int code, String msg, JsonObject body) {
			super(msg);
			this.code = code;
			this.body = body;
		}
	}

	private final HttpServer http;
	private final JsonObject version;
	private final JsonArray provinces;
	private final Map<Long, JsonObject> merchants = new LinkedHashMap<>();
	private final Map<String, JsonObject> rooms = new LinkedHashMap<>(), washers = new LinkedHashMap<>(),
			accounts = new LinkedHashMap<>(), orders = new HashMap<>();
	private final Map<String, String[]> sms = new HashMap<>(); // phone -> {SMS_TYPE, code}
	private final Map<String, byte[]> files = new HashMap<>(); // uploaded pictures by file name
	private final List<JsonObject> messages = new ArrayList<>(), feedbacks = new ArrayList<>();
	private final Random random = new Random();
	private long nextId = 100;
	private volatile int httpStatus = 200;

	private EWashServer(int port, Reader seedText) throws IOException {
		JsonObject seed = JsonParser.parseReader(seedText).getAsJsonObject();
		version = seed.getAsJsonObject("version");
		provinces = seed.getAsJsonArray("provinces");
		for (JsonElement m : seed.getAsJsonArray("merchants")) {
			JsonObject merchant = m.getAsJsonObject();
			long merchantId = merchant.get("merchantId").getAsLong();
			merchants.put(merchantId, merchant);
			for (JsonElement a : merchant.getAsJsonArray("areas")) {
				for (JsonElement r : a.getAsJsonObject().getAsJsonArray("rooms")) {
					JsonObject room = r.getAsJsonObject();
					room.addProperty("merchantId", merchantId);
					room.addProperty("roomName", str(a.getAsJsonObject(), "washAreaName")
							+ ("1".equals(str(room, "dorm")) ? "男生宿舍" : "女生宿舍") + str(room, "building") + "栋");
					rooms.put(str(room, "washAreaId"), room);
					for (JsonElement w : room.getAsJsonArray("washers")) {
						JsonObject washer = w.getAsJsonObject();
						for (JsonElement t : merchant.getAsJsonArray("types")) {
							if (str(t.getAsJsonObject(), "typeId").equals(str(washer, "typeId"))) {
								t.getAsJsonObject().entrySet().forEach(e -> washer.add(e.getKey(), e.getValue().deepCopy()));
							}
						}
						washer.getAsJsonArray("mainboards").forEach(b -> b.getAsJsonObject().addProperty("merchantId", merchantId));
						washer.addProperty("washAreaId", str(room, "washAreaId"));
						if (!washer.has("washerStatus")) {
							washer.addProperty("washerStatus", 0);
						}
						washers.put(str(washer, "washerId"), washer);
					}
				}
			}
		}
		seed.getAsJsonArray("accounts").forEach(a -> accounts.put(str(a.getAsJsonObject(), "loginAccount"), a.getAsJsonObject()));
		seed.getAsJsonArray("messages").forEach(m -> addMessage(m.getAsJsonObject()));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts on 127.0.0.1 (port 0: any free port) with the seed from the class path. */
	public static EWashServer start(int port) {
		return start(port, null);
	}

	private static EWashServer start(int port, String seedFile) {
		InputStream resource = EWashServer.class.getResourceAsStream("/ewash-seed.json");
		try (Reader seed = seedFile != null ? new FileReader(seedFile, StandardCharsets.UTF_8)
				: new InputStreamReader(Objects.requireNonNull(resource, "ewash-seed.json is not on the class path"), StandardCharsets.UTF_8)) {
			return new EWashServer(port, seed);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Port from args[0] (default 8089), optional seed file path in args[1]; runs until killed. */
	public static void main(String[] args) {
		EWashServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : null);
		System.out.println("eWash stand-in server at " + server.url());
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The last SMS code "sent" to the phone, or null. */
	public synchronized String smsCode(String phone) {
		String[] sent = sms.get(phone);
		return sent == null ? null : sent[1];
	}

	/** The live account (UserInfo fields plus loginPwd); a test may read or set e.g. "balance". Null if unknown. */
	public synchronized JsonObject account(String phone) {
		return accounts.get(phone);
	}

	/** Answers every request of the two endpoints with this HTTP status (200: normally). */
	public void setHttpStatus(int status) {
		httpStatus = status;
	}

	/** The version that the update check offers. */
	public synchronized void setVersion(int versionCode, String versionName) {
		version.addProperty("versionCode", versionCode);
		version.addProperty("versionName", versionName);
	}

	/** Sets a washer free (0), washing (1, for its washing time, owned by phone if not null) or faulty (2). */
	public synchronized void setWasherStatus(String washerId, int status, String phone) {
		JsonObject w = washers.get(washerId);
		for (String k : BUSY) {
			w.remove(k);
		}
		w.addProperty("washerStatus", status);
		if (status == 1) {
			startWash(w, phone, (int) num(w, "washingTime"));
		}
	}

	/**
	 * Stores a message (type 1 promotion for the phone's school, or for all when phone is null;
	 * other types for that account) and returns its JSON, as a push would carry it.
	 */
	public synchronized JsonObject pushMessage(String phone, int type, String title, String content) {
		JsonObject m = new JsonObject();
		m.addProperty("type", type);
		m.addProperty("title", title);
		m.addProperty("content", content);
		if (type == 7) {
			m.addProperty("balance", money(num(accounts.get(phone), "balance")));
			m.add("invitationNumber", accounts.get(phone).get("invitationNumber"));
		}
		if (type != 1) {
			m.addProperty("loginAccount", phone);
		} else if (phone != null) {
			m.add("merchantId", accounts.get(phone).get("merchantId"));
		}
		return addMessage(m).deepCopy();
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		int status = 200;
		byte[] out, picture = path.equals(FILES) ? file(ex.getRequestURI().getQuery()) : null;
		if (path.equals(APK) && "GET".equals(ex.getRequestMethod())) {
			synchronized (this) {
				// The download answers a single text line naming the offered version, not an
				// installable Android package, although the header below labels it as one; an app
				// that fetches and installs the update from here receives no usable package.
				out = ("eWash " + str(version, "versionName") + " (stand-in package)\n").getBytes(StandardCharsets.UTF_8);
			}
			ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		} else if (picture != null && "GET".equals(ex.getRequestMethod())) {
			out = picture;
			ex.getResponseHeaders().set("Content-Type", "image/jpeg");
		} else if ((path.equals(SSO) || path.equals(MAIN)) && httpStatus != 200) {
			status = httpStatus;
			out = "服务维护中".getBytes(StandardCharsets.UTF_8);
		} else if ((path.equals(SSO) || path.equals(MAIN)) && "POST".equals(ex.getRequestMethod())) {
			String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			JsonObject request = null;
			try {
				request = JsonParser.parseString(BackAES.decrypt(text, KEY)).getAsJsonObject();
			} catch (Exception e) {
				status = 400;
			}
			out = (request == null ? "bad request" : BackAES.encrypt(dispatch(path.equals(SSO), request).toString(), KEY))
					.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		} else {
			status = 404;
			out = "not found".getBytes(StandardCharsets.UTF_8);
		}
		ex.sendResponseHeaders(status, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	/** The kept picture named by the query's fileName, or null. */
	private synchronized byte[] file(String query) {
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("fileName=")) {
				return files.get(pair.substring(9));
			}
		}
		return null;
	}

	private synchronized JsonObject dispatch(boolean sso, JsonObject request) {
		JsonObject rsp = new JsonObject(), head = new JsonObject();
		JsonElement body;
		try {
			JsonObject reqhead = request.getAsJsonObject("reqhead");
			JsonObject b = request.has("body") && request.get("body").isJsonObject() ? request.getAsJsonObject("body") : new JsonObject();
			int menuType = reqhead.has("menuType") ? reqhead.get("menuType").getAsInt() : 0;
			if (sso != (menuType == 0)) {
				throw new Fail(2, "不支持的请求", null);
			}
			body = route(menuType, reqhead.get("cmd").getAsInt(), b);
			head.addProperty("svrcode", 0);
			head.addProperty("errmsg", "");
		} catch (Fail f) {
			body = f.body != null ? f.body : new JsonObject();
			head.addProperty("svrcode", f.code);
			head.addProperty("errmsg", f.getMessage());
		} catch (RuntimeException e) {
			e.printStackTrace();
			body = new JsonObject();
			head.addProperty("svrcode", 3);
			head.addProperty("errmsg", "请求参数有误");
		}
		rsp.add("rsphead", head);
		rsp.add("body", body);
		return rsp;
	}

	private JsonObject route(int menuType, int cmd, JsonObject b) {
		switch (menuType + "/" + cmd) {
		case "0/1": return login(b);
		case "0/2": return sendSms(b);
		case "0/3": return register(b);
		case "0/4": return body("clientInfo", clientInfo());
		case "0/5": return changePassword(b);
		case "0/6": return resetPassword(b);
		case "0/8": return schools(b);
		case "0/15": return uploadPhoto(b);
		case "0/16": return updateUser(b);
		case "0/17": return areas(b);
		case "0/18": return invite(b);
		case "1/13": return feedback(b);
		case "2/9": return washerList(b);
		case "2/13": return payFromBalance(b);
		case "2/20": return checkWasher(b);
		case "2/26": return laundryRooms(b);
		case "3/9": return page(b, "recharges", "rechargeAccounts");
		case "3/24": return order(b);
		case "3/25": return orderPaid(b);
		case "4/9": return messages(b);
		case "5/9": return page(b, "consumptions", "consumptionList");
		case "8/1007": return discounts(b);
		default: throw new Fail(2, "不支持的请求", null);
		}
	}

	// ---- accounts (sso) ----

	private JsonObject login(JsonObject b) {
		JsonObject acc = registered(str(b, "LOGIN_ACCOUNT"));
		failIf(!str(acc, "loginPwd").equalsIgnoreCase(str(b, "LOGIN_PWD")), "密码错误");
		acc.addProperty("lastTime", now());
		return body("userInfo", userInfo(acc));
	}

	private JsonObject sendSms(JsonObject b) {
		String phone = str(b, "LOGIN_ACCOUNT"), type = str(b, "SMS_TYPE");
		failIf(!phone.matches("1\\d{10}"), "手机号格式不正确");
		failIf("1".equals(type) && accounts.containsKey(phone), "该手机号已注册");
		if ("2".equals(type)) {
			registered(phone);
		}
		String code = String.format("%06d", random.nextInt(1000000));
		sms.put(phone, new String[] { type, code });
		System.out.println("[eWash stand-in] SMS code for " + phone + ": " + code);
		return new JsonObject();
	}

	private void checkSms(String phone, String type, String code) {
		String[] sent = sms.get(phone);
		failIf(sent == null || !sent[0].equals(type), "请先获取验证码");
		failIf(!sent[1].equals(code), "验证码错误");
		sms.remove(phone);
	}

	private JsonObject register(JsonObject b) {
		String phone = str(b, "LOGIN_ACCOUNT"), pwd = str(b, "LOGIN_PWD");
		failIf(accounts.containsKey(phone), "该手机号已注册");
		JsonObject inviter = null;
		long merchantId;
		if (b.has("REGISTRATION_INVITATION_CODE")) {
			inviter = inviter(str(b, "REGISTRATION_INVITATION_CODE"));
			merchantId = inviter.get("merchantId").getAsLong();
		} else {
			merchantId = (long) num(b, "MERCHANT_ID");
		}
		JsonObject merchant = merchants.get(merchantId);
		failIf(merchant == null, "学校不存在");
		failIf(pwd.isEmpty(), "密码不能为空");
		checkSms(phone, "1", str(b, "SMS_CODE"));
		JsonObject acc = new JsonObject();
		String id = String.valueOf(++nextId);
		acc.addProperty("accountId", id);
		acc.addProperty("userDetailsId", id);
		acc.addProperty("loginAccount", phone);
		acc.addProperty("loginPwd", pwd);
		acc.addProperty("accountType", inviter == null ? 1 : 2);
		acc.addProperty("merchantId", merchantId);
		acc.addProperty("schoolName", str(merchant, "merchantName"));
		acc.addProperty("balance", num(merchant, "registerGiftAmount"));
		acc.addProperty("invitationCode", "EW" + id);
		acc.addProperty("invitationNumber", 0);
		acc.addProperty("eSpirit", 1);
		acc.addProperty("laundryCompleteRemind", 1);
		acc.addProperty("lastTime", now());
		accounts.put(phone, acc);
		if (inviter != null) {
			double reward = num(merchant, "recommendGiftAmount");
			inviter.addProperty("invitationNumber", (int) num(inviter, "invitationNumber") + 1);
			inviter.addProperty("balance", round(num(inviter, "balance") + reward));
			pushMessage(str(inviter, "loginAccount"), 7, "邀请奖励", "好友" + phone + "已注册，奖励您" + money(reward) + "元");
		}
		return body("userInfo", userInfo(acc));
	}

	private JsonObject resetPassword(JsonObject b) {
		String phone = str(b, "LOGIN_ACCOUNT");
		JsonObject acc = registered(phone);
		failIf(str(b, "LOGIN_PWD").isEmpty(), "密码不能为空");
		checkSms(phone, "2", str(b, "SMS_CODE"));
		acc.addProperty("loginPwd", str(b, "LOGIN_PWD"));
		acc.addProperty("lastTime", now());
		return body("userInfo", userInfo(acc));
	}

	private JsonObject changePassword(JsonObject b) {
		JsonObject acc = registered(str(b, "LOGIN_ACCOUNT"));
		failIf(!str(acc, "loginPwd").equalsIgnoreCase(str(b, "OLD_PASSWORD")), "原密码错误");
		failIf(!str(b, "LOGIN_PWD").equals(str(b, "CONF_PASS")), "两次输入的新密码不一致");
		acc.addProperty("loginPwd", str(b, "LOGIN_PWD"));
		return new JsonObject();
	}

	private JsonObject clientInfo() {
		JsonObject info = version.deepCopy();
		info.addProperty("downloadUrl", url() + APK);
		return info;
	}

	private JsonObject schools(JsonObject b) {
		String code = str(b, "AREA_CODE"), name = str(b, "SCHOOL_NAME").trim();
		String prefix = code.length() >= 4 ? code.substring(0, 4) : code;
		prefix = prefix.endsWith("00") ? prefix.substring(0, 2) : prefix;
		JsonArray list = new JsonArray();
		for (JsonObject m : merchants.values()) {
			if (str(m, "areaCode").startsWith(prefix) && str(m, "merchantName").contains(name)) {
				JsonObject item = new JsonObject();
				item.add("merchantId", m.get("merchantId"));
				item.add("merchantName", m.get("merchantName"));
				list.add(item);
			}
		}
		return body("merchantList", list);
	}

	private JsonObject uploadPhoto(JsonObject b) {
		JsonObject acc = accountBy("userDetailsId", str(b, "USER_DETAILS_ID"));
		byte[] image = decode(str(b, "IMAGE"));
		failIf(str(b, "USER_PHOTO").isEmpty() || image.length == 0, "图片数据有误");
		files.put(str(b, "USER_PHOTO"), image);
		acc.addProperty("photoUrl", str(b, "USER_PHOTO"));
		JsonObject body = new JsonObject();
		body.addProperty("userPhoto", str(b, "USER_PHOTO"));
		return body;
	}

	private JsonObject updateUser(JsonObject b) {
		JsonObject acc = accountBy("accountId", str(b, "ACCOUNT_ID"));
		if (b.has("NICK_NAME")) {
			acc.addProperty("nikeName", str(b, "NICK_NAME"));
		} else if (b.has("DATE_OF_BIRTH")) {
			acc.addProperty("dateOfBirth", str(b, "DATE_OF_BIRTH"));
		} else if (b.has("SEX")) {
			String sex = str(b, "SEX");
			failIf(!sex.equals("1") && !sex.equals("2"), "性别有误");
			acc.addProperty("sex", sex.equals("1") ? "男" : "女");
		} else if (b.has("SCHOOL_NAME")) {
			failIf(str(b, "SCHOOL_NAME").trim().isEmpty(), "学校名称不能为空");
			acc.addProperty("schoolName", str(b, "SCHOOL_NAME"));
		} else if (b.has("E_SPIRIT")) {
			acc.addProperty("eSpirit", (int) num(b, "E_SPIRIT"));
		} else if (b.has("AREA_ID")) {
			JsonObject[] area = area(str(b, "AREA_ID"));
			acc.addProperty("areaId", Long.parseLong(str(b, "AREA_ID")));
			acc.addProperty("provinceName", str(area[0], "areaName"));
			acc.addProperty("cityName", area[1] == null ? "" : str(area[1], "areaName"));
		} else {
			throw fail("没有要修改的资料");
		}
		return body("userInfo", userInfo(acc));
	}

	private JsonObject areas(JsonObject b) {
		JsonArray from = new JsonArray(), list = new JsonArray();
		if ("1".equals(str(b, "TYPE_CODE"))) {
			from = provinces;
		} else {
			JsonObject[] area = area(str(b, "AREA_CODE"));
			if (area[1] == null) {
				from = area[0].getAsJsonArray("cities");
			}
		}
		for (JsonElement e : from) {
			JsonObject item = new JsonObject();
			item.add("areaName", e.getAsJsonObject().get("areaName"));
			item.add("areaCode", e.getAsJsonObject().get("areaCode"));
			list.add(item);
		}
		return body("areas", list);
	}

	/** {province, city or null} of an area code. */
	private JsonObject[] area(String code) {
		for (JsonElement p : provinces) {
			if (str(p.getAsJsonObject(), "areaCode").equals(code)) {
				return new JsonObject[] { p.getAsJsonObject(), null };
			}
			for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
				if (str(c.getAsJsonObject(), "areaCode").equals(code)) {
					return new JsonObject[] { p.getAsJsonObject(), c.getAsJsonObject() };
				}
			}
		}
		throw fail("地区不存在");
	}

	private JsonObject invite(JsonObject b) {
		String phone = str(b, "PHONE_NUMBER").replaceAll("[\\s-]", "").replaceFirst("^\\+86", "");
		failIf(!phone.matches("1\\d{10}"), "手机号格式不正确");
		failIf(accounts.containsKey(phone), "该好友已注册");
		JsonObject inviter = inviter(str(b, "INVITATION_CODE"));
		System.out.println("[eWash stand-in] invitation SMS to " + phone + ": 好友" + str(inviter, "loginAccount")
				+ "邀请您加入，推荐码" + str(b, "INVITATION_CODE") + " " + str(b, "INVITATION_URL"));
		return new JsonObject();
	}

	// ---- main endpoint ----

	private JsonObject feedback(JsonObject b) {
		JsonObject f = b.getAsJsonObject("FEEDBACK");
		accountBy("accountId", str(f, "creator"));
		failIf(str(f, "fContent").trim().isEmpty(), "反馈内容不能为空");
		if (b.has("IMAGE")) {
			byte[] image = decode(str(b, "IMAGE"));
			failIf(image.length == 0, "图片数据有误");
			files.put(str(f, "feedbackPhoto"), image);
		}
		f.addProperty("createTime", now());
		feedbacks.add(f);
		return new JsonObject();
	}

	private JsonObject laundryRooms(JsonObject b) {
		JsonObject merchant = merchants.get((long) num(b, "CREATE"));
		failIf(merchant == null, "学校不存在");
		JsonArray list = new JsonArray();
		for (JsonElement a : merchant.getAsJsonArray("areas")) {
			List<String> building = new ArrayList<>(), dorm = new ArrayList<>(), ids = new ArrayList<>();
			for (JsonElement r : a.getAsJsonObject().getAsJsonArray("rooms")) {
				building.add(str(r.getAsJsonObject(), "building"));
				dorm.add(str(r.getAsJsonObject(), "dorm"));
				ids.add(str(r.getAsJsonObject(), "washAreaId"));
			}
			JsonObject item = new JsonObject();
			item.add("washAreaName", a.getAsJsonObject().get("washAreaName"));
			item.addProperty("building", String.join(",", building));
			item.addProperty("dorm", String.join(",", dorm));
			item.addProperty("washAreaId", String.join(",", ids));
			list.add(item);
		}
		return body("washAreaNameList", list);
	}

	/** One Washer per floor (ten floors a page), its washers grouped by type in subData. */
	private JsonObject washerList(JsonObject b) {
		JsonObject room = rooms.get(str(b, "WASH_AREA_ID"));
		failIf(room == null, "洗衣房不存在");
		TreeMap<Integer, List<JsonObject>> floors = new TreeMap<>();
		room.getAsJsonArray("washers").forEach(w -> floors.computeIfAbsent(Integer.valueOf(str(w.getAsJsonObject(), "floors")),
				k -> new ArrayList<>()).add(w.getAsJsonObject()));
		int page = Math.max(1, (int) num(b, "PAGE_NO"));
		JsonArray list = new JsonArray();
		floors.values().stream().skip((page - 1L) * PAGE).limit(PAGE).forEach(ws -> {
			int[] count = new int[3];
			Map<String, JsonObject> types = new LinkedHashMap<>();
			for (JsonObject w : ws) {
				count[status(w)]++;
				JsonObject type = types.computeIfAbsent(str(w, "typeId"), k -> {
					JsonObject t = new JsonObject();
					t.add("typeId", w.get("typeId"));
					t.add("typeName", w.get("typeName"));
					t.add("types", new JsonArray());
					return t;
				});
				type.getAsJsonArray("types").add(detail(w));
			}
			JsonObject floor = new JsonObject();
			floor.add("washAreaId", room.get("washAreaId"));
			floor.add("floors", ws.get(0).get("floors"));
			floor.addProperty("totalCount", ws.size());
			floor.addProperty("notWorkingCount", count[0]);
			floor.addProperty("workCount", count[1]);
			floor.addProperty("faultCount", count[2]);
			JsonArray subData = new JsonArray();
			types.values().forEach(subData::add);
			floor.add("subData", subData);
			list.add(floor);
		});
		JsonObject body = body("washers", list);
		body.addProperty("pageNo", page);
		body.addProperty("totalCount", floors.size());
		return body;
	}

	private JsonObject checkWasher(JsonObject b) {
		JsonObject w = washers.get(str(b, "WASHER_ID")), pay = new JsonObject();
		failIf(w == null, "洗衣机不存在");
		JsonObject room = rooms.get(str(w, "washAreaId"));
		pay.add("areaName", room.get("roomName"));
		for (String[] k : new String[][] { { "washerId", "washerId" }, { "typeName", "typeName" }, { "worksherTypeId", "typeId" },
				{ "charge", "charge" }, { "dryCharge", "dryCharge" }, { "expectedWashingTime", "washingTime" },
				{ "expectedDryingTime", "dryingTime" }, { "macAddress", "macAddress" } }) {
			pay.add(k[0], w.get(k[1]));
		}
		pay.add("merchantId", room.get("merchantId"));
		JsonObject body = body("washer", pay);
		body.addProperty("washerStatus", status(w));
		body.add("washMainboards", w.get("mainboards").deepCopy());
		return body;
	}

	private JsonObject payFromBalance(JsonObject b) {
		JsonObject acc = registered(str(b, "LOGIN_ACCOUNT"));
		failIf(!str(acc, "loginPwd").equalsIgnoreCase(str(b, "LOGIN_PWD")), "登录密码错误");
		JsonObject w = freeWasher(str(b, "WASHER_ID"));
		failIf(num(rooms.get(str(w, "washAreaId")), "merchantId") != num(acc, "merchantId"), "该洗衣机不支持余额支付");
		double charge = num(b, "CHARGE");
		int minutes = minutes(w, str(b, "WASHING_TYPE"), charge);
		failIf(num(acc, "balance") < charge - 0.005, "余额不足，请先充值");
		acc.addProperty("balance", round(num(acc, "balance") - charge));
		return washStarted(w, acc, charge, str(b, "WASHING_TYPE"), minutes);
	}

	/** A recharge (OPTION_TYPE 2) or wash (1) order for Alipay (PAY_TYPE 1, PRICE in yuan) or WeChat (2, in fen). */
	private JsonObject order(JsonObject b) {
		JsonObject acc = accountBy("accountId", str(b, "ACCOUNT_ID")), order = new JsonObject();
		String payType = str(b, "PAY_TYPE"), option = str(b, "OPTION_TYPE");
		failIf(!payType.equals("1") && !payType.equals("2"), "不支持的支付方式");
		double amount = num(b, "PRICE") / (payType.equals("2") ? 100 : 1);
		failIf(amount <= 0, "金额有误");
		if (option.equals("1")) {
			JsonObject w = freeWasher(str(b, "WASHER_ID"));
			order.addProperty("minutes", minutes(w, str(b, "WASHING_TYPE"), amount));
			order.add("washerId", w.get("washerId"));
			order.addProperty("washingType", str(b, "WASHING_TYPE"));
		} else if (!option.equals("2")) {
			throw fail("不支持的订单类型");
		}
		String id = String.valueOf(++nextId);
		order.addProperty("accountId", str(acc, "accountId"));
		order.addProperty("option", option);
		order.addProperty("payType", payType);
		order.addProperty("amount", amount);
		orders.put(id, order);
		JsonObject r = new JsonObject();
		r.addProperty("detailsId", id);
		r.addProperty("outTradeNo", "EW" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
		r.addProperty("subject", option.equals("1") ? "洗衣" : "账户充值");
		r.addProperty("body", option.equals("1") ? "洗衣机" + str(order, "washerId") : "充值" + money(amount) + "元");
		r.addProperty("totalFee", money(amount));
		r.addProperty("notifyUrl", url() + "/ewash/pay/notify");
		r.addProperty("returnUrl", url());
		r.addProperty("itBPay", "30m");
		r.addProperty("appid", "ewash");
		r.addProperty("mch_id", "ewash" + str(acc, "merchantId"));
		r.addProperty("prepay_id", "wx" + id);
		r.addProperty("nonceStr", Long.toHexString(random.nextLong()));
		r.addProperty("timesTamp", String.valueOf(System.currentTimeMillis() / 1000));
		r.addProperty("sign", MD5.StrMD5(r.toString()));
		r.addProperty("balance", num(acc, "balance"));
		return r;
	}

	/** The payment callback: a recharge raises the balance; a wash starts, or is refunded to the balance when the washer is taken. */
	private JsonObject orderPaid(JsonObject b) {
		JsonObject acc = accountBy("accountId", str(b, "ACCOUNT_ID")), order = orders.get(str(b, "DETAILS_ID"));
		failIf(order == null || !str(order, "accountId").equals(str(acc, "accountId")), "订单不存在");
		failIf(order.has("paid"), "订单已处理");
		order.addProperty("paid", true);
		double amount = num(order, "amount");
		if (str(order, "option").equals("2")) {
			acc.addProperty("balance", round(num(acc, "balance") + amount));
			JsonObject record = new JsonObject();
			record.addProperty("rechargeAmount", money(amount));
			record.addProperty("typeName", str(order, "payType").equals("1") ? "支付宝" : "微信");
			record.addProperty("rechargeTime", now());
			list(acc, "recharges").add(record);
			JsonObject r = body("detailsId", b.get("DETAILS_ID"));
			r.add("balance", acc.get("balance"));
			return r;
		}
		JsonObject w = washers.get(str(order, "washerId"));
		if (status(w) != 0) {
			acc.addProperty("balance", round(num(acc, "balance") + amount));
			JsonObject r = body("balance", acc.get("balance"));
			r.addProperty("statusChange", false);
			return r;
		}
		return washStarted(w, acc, amount, str(order, "washingType"), (int) num(order, "minutes"));
	}

	/** Newest first, ten a page. */
	private JsonObject page(JsonObject b, String records, String key) {
		JsonArray all = list(accountBy("accountId", str(b, "ACCOUNT_ID")), records), page = new JsonArray();
		int last = all.size() - 1 - (Math.max(1, (int) num(b, "PAGE_NO")) - 1) * PAGE;
		for (int i = last; i >= 0 && i > last - PAGE; i--) {
			page.add(all.get(i));
		}
		return body(key, page);
	}

	/** Promotions of the user's school newer than PROMOTION_MSG_ID, the user's own messages newer than MSG_ID. */
	private JsonObject messages(JsonObject b) {
		JsonObject acc = accountBy("accountId", str(b, "ACCOUNT_ID"));
		long promotion = (long) num(b, "PROMOTION_MSG_ID"), other = (long) num(b, "MSG_ID");
		JsonArray list = new JsonArray();
		for (JsonObject m : messages) {
			long id = Long.parseLong(str(m, "jpushMsgId"));
			boolean mine = m.get("type").getAsInt() == 1
					? id > promotion && (!m.has("merchantId") || str(m, "merchantId").equals(str(acc, "merchantId")))
					: id > other && str(m, "loginAccount").equals(str(acc, "loginAccount"));
			if (mine) {
				list.add(m);
			}
		}
		return body("messages", list);
	}

	private JsonObject discounts(JsonObject b) {
		JsonObject merchant = merchants.get((long) num(b, "MERCHANT_ID"));
		failIf(merchant == null, "学校不存在");
		JsonObject gift = new JsonObject();
		gift.add("registerGiftAmount", merchant.get("registerGiftAmount"));
		gift.add("recommendGiftAmount", merchant.get("recommendGiftAmount"));
		JsonObject body = body("giftMap", gift);
		body.add("giftMapList", merchant.get("gifts"));
		return body;
	}

	// ---- washers and washes ----

	/** The washer's status; a wash whose time has passed ends here. */
	private int status(JsonObject w) {
		if (w.get("washerStatus").getAsInt() == 1 && w.has("endMillis") && w.get("endMillis").getAsLong() <= System.currentTimeMillis()) {
			for (String k : BUSY) {
				w.remove(k);
			}
			w.addProperty("washerStatus", 0);
		}
		return w.get("washerStatus").getAsInt();
	}

	private JsonObject freeWasher(String washerId) {
		JsonObject w = washers.get(washerId);
		failIf(w == null, "洗衣机不存在");
		int status = status(w);
		if (status != 0) {
			throw new Fail(1, status == 1 ? "该洗衣机正在使用中" : "该洗衣机故障，请选择其他洗衣机", body("washerStatus", w.get("washerStatus")));
		}
		return w;
	}

	/** Minutes of what the charge pays for: washing (WASHING_TYPE 1, at the washer's or a program's charge) or spinning. */
	private int minutes(JsonObject w, String washingType, double charge) {
		if (!"1".equals(washingType)) {
			if (Math.abs(num(w, "dryCharge") - charge) < 0.005) {
				return (int) num(w, "dryingTime");
			}
		} else if (Math.abs(num(w, "charge") - charge) < 0.005) {
			return (int) num(w, "washingTime");
		} else {
			for (JsonElement m : w.getAsJsonArray("mainboards")) {
				if (Math.abs(num(m.getAsJsonObject(), "charge") - charge) < 0.005) {
					return (int) num(m.getAsJsonObject(), "expectedWashingTime");
				}
			}
		}
		throw fail("支付金额与洗衣机价格不符");
	}

	private void startWash(JsonObject w, String owner, int minutes) {
		LocalDateTime start = LocalDateTime.now();
		w.addProperty("washerStatus", 1);
		w.addProperty("startWashingTime", start.format(TIME));
		w.addProperty("endWashingTime", start.plusMinutes(minutes).format(TIME));
		w.addProperty("expectedWorkingTime", minutes);
		w.addProperty("endMillis", System.currentTimeMillis() + minutes * 60000L);
		if (owner != null) {
			w.addProperty("owner", owner);
		}
	}

	/** Starts the paid wash, records it and answers PayRsp's body. */
	private JsonObject washStarted(JsonObject w, JsonObject acc, double charge, String washingType, int minutes) {
		startWash(w, str(acc, "loginAccount"), minutes);
		acc.addProperty("lastWash", System.currentTimeMillis());
		JsonObject room = rooms.get(str(w, "washAreaId")), merchant = merchants.get(room.get("merchantId").getAsLong());
		JsonObject record = new JsonObject();
		record.addProperty("charge", charge);
		record.addProperty("expectedWorkingTime", minutes);
		record.addProperty("isPayment", 1);
		record.add("startWashingTime", w.get("startWashingTime"));
		record.add("washAreaName", room.get("roomName"));
		record.add("washerId", w.get("washerId"));
		record.addProperty("washerTypeName", "1".equals(washingType) ? "洗衣" : "脱水");
		list(acc, "consumptions").add(record);
		JsonObject r = new JsonObject();
		for (String k : new String[] { "startWashingTime", "endWashingTime", "expectedWorkingTime" }) {
			r.add(k, w.get(k));
		}
		r.addProperty("sysTime", now());
		r.add("mphone", merchant.get("mphone"));
		r.add("maintainerName", merchant.get("maintainerName"));
		r.add("balance", acc.get("balance"));
		r.addProperty("statusChange", true);
		return r;
	}

	/** A WasherDetail of the washer, as lists and the log-in answer carry it. */
	private JsonObject detail(JsonObject w) {
		JsonObject d = new JsonObject(), room = rooms.get(str(w, "washAreaId"));
		d.addProperty("washerStatus", status(w));
		for (String k : new String[] { "washerId", "washAreaId", "floors", "charge", "dryCharge", "washingTime", "dryingTime",
				"startWashingTime", "endWashingTime", "expectedWorkingTime" }) {
			if (w.has(k)) {
				d.add(k, w.get(k));
			}
		}
		d.add("washAreaName", room.get("roomName"));
		d.add("mphone", merchants.get(room.get("merchantId").getAsLong()).get("mphone"));
		d.addProperty("sysTime", now());
		return d;
	}

	// ---- helpers ----

	private JsonObject userInfo(JsonObject acc) {
		JsonObject u = acc.deepCopy();
		for (String k : new String[] { "loginPwd", "recharges", "consumptions", "lastWash" }) {
			u.remove(k);
		}
		JsonArray washing = new JsonArray();
		for (JsonObject w : washers.values()) {
			if (status(w) == 1 && str(w, "owner").equals(str(acc, "loginAccount"))) {
				washing.add(detail(w));
			}
		}
		u.add("washingList", washing);
		if (acc.has("lastWash")) {
			u.addProperty("times", (System.currentTimeMillis() - acc.get("lastWash").getAsLong()) / 3600000);
		}
		u.addProperty("sysTime", now());
		return u;
	}

	private JsonObject addMessage(JsonObject m) {
		m.addProperty("jpushMsgId", String.valueOf(++nextId));
		m.addProperty("sendTime", now());
		m.add("noticeBarTitle", m.get("title"));
		m.add("noticeBarContent", m.get("content"));
		m.addProperty("createName", "eWash");
		messages.add(m);
		return m;
	}

	private JsonObject registered(String phone) {
		JsonObject acc = accounts.get(phone);
		failIf(acc == null, "该账号未注册");
		return acc;
	}

	private JsonObject accountBy(String field, String value) {
		for (JsonObject acc : accounts.values()) {
			if (str(acc, field).equals(value)) {
				return acc;
			}
		}
		throw fail("账号不存在");
	}

	private JsonObject inviter(String code) {
		for (JsonObject acc : accounts.values()) {
			if (!code.isEmpty() && str(acc, "invitationCode").equalsIgnoreCase(code)) {
				return acc;
			}
		}
		throw fail("推荐码无效");
	}

	private static JsonArray list(JsonObject acc, String key) {
		if (!acc.has(key)) {
			acc.add(key, new JsonArray());
		}
		return acc.getAsJsonArray(key);
	}

	private static byte[] decode(String base64) {
		try {
			return Base64.getMimeDecoder().decode(base64);
		} catch (IllegalArgumentException e) {
			return new byte[0];
		}
	}

	private static Fail fail(String msg) {
		return new Fail(1, msg, null);
	}

	private static void failIf(boolean refused, String msg) {
		if (refused) {
			throw fail(msg);
		}
	}

	private static JsonObject body(String key, JsonElement value) {
		JsonObject o = new JsonObject();
		o.add(key, value);
		return o;
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static double num(JsonObject o, String key) {
		return Double.parseDouble(str(o, key));
	}

	private static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	private static String money(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	private static String now() {
		return LocalDateTime.now().format(TIME);
	}
}
