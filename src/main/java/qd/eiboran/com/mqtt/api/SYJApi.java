/*
 * Static request builders for the app's HTTP backend, one method per server action. Most methods
 * put their arguments into a map under the server's field names, serialize that map to JSON
 * (org.json JSONObject, or Gson where the map holds model lists), Base64-encode the JSON bytes,
 * and hand a relative path, the caller's StringCallback, the labelled "body" string and, where
 * needed, a "token" to ApiOKHttpClient.get or post. No method returns a value or keeps state, so
 * any server answer can reach the caller only through the callback. The session token comes either
 * from a caller argument or from MyApplication.get("token", ""), which yields an empty string when
 * none is stored. Endpoints that accept uploads usually have a twin overload without files, and
 * Java picks between them by argument count and types.
 */
package qd.eiboran.com.mqtt.api;

import android.util.Base64;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.bean.newModel.AddOrderModel;
import qd.eiboran.com.mqtt.bean.newModel.GuigeModel;
import qd.eiboran.com.mqtt.widget.StringCallBock;

/**
 * Holds only static methods and no fields, so calls are independent and order-free. The
 * map-to-Base64 pattern repeats in nearly every method, and a JSON field name changes only where
 * the map key changes, not where the Java parameter name does: several methods rename on the way,
 * for example id to "userid", "productid" or "code".
 */
public class SYJApi {
	/**
	 * Builds no body. The extra arguments are the label "token" and the stored token, so before
	 * anything is saved under "token" the request carries an empty token string.
	 */
	public static void getLastSysMessage(StringCallback stringCallback) {
		String url = "Msg/getLastSysMsg";
		ApiOKHttpClient.get(url, stringCallback, "token", MyApplication.get("token", ""));
	}

	/**
	 * Same shape as getLastSysMessage, only the path differs. Nothing comes back from this method;
	 * the count can only arrive through stringCallback.
	 */
	public static void getOrderCount(StringCallback stringCallback) {
		String url = "Order/getCount";
		ApiOKHttpClient.get(url, stringCallback, "token", MyApplication.get("token", ""));
	}

	/**
	 * The map stays empty, so the JSON is "{}": 2 bytes, which Base64 pads to 4 characters plus
	 * the newline that Base64.DEFAULT appends. A body label is therefore still sent even though it
	 * carries no fields.
	 */
	public static void getSysMessageUnread(StringCallback stringCallback) {
		Map<String, String> map = new HashMap<>();
		JSONObject jsonObject = new JSONObject(map);
		// getBytes() uses the platform default charset, which on Android is UTF-8. Base64.DEFAULT
		// pads with '=', wraps the output every 76 characters (57 input bytes) and ends it with a
		// line feed, so the "body" value always contains at least one newline.
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Msg/getMsgHong";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", MyApplication.get("token", ""));
	}

	/**
	 * The page number travels as a string. Example: page "1" gives {"page":"1"}, 12 bytes, exactly
	 * four 3-byte groups, so 16 Base64 characters plus a newline; page "10" gives 13 bytes, five
	 * groups with "==" padding, 20 characters plus a newline.
	 */
	public static void getSysMessageList(StringCallback stringCallback, String page) {
		Map<String, String> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Msg/getSysMsgList";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", MyApplication.get("token", ""));
	}

	/**
	 * Unlike the read calls above it, this one uses post; the body holds only the message id, and
	 * the token is the stored one.
	 */
	public static void markSysMessage(StringCallback stringCallback, String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Msg/setSysMsgRead";
		ApiOKHttpClient.post(url, stringCallback, "body", base64, "token", MyApplication.get("token", ""));
	}
	/**
	 * Same body and token as markSysMessage; only the path decides whether the message is marked
	 * read or deleted, so the two paths must not be swapped.
	 */
	public static void deleteSysMessage(StringCallback stringCallback, String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Msg/delSysMsg";
		ApiOKHttpClient.post(url, stringCallback, "body", base64, "token", MyApplication.get("token", ""));
	}

	/**
	 * Sends neither token nor body, so it can run before any token has been stored.
	 */
	public static void getAllUserType(StringCallback stringCallback) {
		String url = "User/getAllUserType";
		ApiOKHttpClient.get(url, stringCallback);
	}
	/**
	 * Like getAllUserType: no token and no body, just the fixed path.
	 */
	public static void getReadme(StringCallback stringCallback) {
		String url = "Reg/readme";
		ApiOKHttpClient.get(url, stringCallback);
	}
	/**
	 * The invitationcode parameter is stored under the key "code", not under its own name, and the
	 * caller must pass it fifth, before password, even though the map lists password first. No
	 * token is sent. HashMap gives no key order, so the JSON field order is not fixed; only the
	 * names matter.
	 */
	public static void getIndex(StringCallback stringCallback, String userphone, String smscode, String username, String invitationcode,String password, String usertype, String userporduct, String area) {
		Map<String, Object> map = new HashMap<>();
		map.put("userphone", userphone);
		map.put("smscode", smscode);
		map.put("username", username);
		map.put("password", password);
		map.put("usertype", usertype);
		map.put("code", invitationcode);
		map.put("userporduct", userporduct);
		map.put("area", area);
		// All eight keys are distinct, so no put overwrites another. A Map<String, Object> is used
		// here but every value is a String, so the JSON is the same as with a String map.
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		ApiOKHttpClient.get("Reg/index", stringCallback, "body", base64);
	}

	/**
	 * Overload that takes the product choice as a String[] and sends no "code" or "area" keys.
	 * Android's JSONObject(Map) wraps array values, so userporduct becomes a JSON array here
	 * instead of a plain string as in the other overload.
	 */
	public static void getIndex(StringCallback stringCallback, String userphone, String smscode, String username, String password, String usertype, String[] userporduct) {
		Map<String, Object> map = new HashMap<>();
		map.put("userphone", userphone);
		map.put("smscode", smscode);
		map.put("username", username);
		map.put("password", password);
		map.put("usertype", usertype);
		map.put("userporduct", userporduct);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		ApiOKHttpClient.get("Reg/index", stringCallback, "body", base64);
	}

	/**
	 * Sends type and userphone with no token. getSendSms posts the same two keys to the same path
	 * but adds a token and uses post instead of get.
	 */
	public static void sendSms(StringCallback stringCallback, String type, String userphone) {
		Map<String, Object> map = new HashMap<>();
		map.put("type", type);
		map.put("userphone", userphone);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		ApiOKHttpClient.get("Sys/sendSms", stringCallback, "body", base64);
	}

	/**
	 * The body holds exactly the phone number and password; no token is attached.
	 */
	public static void getLogin(StringCallback stringCallback, String userphone, String password) {
		Map<String, String> map = new HashMap<>();
		map.put("userphone", userphone);
		map.put("password", password);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		ApiOKHttpClient.get("Login/login", stringCallback, "body", base64);
	}
	/**
	 * Three fields, no token: the SMS code from an earlier sendSms call is expected in smscode
	 * together with the new password.
	 */
	public static void getForget(StringCallback stringCallback, String userphone, String smscode, String password) {
		Map<String, String> map = new HashMap<>();
		map.put("userphone", userphone);
		map.put("smscode", smscode);
		map.put("password", password);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		ApiOKHttpClient.get("Reg/forget", stringCallback, "body", base64);
	}
	/**
	 * Takes the token as a parameter instead of reading the stored one, so the caller decides
	 * which token is sent; cityid is the only body field.
	 */
	public static void sendLocationCode(StringCallback stringCallback,String cityid,String token) {
		Map<String, String> map = new HashMap<>();
		map.put("cityid", cityid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Sys/changeCity";
		ApiOKHttpClient.get(url, stringCallback,"body", base64,"token", token);
	}

	/**
	 * Despite the method name, the request goes to the banner path with no token or body.
	 */
	public static void getPageFragment(StringCallback stringCallback) {
		String url = "Adv/getBanner";
		ApiOKHttpClient.get(url, stringCallback);
	}
	/**
	 * Fetches via get with no body; GethomeAdvs posts a page number to a lowercase "adv/getAdv"
	 * path instead.
	 */
	public static void getAdv(StringCallback stringCallback) {
		String url = "Adv/getAdv";
		ApiOKHttpClient.get(url, stringCallback);
	}			
	/**
	 * Compare GethomeReShop, which calls the same path spelled with a lowercase first segment.
	 */
	public static void getAdvs(StringCallback stringCallback) {
		String url = "Adv/getAdvs";
		ApiOKHttpClient.get(url, stringCallback);
	}
	/**
	 * Token comes from the caller; no body is built.
	 */
	public static void getLastNew(StringCallback stringCallback, String token) {
		String url = "Circle/getLastNew";
		ApiOKHttpClient.get(url, stringCallback, "token", token);
	}
	/**
	 * Parameterless get; the province ids it returns are what getCity expects.
	 */
	public static void getProvince(StringCallback stringCallback) {
		String url = "Sys/getProvince";
		ApiOKHttpClient.get(url, stringCallback);
	}
	/**
	 * The id argument is renamed to "provinceid" in the body. No token is sent.
	 */
	public static void getCity(StringCallback stringCallback, String id) {
		Map<String, String> map = new HashMap<>();
		map.put("provinceid", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		ApiOKHttpClient.get("Sys/getCity", stringCallback, "body", base64);
	}
	/**
	 * Passes the latlon string through unchanged; this method does not check or format the
	 * coordinates, so their layout is whatever the caller builds.
	 */
	public static void getlolToAddress(StringCallback stringCallback, String latlon) {
		Map<String, String> map = new HashMap<>();
		map.put("latlon", latlon);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		ApiOKHttpClient.get("Sys/lolToAddress", stringCallback, "body", base64);
	}
	/**
	 * Three filter fields plus the caller's token. Java distinguishes this getAllList from the
	 * two-argument getAllList, which targets the Friends list, only by argument count.
	 */
	public static void getAllList(StringCallback stringCallback, String page,String stype,String industry,String token) {
		Map<String, String> map = new HashMap<>();
		map.put("page", page);
		map.put("stype", stype);
		map.put("industry", industry);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Circle/getAllList";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}
	/**
	 * Lists the current user's own circle posts: only page in the body, stored token attached.
	 */
	public static void getMyAllList(StringCallback stringCallback, String page) {
		Map<String, String> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Circle/getMyAllList";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", MyApplication.get("token",""));
	}
	/**
	 * Like getMyAllList but adds uid so another user's posts are listed; path is
	 * Circle/getUserCircle.
	 */
	public static void getUserAllList(StringCallback stringCallback, String page, String uid) {
		Map<String, String> map = new HashMap<>();
		map.put("page", page);
		map.put("uid", uid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Circle/getUserCircle";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", MyApplication.get("token",""));
	}
	/**
	 * Parameterless get of the product column list.
	 */
	public static void getColumn(StringCallback stringCallback) {
		String url = "Product/getColumn";
		ApiOKHttpClient.get(url, stringCallback);
	}
	/**
	 * Sends the id as the only body key with no token; getColumnForC builds the identical body for
	 * a different path.
	 */
	public static void getColumnForB(StringCallback stringCallback, String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		ApiOKHttpClient.get("Product/getColumnForB", stringCallback, "body", base64);
	}
	/**
	 * Identical body to getColumnForB; only the path differs.
	 */
	public static void getColumnForC(StringCallback stringCallback, String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		ApiOKHttpClient.get("Product/getColumnForC", stringCallback, "body", base64);
	}
	/**
	 * Parameterless get; no token.
	 */
	public static void getValidity(StringCallback stringCallback) {
		String url = "Consult/getValidity";
		ApiOKHttpClient.get(url, stringCallback);
	}
	/**
	 * Parameterless get; no token.
	 */
	public static void getPeopleNumber(StringCallback stringCallback) {
		String url = "Consult/getPeopleNumber";
		ApiOKHttpClient.get(url, stringCallback);
	}
	/**
	 * The keys string is sent as-is; empty or null keys are not filtered here.
	 */
	public static void getSearchColumn(StringCallback stringCallback,String keys) {
		Map<String, String> map = new HashMap<>();
		map.put("keys", keys);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		ApiOKHttpClient.get("Product/getSearchColumn", stringCallback, "body", base64);
	}
	/**
	 * Overload of getAllList with only a token: targets the Friends path and sends no body.
	 */
	public static void getAllList(StringCallback stringCallback,String token) {
		String url = "Friends/getAllList";
		ApiOKHttpClient.get(url, stringCallback, "token", token);
	}

	/**
	 * Token only, no body.
	 */
	public static void getMyAttention(StringCallback stringCallback,String token) {
		String url = "Friends/getFollowList";
		ApiOKHttpClient.get(url, stringCallback, "token", token);
	}

	/**
	 * Token only, no body.
	 */
	public static void getMyShield(StringCallback stringCallback,String token) {
		String url = "Friends/getShieldList";
		ApiOKHttpClient.get(url, stringCallback, "token", token);
	}

	/**
	 * The xjtype parameter is sent under the key "xjfs", while xjtypearr keeps its name. The imgs
	 * list is appended after the body string, which makes ApiOKHttpClient.post resolve to a
	 * file-accepting overload.
	 */
	public static void getOrderXunj(StringCallback stringCallback, String token, String stype, String type, String content, String area, String address, String shtime, String days, List<File> imgs,String xjtype,String xjtypearr) {
		Map<String, String> map = new HashMap<>();
		map.put("stype", stype);
		map.put("type", type);
		map.put("content", content);
		map.put("area", area);
		map.put("address", address);
		map.put("shtime", shtime);
		map.put("days", days);
		map.put("xjfs", xjtype);
		map.put("xjtypearr", xjtypearr);
		// Nine distinct keys, so the JSON carries nine fields; any null String value is handed to
		// JSONObject as given.
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/orderXunj";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64, imgs);
	}

	/**
	 * Twin of the file-carrying getOrderXunj without imgs; same nine keys, same path, same
	 * token-then-body argument order.
	 */
	public static void getOrderXunj(StringCallback stringCallback, String token, String stype, String type, String content, String area, String address, String shtime, String days,String xjtype,String xjtypearr) {
		Map<String, Object> map = new HashMap<>();
		map.put("stype", stype);
		map.put("type", type);
		map.put("content", content);
		map.put("area", area);
		map.put("address", address);
		map.put("shtime", shtime);
		map.put("days", days);
		map.put("xjfs", xjtype);
		map.put("xjtypearr", xjtypearr);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/orderXunj";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Paged, token from caller; getAllBTabList and getAllNewsList build the same body for sibling
	 * News paths.
	 */
	public static void getAllXTabList(StringCallback stringCallback,String token,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("page",page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "News/getAllXTabList";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}
	/**
	 * Same body and argument order as getAllXTabList; only the path differs.
	 */
	public static void getAllBTabList(StringCallback stringCallback, String token,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "News/getAllBTabList";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}

	/**
	 * Same page-only body as the two tab lists above.
	 */
	public static void getAllNewsList(StringCallback stringCallback,String token,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "News/getAllNewsList";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}

	/**
	 * Single id field with the caller's token.
	 */
	public static void getNewsView(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "News/getNewsView";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}

	/**
	 * Start address, end address and page, all as strings; the search filters are whatever the
	 * server applies to sadd and eadd.
	 */
	public static void getSearch(StringCallback stringCallback,String token,String sadd,String eadd,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("sadd", sadd);
		map.put("eadd", eadd);
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Logistics/search";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}

	/**
	 * Body identical to getWorksList; the two methods differ only in path.
	 */
	public static void getJobsList(StringCallback stringCallback,String token,String stype,String industry,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("stype", stype);
		map.put("industry", industry);
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Jobs/getJobsList";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}

	/**
	 * Same three keys as getJobsList but against Jobs/getWorksList.
	 */
	public static void getWorksList(StringCallback stringCallback,String token,String stype,String industry,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("stype", stype);
		map.put("industry", industry);
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Jobs/getWorksList";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}

	/**
	 * Detail fetch by id; getWorksView is its counterpart for the works path.
	 */
	public static void getJobsView(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Jobs/getJobsView";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}

	/**
	 * Same single-id body as getJobsView.
	 */
	public static void getWorksView(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Jobs/getWorksView";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}

	/**
	 * Parameterless get with no token; the industry list used by the job and circle filters.
	 */
	public static void getAllIndustry(StringCallback stringCallback) {
		String url = "Sys/getAllIndustry";
		ApiOKHttpClient.get(url, stringCallback);
	}

	/**
	 * The id parameter is sent as "userid", not "id".
	 */
	public static void getUserNameCard(StringCallback stringCallback,String token, String id) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "User/getUserNameCard";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}

	/**
	 * Token only, no body.
	 */
	public static void getUserInfo(StringCallback stringCallback,String token) {
		String url = "User/getUserInfo";
		ApiOKHttpClient.get(url, stringCallback, "token", token);
	}

	/**
	 * The phone parameter is sent as "telephone", and lat and lng are read from MyApplication's
	 * static fields at call time, so the location sent is whatever was stored there last.
	 */
	public static void updateUserInfo(StringCallback stringCallback, String name, String mail, String sex, String tel, String fax, String phone, String url, String address, String product, File photo,String area) {
		Map<String, String> map = new HashMap<>();
		map.put("name", name);
		map.put("mail", mail);
		map.put("sex", sex);
		map.put("tel", tel);
		map.put("fax", fax);
		map.put("telephone", phone);
		map.put("url", url);
		map.put("area", area);
		map.put("address", address);
		map.put("product", product);
		map.put("lat", MyApplication.lat);
		map.put("lng", MyApplication.lng);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		// A null photo selects the plain post; otherwise the file is added under the label "photo"
		// after the token, so an absent photo never reaches the upload branch.
		if (photo == null) ApiOKHttpClient.post("User/setUserInfo", stringCallback, "body", base64, "token", MyApplication.get("token",""));
		else ApiOKHttpClient.post("User/setUserInfo",stringCallback,"body",base64, "token", MyApplication.get("token",""), "photo", photo);
	}

	/**
	 * Changes follow state with a get request; the body carries only userid.
	 */
	public static void addFollow(StringCallback stringCallback, String token,String userid) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", userid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Friends/addFollow";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}
	/**
	 * Mirror of addFollow against Friends/delFollow with the same userid body.
	 */
	public static void delFollow(StringCallback stringCallback, String token,String userid) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", userid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Friends/delFollow";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token", token);
	}
	/**
	 * Same userid body as delFollow but reads the stored token instead of taking one as a
	 * parameter.
	 */
	public static void delUser(StringCallback stringCallback, String userid) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", userid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Friends/delUser";
		ApiOKHttpClient.get(url, stringCallback, "body", base64, "token",MyApplication.get("token",""));
	}
	/**
	 * Token only; this class clears nothing locally, so any stored token stays in MyApplication
	 * until another part of the app removes it.
	 */
	public static void getLogout(StringCallback stringCallback, String token) {
		String url = "Login/logout";
		ApiOKHttpClient.get(url, stringCallback, "token", token);
	}
	/**
	 * Here token is placed before body in the argument list, the reverse of most get calls above;
	 * both orders appear in this class.
	 */
	public static void getSysVerifyToken(StringCallback stringCallback, String token,String userid) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", userid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Sys/sysVerifyToken";
		ApiOKHttpClient.get(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Searches users by keys with the caller's token; getSearchFriends builds the same body for
	 * the friends search path.
	 */
	public static void getSearchUser(StringCallback stringCallback, String token,String keys) {
		Map<String, String> map = new HashMap<>();
		map.put("keys", keys);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Friends/searchUser";
		ApiOKHttpClient.get(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Same body as getSearchUser; only the path differs.
	 */
	public static void getSearchFriends(StringCallback stringCallback, String token,String keys) {
		Map<String, String> map = new HashMap<>();
		map.put("keys", keys);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Friends/searchFriends";
		ApiOKHttpClient.get(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * The friendname parameter is sent as "remark".
	 */
	public static void addUser(StringCallback stringCallback, String token,String userid,String friendname) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", userid);
		map.put("remark", friendname);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Friends/addUser";
		ApiOKHttpClient.get(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Same two keys as addUser ("userid", "remark"); only the path differs, so this call edits the
	 * remark rather than adding the friend.
	 */
	public static void changeUser(StringCallback stringCallback, String token,String userid,String friendname) {
		Map<String, String> map = new HashMap<>();
		map.put("userid",userid);
		map.put("remark",friendname);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Friends/editRemark";
		ApiOKHttpClient.get(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Deletes a circle post by id with a get request.
	 */
	public static void getdelCircle(StringCallback stringCallback, String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Circle/delCircle";
		ApiOKHttpClient.get(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * File-carrying overload: content is the only body field and imgs are appended after the body
	 * string.
	 */
	public static void getNewCircle(StringCallback stringCallback, String token,String content,List<File> imgs) {
		Map<String, String> map = new HashMap<>();
		map.put("content", content);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Circle/newCircle";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64, imgs);
	}

	/**
	 * Same path and body as the image overload, without files.
	 */
	public static void getNewCircle(StringCallback stringCallback, String token,String content) {
		Map<String, String> map = new HashMap<>();
		map.put("content", content);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Circle/newCircle";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Post with no token and no body, only the path.
	 */
	public static void getAbout(StringCallback stringCallback) {
		String url = "Sys/about";
		ApiOKHttpClient.post(url, stringCallback);
	}

	/**
	 * Token only, no body.
	 */
	public static void getNewWorks(StringCallback stringCallback, String token) {
		String url = "Jobs/newWorks";
		ApiOKHttpClient.post(url, stringCallback, "token", token);
	}

	/**
	 * Five body fields; years is a plain string, and getNewWorksYear fetches the values it can
	 * take.
	 */
	public static void getSaveWorks(StringCallback stringCallback, String token, String title, String content, String area, String industry, String years) {
		Map<String, String> map = new HashMap<>();
		map.put("title", title);
		map.put("content", content);
		map.put("area", area);
		map.put("industry", industry);
		map.put("years", years);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Jobs/saveWorks";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Post with no token and no body.
	 */
	public static void getNewWorksYear(StringCallback stringCallback) {
		String url = "Jobs/getNewWorksYear";
		ApiOKHttpClient.post(url, stringCallback);
	}

	/**
	 * Creates a job post; editJobs sends the same four fields plus an id to a different path.
	 */
	public static void getNewJobs(StringCallback stringCallback, String token, String title, String content, String area, String industry) {
		Map<String, String> map = new HashMap<>();
		map.put("title", title);
		map.put("content", content);
		map.put("area", area);
		map.put("industry", industry);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Jobs/newJobs";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Despite the name, the path is Jobs/getEditJobs; the stored token is used.
	 */
	public static void getJobsInfo(StringCallback stringCallback,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Jobs/getEditJobs";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token",""), "body", base64);
	}

	/**
	 * Same fields as getNewJobs plus id, stored token, path Jobs/saveJobs.
	 */
	public static void editJobs(StringCallback stringCallback, String id, String title, String content, String area, String industry) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		map.put("title", title);
		map.put("content", content);
		map.put("area", area);
		map.put("industry", industry);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Jobs/saveJobs";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token",""), "body", base64);
	}

	/**
	 * Overload of getNewJobs that takes a page instead of job fields and lists the user's own jobs
	 * at Jobs/getMyJobs; Java tells the overloads apart by argument count.
	 */
	public static void getNewJobs(StringCallback stringCallback, String token,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Jobs/getMyJobs";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Token only, no body.
	 */
	public static void getBankCash(StringCallback stringCallback, String token) {
		String url = "Bank/getBankCash";
		ApiOKHttpClient.post(url, stringCallback, "token", token);
	}

	/**
	 * Paged list; getOutList builds the same body for the outgoing list path.
	 */
	public static void getInList(StringCallback stringCallback, String token,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Bank/getInList";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Same body as getInList.
	 */
	public static void getOutList(StringCallback stringCallback, String token,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Bank/getOutList";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Third getIndex overload: only a token, posted to User/index, unrelated to the registration
	 * overloads that share the name.
	 */
	public static void getIndex(StringCallback stringCallback, String token) {
		String url = "User/index";
		ApiOKHttpClient.post(url, stringCallback, "token", token);
	}
	/**
	 * Token only, no body.
	 */
	public static void getCardList(StringCallback stringCallback, String token) {
		String url = "Bank/getCardList";
		ApiOKHttpClient.post(url, stringCallback, "token", token);
	}

	/**
	 * Overload picked only because the callback is a StringCallBock rather than a StringCallback;
	 * it sends no encoded body and no stored token.
	 */
	public static void getCardList(StringCallBock stringCallback) {
		String url = "app-mqtt/permission";
		ApiOKHttpClient.post(url, stringCallback, "token", "", "", "", "");
	}

	/**
	 * Card id is the only body field.
	 */
	public static void getDelBankCard(StringCallback stringCallback, String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Bank/delBankCard";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Six body fields including the SMS code; the key names match the parameter names one to one.
	 */
	public static void getAddBankCard(StringCallback stringCallback, String token,String name,String cardno,String bankname,String bankphone,String smscode,String usercardid) {
		Map<String, String> map = new HashMap<>();
		map.put("name", name);
		map.put("cardno", cardno);
		map.put("bankname", bankname);
		map.put("bankphone", bankphone);
		map.put("smscode", smscode);
		map.put("usercardid", usercardid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Bank/addBankCard";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Two fields only; getcashToCard posts to the same path with cardid, aliid, weixinid, paypwd
	 * and cash.
	 */
	public static void getCashToCard(StringCallback stringCallback, String token,String cardid,String cash) {
		Map<String, String> map = new HashMap<>();
		map.put("cardid", cardid);
		map.put("cash", cash);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Bank/cashToCard";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Posts the same two keys as sendSms to the same path but with a token.
	 */
	public static void getSendSms(StringCallback stringCallback, String token,String type,String userphone) {
		Map<String, String> map = new HashMap<>();
		map.put("type", type);
		map.put("userphone", userphone);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Sys/sendSms";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * The userid body key matches getShopDetailInfo, which posts the same body to the same path.
	 */
	public static void getShopCont(StringCallback stringCallback, String token,String userid) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", userid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/getShopCont";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * userId is sent as "userid"; getAllGoods builds the same three keys for the lowercase
	 * "shop/getAllList" path.
	 */
	public static void getShopAllList(StringCallback stringCallback, String token,String userId,String keys,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", userId);
		map.put("keys", keys);
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/getAllList";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Stored token, keys and page only.
	 */
	public static void searchStoreList(StringCallback stringCallback, String keys,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("keys", keys);
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Search/shop";
		ApiOKHttpClient.post(url, stringCallback, "token",MyApplication.get("token",""), "body", base64);
	}

	/**
	 * Adds uid to the keys and page of searchStoreList.
	 */
	public static void searchProductList(StringCallback stringCallback, String keys,String page,String uid) {
		Map<String, String> map = new HashMap<>();
		map.put("keys", keys);
		map.put("page", page);
		map.put("uid", uid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Search/product";
		ApiOKHttpClient.post(url, stringCallback, "token",MyApplication.get("token",""), "body", base64);
	}

	/**
	 * Same path, key and token handling as getDelShopProject further down.
	 */
	public static void delShopProject(StringCallback stringCallback, String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/delShopProject";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * The image is passed with the label "img" after the body, so post receives a name-file pair.
	 */
	public static void setMyShopCont(StringCallback stringCallback, String token, String content, String title, File img) {
		Map<String, String> map = new HashMap<>();
		map.put("content", content);
		map.put("title", title);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/setMyShopCont";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64,"img", img);

	}

	/**
	 * Same path and body as the image overload, without a file.
	 */
	public static void setMyShopCont(StringCallback stringCallback, String token,String content,String title) {
		Map<String, String> map = new HashMap<>();
		map.put("content", content);
		map.put("title", title);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/setMyShopCont";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);

	}

	/**
	 * Product detail by id; getGoodsInfo posts the same body to a lowercase path.
	 */
	public static void getShopView(StringCallback stringCallback, String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/getShopView";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * The id parameter is sent as "userid"; getShopInfo builds the same body for
	 * "shop/getShopUserInfo".
	 */
	public static void getShopUserInfo(StringCallback stringCallback, String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/getShopUserInfo";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * cont is a List<String>; Android's JSONObject(Map) wraps collections, so it serializes as a
	 * JSON array while the other fields stay strings. imgs are appended after the body string.
	 */
	public static void getAddShopProject(StringCallback stringCallback, String token, String title, String price, String number, List<File> imgs,List<String> cont) {
		Map<String, Object> map = new HashMap<>();
		map.put("title", title);
		map.put("price", price);
		map.put("number", number);
		map.put("cont", cont);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/addShopProject";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64, imgs);
	}

	/**
	 * Same fields as getAddShopProject plus id; imgs go after the body string with no space, same
	 * argument layout as the add call.
	 */
	public static void editShopProject(StringCallback stringCallback, String token, String id, String title, String price, String number, List<File> imgs,List<String> cont) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("title", title);
		map.put("price", price);
		map.put("number", number);
		map.put("cont", cont);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/editShopProject";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64,imgs);
	}

	/**
	 * Overload with only an id reads the edit info; the long overload of the same name posts a
	 * full edit to Shop/editShopProject.
	 */
	public static void getShopEditInfo(StringCallback stringCallback, String token, String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/getShopEditInfo";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Single id field with the caller's token.
	 */
	public static void getShopBaseInfo(StringCallback stringCallback, String token, String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/getShopBaseInfo";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Get with the stored token first and body second.
	 */
	public static void getLogisticsList(StringCallback stringCallback,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Logistics/getMyList";
		ApiOKHttpClient.get(url, stringCallback, "token", MyApplication.get("token",""),"body", base64);
	}
	/**
	 * addarr is one string, not a list; any structure inside it is left to the caller.
	 */
	public static void addLogistics(StringCallback stringCallback,String startadd,String endadd,String addarr) {
		Map<String, Object> map = new HashMap<>();
		map.put("startadd",startadd);
		map.put("endadd",endadd);
		map.put("addarr",addarr);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Logistics/addLine";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token",""),"body", base64);
	}

	/**
	 * Same three route fields as addLogistics plus id.
	 */
	public static void modifyLogistics(StringCallback stringCallback,String id,String startadd,String endadd,String addarr) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("startadd",startadd);
		map.put("endadd",endadd);
		map.put("addarr",addarr);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Logistics/editLine";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token",""),"body", base64);
	}
	/**
	 * Single id, stored token, get request.
	 */
	public static void getLogisticsDetail(StringCallback stringCallback,String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Logistics/getMyLineInfo";
		ApiOKHttpClient.get(url, stringCallback, "token", MyApplication.get("token",""),"body", base64);
	}
	/**
	 * Same body as getLogisticsDetail but posted to the delete path.
	 */
	public static void deleteLogistics(StringCallback stringCallback,String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Logistics/delLine";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token",""),"body", base64);
	}
	/**
	 * The id parameter is sent as "productid"; the three fapiao fields and other pass through
	 * unchanged.
	 */
	public static void orderShopProject(StringCallback stringCallback,String token, String id, String number, String addressid, String fapiao,String fapiaoname,String fapiaonum,String other,String paytype) {
		Map<String, Object> map = new HashMap<>();
		map.put("productid", id);
		map.put("number", number);
		map.put("addressid", addressid);
		map.put("fapiao",fapiao);
		map.put("fapiaoname",fapiaoname);
		map.put("fapiaonum",fapiaonum);
		map.put("other", other);
		map.put("paytype", paytype);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/orderShopProject";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}
	/**
	 * orderNo is sent under the key "code"; type is passed unchanged.
	 */
	public static void paySuccess(StringCallback stringCallback,String orderNo,String type) {
		Map<String, Object> map = new HashMap<>();
		map.put("code",orderNo);
		map.put("type",type);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Gopay/pay";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token",""),"body", base64);
	}

	/**
	 * Order code only; stored token.
	 */
	public static void signAlipay(StringCallback stringCallback,String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code",code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Gopay/alipay";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token",""),"body", base64);
	}
	/**
	 * Same body as signAlipay; only the path differs.
	 */
	public static void signWechat(StringCallback stringCallback,String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code",code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Gopay/wxpay";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token",""),"body", base64);
	}

	/**
	 * Same code-only body as the sign calls.
	 */
	public static void getPayOrderInfo(StringCallback stringCallback,String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code",code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Gopay/getPayReturnInfo";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token",""),"body", base64);
	}

	/**
	 * Sends the payment password next to the order code in the same Base64 body.
	 */
	public static void walletPay(StringCallback stringCallback,String code,String paypwd) {
		Map<String, Object> map = new HashMap<>();
		map.put("code",code);
		map.put("paypwd",paypwd);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Gopay/jfpay";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token",""),"body", base64);
	}

	/**
	 * Comment list by id and page; getGoodsAllComment posts the same two keys to the same path.
	 */
	public static void getCommentList(StringCallback stringCallback,String token,String id,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("id",id);
		map.put("page",page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/getCommentList";
		ApiOKHttpClient.post(url, stringCallback, "token", token,"body", base64);
	}
	/**
	 * Content plus attached images; the parameterless getFeedBack overload instead fetches
	 * Ask/index.
	 */
	public static void getFeedBack(StringCallback stringCallback,String token,String content,List<File> imgs) {
		Map<String, Object> map = new HashMap<>();
		map.put("content",content);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Sys/feedBack";
		ApiOKHttpClient.post(url, stringCallback, "token", token,"body", base64, imgs);
	}
	/**
	 * Post with no token and no body.
	 */
	public static void getTel(StringCallback stringCallback) {
		String url = "Sys/getTel";
		ApiOKHttpClient.post(url, stringCallback);
	}
	/**
	 * Token only; the long name distinguishes it from the other getAllList methods but the path is
	 * Address/getAllList.
	 */
	public static void getAllListAdministration(StringCallback stringCallback,String token) {
		String url = "Address/getAllList";
		ApiOKHttpClient.post(url, stringCallback, "token", token);
	}
	/**
	 * Address id only.
	 */
	public static void getDelAddress(StringCallback stringCallback,String token,String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Address/delAddress";
		ApiOKHttpClient.post(url, stringCallback, "token", token,"body", base64);
	}
    /**
     * Stored token, id only, path Jobs/delJobs.
     */
    public static void deleteJobRecruit(StringCallback stringCallback, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        JSONObject jsonObject = new JSONObject(map);
        String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
        String url = "Jobs/delJobs";
        ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token",""), "body", base64);
    }
	/**
	 * def is passed as a string; seven distinct keys map one to one to the parameters.
	 */
	public static void getAddAddress(StringCallback stringCallback,String token,String name,String phone,String area,String zip,String address,String tags,String def) {
		Map<String, Object> map = new HashMap<>();
		map.put("name", name);
		map.put("phone", phone);
		map.put("area", area);
		map.put("zip", zip);
		map.put("address", address);
		map.put("tags", tags);
		map.put("def", def);

		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Address/addAddress";
		ApiOKHttpClient.post(url, stringCallback, "token", token,"body", base64);
	}
	/**
	 * Page-only list; getAbList, getAcList, getAdList, getBaList, getBbList, getBcList, getBdList
	 * and getBeList build the same body and differ only in the path suffix.
	 */
	public static void getAaList(StringCallback stringCallback,String token,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getAaList";
		ApiOKHttpClient.post(url, stringCallback, "token", token,"body", base64);
	}
	/**
	 * Order code only, caller's token.
	 */
	public static void getOrderPay(StringCallback stringCallback,String token,String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/orderPay";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Same page-only body as getAaList.
	 */
	public static void getAbList(StringCallback stringCallback,String token,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getAbList";
		ApiOKHttpClient.post(url, stringCallback, "token", token,"body", base64);
	}

	/**
	 * File-carrying overload: code, content and type, with imgs appended after the body string.
	 */
	public static void getAfterSales(StringCallback stringCallback,String token,String code,String type,String content,List<File> imgs) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		map.put("content", content);
		map.put("type", type);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/afterSales";
		ApiOKHttpClient.post(url, stringCallback,"token", token, "body", base64, imgs);
	}

	/**
	 * Same three keys and path as the image overload, no files.
	 */
	public static void getAfterSales(StringCallback stringCallback,String token,String code,String type,String content) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		map.put("content", content);
		map.put("type", type);

		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/afterSales";
		ApiOKHttpClient.post(url, stringCallback,"token", token, "body", base64);
	}


	/**
	 * Order code only; getOrderOver2 posts the same body to the same path with images.
	 */
	public static void getOrderOver(StringCallback stringCallback,String token,String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/orderOver";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Passes the image list followed by the int 0, so post resolves to a different overload than
	 * the imgs-only calls elsewhere in this class.
	 */
	public static void getOrderOver2(StringCallback stringCallback,String token,String code,List<File> imgs) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/orderOver";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64, imgs,0);
	}

	/**
	 * Same page-only body as getAaList.
	 */
	public static void getAcList(StringCallback stringCallback,String token,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getAcList";
		ApiOKHttpClient.post(url, stringCallback, "token", token,"body", base64);
	}

	/**
	 * code and content, with imgs appended after the body string.
	 */
	public static void getOrderEvaluate(StringCallback stringCallback,String token,String code,String content,List<File> imgs) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		map.put("content", content);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/orderEvaluate";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64, imgs);
	}

	/**
	 * Same keys and path as the image overload, without files.
	 */
	public static void getOrderEvaluate(StringCallback stringCallback,String token,String code,String content) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		map.put("content", content);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/orderEvaluate";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Same page-only body as getAaList.
	 */
	public static void getAdList(StringCallback stringCallback,String token,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getAdList";
		ApiOKHttpClient.post(url, stringCallback, "token", token,"body", base64);
	}
	/**
	 * Same page-only body as getAaList.
	 */
	public static void getBaList(StringCallback stringCallback,String token,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getBaList";
		ApiOKHttpClient.post(url, stringCallback, "token", token,"body", base64);
	}
	
	/**
	 * Same page-only body as getAaList.
	 */
	public static void getBbList(StringCallback stringCallback,String token,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getBbList";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Same page-only body as getAaList.
	 */
	public static void getBcList(StringCallback stringCallback,String token,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getBcList";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Order code only.
	 */
	public static void getBaseInfo(StringCallback stringCallback,String token,String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getBaseInfo";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Three fields: the order code plus yunname and yunno, all strings passed through.
	 */
	public static void getOrderYun(StringCallback stringCallback,String token,String code,String yunname,String yunno) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		map.put("yunname", yunname);
		map.put("yunno", yunno);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/orderYun";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Same page-only body as getAaList.
	 */
	public static void getBdList(StringCallback stringCallback,String token,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getBdList";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Same page-only body as getAaList.
	 */
	public static void getBeList(StringCallback stringCallback,String token,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getBeList";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * The address parameter is sent as "paddr", while pname and pphone keep their names.
	 */
	public static void getAfterSalesY(StringCallback stringCallback,String token,String code,String pname,String pphone,String address) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		map.put("pname", pname);
		map.put("pphone", pphone);
		map.put("paddr", address);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/afterSalesY";
		ApiOKHttpClient.post(url, stringCallback,"token", token, "body", base64);
	}
	/**
	 * Order code only; note the path is Order/afterSalesYY, one letter longer than
	 * getAfterSalesY's.
	 */
	public static void getBackSalesY(StringCallback stringCallback,String token,String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/afterSalesYY";
		ApiOKHttpClient.post(url, stringCallback,"token", token, "body", base64);
	}

	/**
	 * Order code plus content, posted to Order/afterSalesN.
	 */
	public static void getAfterSalesN(StringCallback stringCallback, String token, String code, String content) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		map.put("content", content);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/afterSalesN";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Order code only; getConsultOrderInfo builds the same body for the consult path.
	 */
	public static void getShopOrderInfo(StringCallback stringCallback, String token, String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getShopOrderInfo";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Same code-only body as getShopOrderInfo.
	 */
	public static void getConsultOrderInfo(StringCallback stringCallback, String token, String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/getConsultOrderInfo";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Order code only.
	 */
	public static void getDeleteOrder(StringCallback stringCallback, String token, String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Order/delOrder";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Page-only body; getMyHistoryList uses the same body.
	 */
	public static void getMyList(StringCallback stringCallback, String token, String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/myList";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Same page-only body as getMyList.
	 */
	public static void getMyHistoryList(StringCallback stringCallback, String token, String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/myHistoryList";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Same id body as getDelMsg and delMyMsg; only the path differs. shieldMsg targets
	 * Msg/shieldMsg instead of the Consult path.
	 */
	public static void getShieldMsg(StringCallback stringCallback, String token, String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/shieldMsg";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Same id body as getShieldMsg.
	 */
	public static void getDelMsg(StringCallback stringCallback, String token, String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/delMsg";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Same id body as getShieldMsg.
	 */
	public static void delMyMsg(StringCallback stringCallback, String token, String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/delMyMsg";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * id plus a type string, both passed through unchanged.
	 */
	public static void getInfo(StringCallback stringCallback, String token, String id,String type) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("type", type);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/getInfo";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Single id field.
	 */
	public static void getUserList(StringCallback stringCallback, String token, String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/getUserList";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * id and uid together select the record.
	 */
	public static void getBuildInfo(StringCallback stringCallback, String token, String id,String uid) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("uid", uid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/getBuildInfo";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Eleven distinct keys; price, number and yunprice are strings, so no numeric check or
	 * rounding happens here.
	 */
	public static void getSendOrder(StringCallback stringCallback, String token, String productid, String uid, String addressid, String number, String price, String yuntype, String yunprice, String fapiao,String fapiaoname,String fapiaonum,String other) {
		Map<String, Object> map = new HashMap<>();
		map.put("productid", productid);
		map.put("uid", uid);
		map.put("addressid", addressid);
		map.put("number", number);
		map.put("price", price);
		map.put("yuntype", yuntype);
		map.put("yunprice", yunprice);
		map.put("fapiao", fapiao);
		map.put("fapiaoname", fapiaoname);
		map.put("fapiaonum", fapiaonum);
		map.put("other", other);

		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/sendOrder";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Images come as a Map<String, File> instead of a List, which makes post resolve to yet
	 * another overload.
	 */
	public static void getComplain(StringCallback stringCallback, String token, String id,String uid,String content,Map<String,File> imgs) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("uid", uid);
		map.put("content", content);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/complain";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64, imgs);
	}

	/**
	 * Same three keys and path as the image overload, without files.
	 */
	public static void getComplain(StringCallback stringCallback, String token, String id,String uid,String content) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("uid", uid);
		map.put("content", content);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Consult/complain";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * pid and uid passed through unchanged.
	 */
	public static void getImInfo(StringCallback stringCallback, String token, String pid,String uid) {
		Map<String, Object> map = new HashMap<>();
		map.put("pid", pid);
		map.put("uid", uid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Msg/getImInfo";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Token only, no body.
	 */
	public static void getMsgList(StringCallback stringCallback, String token) {
		String url = "Msg/getMsgList";
		ApiOKHttpClient.post(url, stringCallback, "token", token);
	}

	/**
	 * Msg path counterpart of getShieldMsg with the same id body.
	 */
	public static void shieldMsg(StringCallback stringCallback, String token, String id) {
		Map<String, Object> map = new HashMap<>();

		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Msg/shieldMsg";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * The id parameter is sent as "userid"; unShieldUser builds the same body.
	 */
	public static void shieldUser(StringCallback stringCallback, String token, String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("userid", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "User/shieldUser";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Same userid body as shieldUser; only the path differs.
	 */
	public static void unShieldUser(StringCallback stringCallback, String token, String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("userid", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "User/unShieldUser";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	/**
	 * Same id body as the other message delete calls, against Msg/delMsg.
	 */
	public static void getMsgDelMsg(StringCallback stringCallback, String token, String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Msg/delMsg";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}
	
	/**
	 * The orderId parameter is sent as "pid"; topic, messagetype and message keep their names.
	 */
	public static void sendIMMsg(StringCallback stringCallback, String token, String topic, String messagetype, String message,String orderId) {
		Map<String, Object> map = new HashMap<>();
		map.put("topic", topic);
		map.put("messagetype", messagetype);
		map.put("message", message);
		map.put("pid", orderId);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Im/sendMsg";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Unlike sendIMMsg the body holds no "message" key; the file at filePath and picpath are
	 * passed as separate trailing File arguments. new File does not check the path exists, so a
	 * wrong filePath is not caught here.
	 */
	public static void sendIMFileMsg(StringCallback stringCallback, String token, String topic, String messagetype, String filePath,String orderId,String mpleng,File picpath) {
		Map<String, Object> map = new HashMap<>();
		map.put("topic", topic);
		map.put("messagetype", messagetype);
		map.put("pid", orderId);
		map.put("mpleng", mpleng);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Im/sendMsg";
		File file = new File(filePath);
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64,file,picpath);
	}

	/**
	 * The token goes out twice: inside the Base64 body under "token" and as the labelled token
	 * argument.
	 */
	public static void markIMAsRead(StringCallback stringCallback,String uid,String token) {
		Map<String, Object> map = new HashMap<>();
		map.put("uid", uid);
		map.put("token", token);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Msg/overMsg";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * page and uid select one conversation's messages.
	 */
	public static void getImMsgList(StringCallback stringCallback,String token,String page,String uid) {
		Map<String, Object> map = new HashMap<>();
		map.put("page",page);
		map.put("uid",uid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Msg/getImMsgList";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Posts page with no token to a lowercase "adv/getAdv", while getAdv sends a get with no body
	 * to "Adv/getAdv".
	 */
	public static void GethomeAdvs(StringCallback stringCallback,String page) {
		Map<String, Object> map = new HashMap<>();
		map.put("page",page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		ApiOKHttpClient.post("adv/getAdv", stringCallback, "body", base64);
	}

	/**
	 * Parameterless get, no token.
	 */
	public static void GethomeReGoods(StringCallback stringCallback) {
		String url = "adv/tuiProducts";
		ApiOKHttpClient.get(url, stringCallback);
	}

	/**
	 * Same path as getAdvs apart from the lowercase first segment.
	 */
	public static void GethomeReShop(StringCallback stringCallback) {
		String url = "adv/getAdvs";
		ApiOKHttpClient.get(url, stringCallback);
	}

	/**
	 * Parameterless get, no token.
	 */
	public static void GethomeReShopNew(StringCallback stringCallback) {
		String url = "adv/getAdvsnew";
		ApiOKHttpClient.get(url, stringCallback);
	}

	/**
	 * Same userid body as getShopUserInfo, sent to the lowercase "shop/getShopUserInfo" path.
	 */
	public static void getShopInfo(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "shop/getShopUserInfo";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Identical request to getShopCont: same path, key and token handling.
	 */
	public static void getShopDetailInfo(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/getShopCont";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * The id parameter is sent as "userid".
	 */
	public static void getisfollow(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "friends/isFollowed";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Same userid body as getisfollow, different path.
	 */
	public static void getfollownum(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "friends/getFollow";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Same three keys as getShopAllList, sent to the lowercase "shop/getAllList" path.
	 */
	public static void getAllGoods(StringCallback stringCallback,String token,String id,String page,String keys) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", id);
		map.put("page", page);
		map.put("keys", keys);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "shop/getAllList";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * userid and page only.
	 */
	public static void getNewGoods(StringCallback stringCallback,String token,String id,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", id);
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "shop/getNewestGoods";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

    /**
     * The map stays empty, so the body is "{}" (4 Base64 characters plus a newline), sent with the
     * caller's token.
     */
    public static void getoneshop(StringCallback stringCallback,String token) {
        Map<String, String> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject(map);
        String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
        String url = "shop/isNewUser";
        ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
    }

	/**
	 * userid only; getStoreHotGoods builds the same body.
	 */
	public static void getStoreTopGoods(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/getTopGoods";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Same userid body as getStoreTopGoods.
	 */
	public static void getStoreHotGoods(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/getHotGoods";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Same id body as getShopView, sent to the lowercase "shop/getShopView" path.
	 */
	public static void getGoodsInfo(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "shop/getShopView";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Single id; getGoodsAllComment adds paging.
	 */
	public static void getGoodsOneComment(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "shop/getOneComment";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Same keys and path as getCommentList.
	 */
	public static void getGoodsAllComment(StringCallback stringCallback,String token,String id,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/getCommentList";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Four string fields passed through; num is not range-checked here.
	 */
	public static void getAddCar(StringCallback stringCallback,String token,String id,String did,String type_id,String num) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		map.put("did", did);
		map.put("type_id", type_id);
		map.put("num", num);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "shop/addShoppingCar";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Adds a fixed is_agree of "1" to content and title, and sends the files after the body
	 * string.
	 */
	public static void setEditShopDetail(StringCallback stringCallback, String token, String content,String title, List<File> files) {
		Map<String, String> map = new HashMap<>();
		map.put("content", content);
		map.put("title", title);
		map.put("is_agree","1");
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "shop/openMyShopCont";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64, files);
	}

	public static void setMyShopCont(StringCallback stringCallback, String token, String content,String title ,List<File> files,List<String> delatefiles) {
		Map<String, Object> map = new HashMap<>();
		map.put("content", content);
		map.put("title", title);
		map.put("is_agree","1");
		map.put("deltopimgs",delatefiles);

		Gson gson = new Gson();
		String s = gson.toJson(map);

		String base64 = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
		String url = "Shop/setMyShopCont";
		// An empty label precedes the file list, so post receives a label-then-list pair unlike
		// the unlabelled imgs calls above.
		ApiOKHttpClient.post(url,stringCallback,"token", token,"body", base64,"",files );

	}

	/**
	 * Token only, no body.
	 */
	public static void getShoppingCar(StringCallback stringCallback,String token) {
		String url = "Shop/showShoppingCar";
		ApiOKHttpClient.post(url, stringCallback, "token", token);
	}

	/**
	 * Cart line id and new quantity, both strings.
	 */
	public static void getUpdateShoppingCar(StringCallback stringCallback,String token,String id,String num) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		map.put("num", num);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/editShoppingCar";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Cart line id only.
	 */
	public static void getDelShoppingCar(StringCallback stringCallback,String token,String id) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/delShoppingCar";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Token only, no body.
	 */
	public static void getIsShiMing(StringCallback stringCallback,String token) {
		String url = "User/isShiMing";
		ApiOKHttpClient.post(url, stringCallback, "token", token);
	}

	/**
	 * Four fields for identity verification together with an SMS code.
	 */
	public static void getShiMing(StringCallback stringCallback,String token,String username,String cardid,String phone,String smscode) {
		Map<String, String> map = new HashMap<>();
		map.put("username", username);
		map.put("cardid", cardid);
		map.put("phone", phone);
		map.put("smscode", smscode);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "User/shiMing";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Token only, no body.
	 */
	public static void getIsSetPaypwd(StringCallback stringCallback,String token) {
		String url = "User/isSetPaypwd";
		ApiOKHttpClient.post(url, stringCallback, "token", token);
	}

	/**
	 * Builds username, cardid, phone and smscode and posts them to User/shiMingnew.
	 */
	public static void getSetPaypwd(StringCallback stringCallback,String token,String username,String cardid,String phone,String smscode,String pwd,String rpwd) {
		Map<String, String> map = new HashMap<>();
		map.put("username", username);
		map.put("cardid", cardid);
		map.put("phone", phone);
		map.put("smscode", smscode);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "User/shiMingnew";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Six fields; pwd and rpwd are both sent so the server can compare them, and nothing here
	 * checks that they match.
	 */
	public static void getResetPaypwd(StringCallback stringCallback,String token,String username,String cardid,String phone,String smscode,String pwd,String rpwd) {
		Map<String, String> map = new HashMap<>();
		map.put("username", username);
		map.put("cardid", cardid);
		map.put("pwd", pwd);
		map.put("rpwd", rpwd);
		map.put("phone", phone);
		map.put("smscode", smscode);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "User/resetPaypwd";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Token only, no body.
	 */
	public static void getshowAliId(StringCallback stringCallback,String token) {
		String url = "User/showAliId";
		ApiOKHttpClient.post(url, stringCallback, "token", token);
	}

	/**
	 * Token only; the path starts with a lowercase "user" segment, unlike User/showAliId.
	 */
	public static void getshowWeixinId(StringCallback stringCallback,String token) {
		String url = "user/showWeixin";
		ApiOKHttpClient.post(url, stringCallback, "token", token);
	}

	/**
	 * Single aliid field posted to User/addAlinew.
	 */
	public static void getaddAli(StringCallback stringCallback,String token,String aliid) {
		Map<String, String> map = new HashMap<>();
		map.put("aliid", aliid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "User/addAlinew";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * weixinid is sent as "weixinname" and openid as "weixin_openid".
	 */
	public static void getaddweixin(StringCallback stringCallback,String token,String weixinid,String openid) {
		Map<String, String> map = new HashMap<>();
		map.put("weixinname", weixinid);
		map.put("weixin_openid", openid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "User/addWeixinnew";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * Shares its path with getCashToCard but adds aliid, weixinid and paypwd, so one withdrawal
	 * path serves card, Alipay and WeChat targets depending on which ids the caller fills.
	 */
	public static void getcashToCard(StringCallback stringCallback,String token,String cardid,String aliid,String weixinid,String paypwd,String cash) {
		Map<String, String> map = new HashMap<>();
		map.put("cardid", cardid);
		map.put("aliid", aliid);
		map.put("weixinid", weixinid);
		map.put("paypwd", paypwd);
		map.put("cash", cash);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Bank/cashToCard";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * id and cashid passed through.
	 */
	public static void getwithDrawlog(StringCallback stringCallback,String token,String id,String cashid) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		map.put("cashid", cashid);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Bank/withDrawlog";
		ApiOKHttpClient.post(url, stringCallback, "token", token ,"body", base64);
	}

	/**
	 * format is a list of GuigeModel objects, so Gson serializes each one field by field into a
	 * JSON array; title and the flag strings sit beside it. Two file lists follow the body: imgs
	 * and then top_imgs.
	 */
	public static void getaddShopProject(StringCallback stringCallback, String token, List<GuigeModel> format, String title,List<String> cont,String freight,String is_freight,String freightprice,String slogan,String reject,String is_top,List<File> imgs,List<File> top_imgs) {
		Map<String, Object> map = new HashMap<>();
		map.put("format", format);
		map.put("title", title);
		map.put("cont", cont);
		map.put("freight", freight);
		map.put("is_freight", is_freight);
		map.put("freightprice", freightprice);
		map.put("slogan", slogan);
		map.put("reject", reject);
		map.put("is_top", is_top);

		// Gson omits null map values by default, so a null argument leaves its key out of the body
		// entirely.
		Gson gson = new Gson();
		String s = gson.toJson(map);

		String base64 = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
		String url = "Shop/addShopProject";
		top_imgs.size();
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64, imgs,top_imgs);

	}

	/**
	 * Full edit: same fields as getaddShopProject plus id and the two lists of image names to
	 * delete, deltopimgs and delimgs. New files go in imgs and top_imgs after the body.
	 */
	public static void getShopEditInfo(StringCallback stringCallback, String token, String id,List<GuigeModel> format, String title,List<String> cont,String freight,String is_freight,String freightprice,String slogan,String reject,String is_top,List<String> deltopimgs,List<String> delimgs,List<File> imgs,List<File> top_imgs) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("format", format);
		map.put("title", title);
		map.put("cont", cont);
		map.put("freight", freight);
		map.put("is_freight", is_freight);
		map.put("freightprice", freightprice);
		map.put("slogan", slogan);
		map.put("reject", reject);
		map.put("is_top", is_top);
		map.put("deltopimgs", deltopimgs);
		map.put("delimgs", delimgs);

		Gson gson = new Gson();
		String s = gson.toJson(map);
		String base64 = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
		String url = "Shop/editShopProject";
		top_imgs.size();
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64, imgs,top_imgs);
	}

	/**
	 * products holds AddOrderModel objects, serialized by Gson into a JSON array; the invoice and
	 * payment fields go alongside as strings.
	 */
	public static void getorderShopProjects(StringCallback stringCallback, String token, List<AddOrderModel> products, String addressid, String fapiao,String fapiaotype,String fapiaoname,String fapiaonum,String other,String paytype) {
		Map<String, Object> map = new HashMap<>();
		map.put("products", products);
		map.put("addressid", addressid);
		map.put("fapiao", fapiao);
		map.put("fapiaotype",fapiaotype);
		map.put("fapiaoname", fapiaoname);
		map.put("fapiaonum", fapiaonum);
		map.put("other", other);
		map.put("paytype", paytype);

		// Gson is needed here because JSONObject would not turn AddOrderModel objects into
		// field-by-field JSON.
		Gson gson = new Gson();
		String s = gson.toJson(map);

		String base64 = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
		String url = "Shop/orderShopProjects";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Identical request to delShopProject earlier in this class.
	 */
	public static void getDelShopProject(StringCallback stringCallback,String token,String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/delShopProject";
		ApiOKHttpClient.post(url, stringCallback, "token", token,"body", base64);
	}

	/**
	 * Page-only body posted to Bank/userReceivables.
	 */
	public static void getReceivables(StringCallback stringCallback,String token,String page) {
		Map<String, String> map = new HashMap<>();
		map.put("page", page);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Bank/userReceivables";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * The multi-order counterpart of walletPay: code only and no payment password, posted to
	 * Gopay/jfpays.
	 */
	public static void walletPays(StringCallback stringCallback, String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Gopay/jfpays";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token", ""), "body", base64);
	}

	/**
	 * Multi-order counterpart of signAlipay, code only.
	 */
	public static void signAlipays(StringCallback stringCallback, String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Gopay/alipays";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token", ""), "body", base64);
	}

	/**
	 * Multi-order counterpart of signWechat, code only.
	 */
	public static void signWechats(StringCallback stringCallback, String code) {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Gopay/wxpays";
		ApiOKHttpClient.post(url, stringCallback, "token", MyApplication.get("token", ""), "body", base64);
	}

	/**
	 * The keys parameter is sent as "keywords", not "keys" as in the other searches.
	 */
	public static void getAllLikeGoods(StringCallback stringCallback,String token,String id,String page,String keys) {
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		map.put("page", page);
		map.put("keywords", keys);

		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Adv/kanXiangSi";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Conversation topic only.
	 */
	public static void getDelChat(StringCallback stringCallback,String token,String topic) {
		Map<String, String> map = new HashMap<>();
		map.put("topic", topic);

		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Msg/delPersonMsg";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * uid only.
	 */
	public static void getisOpenShop(StringCallback stringCallback,String token,String uid) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", uid);

		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "Shop/isOpenShop";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Sends the current version string with no token.
	 */
	public static void getisUpdate(StringCallback stringCallback,String version) {
		Map<String, String> map = new HashMap<>();
		map.put("version", version);
		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);

		ApiOKHttpClient.get("Sys/getVersion", stringCallback, "body", base64);
	}

	/**
	 * Parameterless get with no token or body.
	 */
	public static void getYouKeLogin(StringCallback stringCallback){

		String url = "Login/youkelogin";
		ApiOKHttpClient.get(url, stringCallback);
	}

	/**
	 * Unlike the other methods, this builds a full URL with userid appended and calls get2, so no
	 * "body" or token label is sent.
	 */
	public static void getShare(StringCallback stringCallback,String userid) {
		Map<String, String> map = new HashMap<>();
		map.put("id", userid);
		JSONObject jsonObject = new JSONObject(map);
		Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
		String url = "http://user.share-host.example/share/setimg?id=" + userid;
		ApiOKHttpClient.get2(url, stringCallback);
	}

	/**
	 * Token only, sent by get.
	 */
	public static void getHongBaoList(StringCallback stringCallback,String token) {

		String url = "User/getbao";
		ApiOKHttpClient.get(url, stringCallback, "token", token);
	}


	/**
	 * Token only, sent by get.
	 */
	public static void getHongBaoRead(StringCallback stringCallback,String token) {

		String url = "User/setbiaoji";
		ApiOKHttpClient.get(url, stringCallback, "token", token);
	}

	/**
	 * Parameterless get, no token.
	 */
	public static void getIsShowShare(StringCallback stringCallback) {
		String url = "Reg/getcodestatus";
		ApiOKHttpClient.get(url, stringCallback);
	}

	/**
	 * password1 is sent as "pwd" and password2 as "rpwd", alongside pwd_sign as given.
	 */
	public static void getPayPwdnew(StringCallback stringCallback,String token,String password1,String password2,String pwd_sign) {
		Map<String, String> map = new HashMap<>();
		map.put("pwd", password1);
		map.put("rpwd", password2);
		map.put("pwd_sign",pwd_sign);

		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);

		String url = "User/payPwdnew";
		ApiOKHttpClient.post(url, stringCallback, "token", token,"body", base64);
	}

	/**
	 * password1 is sent as the current "paypwd", while password2 fills both "pwd" and "rpwd", so
	 * any repeat check on the server always sees equal values.
	 */
	public static void getChangePayPwd(StringCallback stringCallback,String token,String password1,String password2) {
		Map<String, String> map = new HashMap<>();
		map.put("paypwd", password1);
		map.put("pwd", password2);
		map.put("rpwd",password2);

		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);

		String url = "User/setnewPwd";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Single paypwd field posted with the caller's token.
	 */
	public static void getCheckPwd(StringCallback stringCallback,String token,String paypwd) {
		Map<String, String> map = new HashMap<>();
		map.put("paypwd", paypwd);

		JSONObject jsonObject = new JSONObject(map);
		String base64 = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);

		String url = "User/checkPwd";
		ApiOKHttpClient.post(url, stringCallback, "token", token, "body", base64);
	}

	/**
	 * Parameterless overload of getFeedBack: a get to Ask/index with no token, unrelated to the
	 * feedback post.
	 */
	public static void getFeedBack(StringCallback stringCallback) {
		String url = "Ask/index";
		ApiOKHttpClient.get(url, stringCallback);
	}


}
