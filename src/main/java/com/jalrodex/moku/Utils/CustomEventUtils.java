/*
 * Keeps per-item usage counters (clicks, saves, shares, downloads) as CustomEventBean rows in the
 * app-wide database reached through MainActivity.database. It also turns all stored rows into one
 * JSON payload and posts it to a tally endpoint. recordClick (also reached through logEvent),
 * recordSave, recordShare, increaseSaveCount and recordDownload each query rows by a type key.
 * They then insert a new row or raise a counter on a row matched by its stored type or feed id.
 * uploadCustomEvents reads every row through buildCustomEventJson, and clearCustomEvents deletes
 * them all, with the order of the two left to callers. The remaining helpers read device details:
 * a digit code built from Build fields, the Wi-Fi MAC, the line number, an IPv4 address and
 * installed app labels.
 */
package com.jalrodex.moku.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.bean.CustomEventBean;
import com.jalrodex.moku.network.NetWorkUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义事件
 */
public class CustomEventUtils {

    /**
     * Values stored as a bean's type. recordClick compares its savetype with HOT_TYPE and
     * BANNER_TYPE to choose which id field to fill, and with CLOUD_TYPE to decide whether to store
     * a category id.
     */
    public static final String PAY_TYPE = "pay";
    public static final String WORDS_TYPE = "words";
    public static final String WATERMARK_TYPE = "watermark";
    public static final String WRITING_TYPE = "writing";
    public static final String STICKER_TYPE = "sticker";
    public static final String PUZZLE_TYPE = "puzzle";
    public static final String TEMPLATE_TYPE = "template";
    public static final String QRCODE_TYPE = "qrcode";
    public static final String COPYWRITING_TYPE = "copywriting";
    public static final String CLOUD_TYPE = "cloud";
    public static final String ARROW_TYPE = "arrow";
    public static final String MOSAIC_TYPE = "mosaic";
    public static final String CUT_TYPE = "cut";
    public static final String FILTER_TYPE ="filter" ;
    public static final String OPTIONAL_PICTURE_TYPE ="optionalpicture" ;
    public static final String UNDERLINE_TYPE = "underline";
    public static final String FRIEND_CIRCLE_TYPE ="friendcircle" ;
    public static final String FONT_TYPE = "font";
    public static final String ENTRY_TYPE = "entry";
    public static final String BANNER_TYPE = "banner";
    public static final String HOT_TYPE = "hot";
    public static final String WIKI_TYPE = "wiki";
    //同一type,tool_feeds_id是否在数据库里面
    public static void recordSave(String type, String save_type, String file_url, String tool_feeds_id) {
        // A null feed id becomes "0", so the event is counted under feed id 0.
        if (tool_feeds_id == null){
            tool_feeds_id = "0";
        }
        // Rows from the type query are kept only when their toolfeedsid equals the parsed id; for
        // example, id "12" matches a row holding 12. A non-numeric id makes Integer.parseInt throw
        // NumberFormatException, which this method does not catch.
        List<CustomEventBean> savedatas = MainActivity.database.query(CustomEventBean.class, type);
        List<CustomEventBean> datas = new ArrayList<>();
        if (savedatas != null && savedatas.size() != 0) {
            for (int i = 0; i < savedatas.size(); i++) {
                int tool_feeds_id_int = Integer.parseInt(tool_feeds_id);
                if (savedatas.get(i).getToolfeedsid() == tool_feeds_id_int) {
                    datas.add( savedatas.get(i));
                }
            }
            // No matching row: insert one with save count 1 and save_type as its type. The file
            // URL is stored only when it is non-empty.
            if (datas.size() == 0) {
                CustomEventBean customEvent = new CustomEventBean();
                customEvent.setType(save_type);
                if (!TextUtils.isEmpty(file_url)) {
                    customEvent.setFileurl(file_url);
                }
                customEvent.setToolfeedsid(Integer.parseInt(tool_feeds_id));
                customEvent.setSavecount(1);
                MainActivity.database.save(customEvent);
            } else {
                // Only the first matching row is incremented, for example from a save count of 3
                // to 4. Other rows with the same feed id keep their counts.
                if (datas.size() > 0) {
                    CustomEventBean savecustomEvent = datas.get(0);
                    savecustomEvent.setSavecount(savecustomEvent.getSavecount()+1);
                    MainActivity.database.update(savecustomEvent);
                }
            }
        }else {
            // A null or empty query result takes the same insert path as the no-match case above.
            CustomEventBean customEvent = new CustomEventBean();
            customEvent.setType(save_type);
            if (!TextUtils.isEmpty(file_url)) {
                customEvent.setFileurl(file_url);
            }
            customEvent.setToolfeedsid(Integer.parseInt(tool_feeds_id));
            customEvent.setSavecount(1);
            MainActivity.database.save(customEvent);
        }
    }
    /**
     * Raises the share count of the first row from the type query whose stored type equals
     * share_type. Nothing is inserted when no row matches, when the result is null, or when
     * share_type is empty.
     */
    public static void recordShare(String type, String share_type) {
        List<CustomEventBean> savedatas = MainActivity.database.query(CustomEventBean.class, type);
        CustomEventBean customEvent = null;
        if (savedatas == null) {
        } else {
            for (int i = 0; i < savedatas.size(); i++) {
                if (!TextUtils.isEmpty(share_type) && share_type.equals(savedatas.get(i).getType())) {
                    customEvent = savedatas.get(i);
                    customEvent.setSharecount(customEvent.getSharecount()+1);
                    MainActivity.database.update(customEvent);
                    break;
                }
            }
        }
    }
    /**
     * Builds a 15-character digit string: "35" followed by the last digit of the length of each of
     * 13 Build fields. For example, a BRAND of "google" (length 6) contributes 6, and a MODEL of
     * length 12 contributes 2. Different devices can therefore produce the same code.
     */
    public static String getDeviceCode() {
        StringBuffer deviceCode = null;
        deviceCode = new StringBuffer();
        // Gadget features
        deviceCode.append("" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10); //13 digits
        // Inserting at index 0 after the 13 digits are appended puts the two-digit prefix in front
        // of them.
        deviceCode.insert(0, "35");
        return deviceCode.toString();
    }
    /**
     * Returns the MAC reported by the Wi-Fi service's current connection info. Returns null when
     * the service or its connection info is unavailable.
     */
    public static String getWifiMacAddress(Context context){
        String mac = null;
        WifiManager wifiMan = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan == null ? null : wifiMan.getConnectionInfo();
        if (wifiInfo != null){
            mac = wifiInfo.getMacAddress();
        }
        return mac;
    }

    /**
     * Returns null without touching TelephonyManager unless READ_PHONE_STATE is granted. Otherwise
     * it returns whatever getLine1Number reports, which may be null or empty.
     */
    public static String getPhoneNumber(Context context){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String tel = tm.getLine1Number();
        return tel;
    }

    /**
     * Serializes every stored row into an object of the form {"detailed": [...], "userid": id,
     * "operator": "android"}. Each array entry carries the type, the ids and the five counters.
     * userid stays 0 unless AppConfig reports a logged-in user. A row that fails to serialize is
     * skipped; if the outer object fails, null is returned.
     */
    public static String buildCustomEventJson(){
        List<CustomEventBean> customEventBeans = MainActivity.database.queryAll(CustomEventBean.class);
        int userId = 0;
        if (AppConfig.isLoggedIn()){
            userId = AppConfig.userInfo.getUserid();
        }
        String customeventJson = null;
        JSONObject mjson = new JSONObject();//对象的json
        JSONArray detailArray = new JSONArray();
        // An empty table yields an empty detailed array, not a null payload.
        for (int i = 0; i < customEventBeans.size(); i++) {
            JSONObject customjson = new JSONObject();
            try {
                customjson.put("type", customEventBeans.get(i).getType());
                customjson.put("homeconfigid", customEventBeans.get(i).getHomeconfigid());
                customjson.put("toolfeedsid",  customEventBeans.get(i).getToolfeedsid());
                customjson.put("groupuserid", customEventBeans.get(i).getGroupuserid());
                customjson.put("categoryid",  customEventBeans.get(i).getCategoryid());
                customjson.put("clickcount", customEventBeans.get(i).getClickcount());
                customjson.put("savecount", customEventBeans.get(i).getSavecount());
                customjson.put("sharecount", customEventBeans.get(i).getSharecount());
                customjson.put("usecount", customEventBeans.get(i).getUsecount());
                customjson.put("downloadcount", customEventBeans.get(i).getDownloadcount());
                detailArray.put(customjson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            mjson.put("detailed", detailArray);
            mjson.put("userid", userId);
            mjson.put("operator", "android");
            customeventJson = mjson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
      return customeventJson;
    }

    /**
     * Returns an IPv4 string only for an active, connected network. On mobile data, it is the
     * first non-loopback IPv4 address found while walking every interface. On Wi-Fi, it is the
     * connection's integer address converted by ipToString. Every other case returns null: another
     * network type, no network, disconnection, no address found, or an enumeration failure.
     */
    public static String getIpAddress2(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if(wifiNetworkInfo==null){
            return null;
        }
        if(wifiNetworkInfo.isConnected()) {
            if (wifiNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                try {
                    //枚举每一个网络接口
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                        NetworkInterface networkInterface = en.nextElement();
                        //枚举每一个接口绑定的IP每一个ip可能有多个地址
                        for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements();) {
                            InetAddress inetAddress = enumIpAddress.nextElement();
                            //不要获取127.0.0.1
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }else if (wifiNetworkInfo.getType()==ConnectivityManager.TYPE_WIFI){
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // This integer holds the first octet in its low byte, which is the order
                // ipToString expects.
                int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
                String ip = ipToString(ipAddress);
                return ip;
            }
        }
        return null;
    }

    /**
     * Unlike recordSave, this never inserts a row. It raises the save count of every row from the
     * type query whose type equals save_type, so each of several matches is incremented. A row
     * with a null type makes equals throw NullPointerException.
     */
    public static void increaseSaveCount(String type,String save_type){
        List<CustomEventBean> savedatas = MainActivity.database.query(CustomEventBean.class, type);
        if(savedatas == null||savedatas.size() == 0){
        }else {
            for (int i = 0; i < savedatas.size(); i++) {
                if (savedatas.get(i).getType().equals(save_type)) {
                    CustomEventBean customEvent = savedatas.get(i);
                    customEvent.setSavecount(customEvent.getSavecount()+1);
                    MainActivity.database.update(customEvent);
                }
            }
        }
    }

    /**
     * Returns the display label of each package that PackageManager lists, in list order. Two
     * packages can share a label, so entries may repeat.
     */
    public static List<String>  getInstalledAppNames(Context context) {
        List<String> appName = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for (PackageInfo pi : installedPackages) {
            appName.add(pi.applicationInfo.loadLabel(pm).toString());
        }
        return appName;
    }

    /**
     * With no rows for type, inserts a row with click count 1, plus download count 1 when
     * isdownload is set. The feed id goes to homeconfigid for hot and banner items and to
     * toolfeedsid otherwise. categoryId is stored only for cloud items. With existing rows, only
     * the first whose type equals savetype gets one more click. No row is added when none matches,
     * and isdownload is then ignored.
     */
    public static void recordClick(String savetype, String type,String fileurl,String tool_feeds_id,boolean isdownload, String categoryId, String strgroupid) {
        try {
            List<CustomEventBean> savedatas = MainActivity.database.query(CustomEventBean.class, type);
            if (savedatas == null||savedatas.size() == 0) {
                CustomEventBean customEvent = new CustomEventBean();
                if(!TextUtils.isEmpty(tool_feeds_id)){
                    if(HOT_TYPE.equals(savetype)||BANNER_TYPE.equals(savetype)){
                        customEvent.setHomeconfigid(Integer.parseInt(tool_feeds_id));
                    }else {
                        customEvent.setToolfeedsid(Integer.parseInt(tool_feeds_id));
                    }

                }
                customEvent.setClickcount(1);
                // A null group id is stored as 0. A non-numeric id, group id or category id throws
                // NumberFormatException before save, and the catch below ends the call with the
                // database unchanged.
                if(strgroupid != null){
                    customEvent.setGroupuserid(Integer.parseInt(strgroupid));
                }else {
                    customEvent.setGroupuserid(0);
                }
                if(isdownload){
                    customEvent.setDownloadcount(1);
                }
                if(!TextUtils.isEmpty(fileurl)){
                    customEvent.setFileurl(fileurl);
                }if(CLOUD_TYPE.equals(savetype)&& !TextUtils.isEmpty(categoryId)){
                    customEvent.setCategoryid(Integer.parseInt(categoryId));
                }
                customEvent.setType(savetype);
                MainActivity.database.save(customEvent);
            } else {
                for (int i = 0; i < savedatas.size(); i++) {
                    CustomEventBean customEvent = savedatas.get(i);
                    if (!TextUtils.isEmpty(savetype) && savetype.equals(customEvent.getType())) {
                        customEvent.setClickcount(customEvent.getClickcount()+1);
                        MainActivity.database.update(customEvent);
                        MainActivity.database.queryAll(CustomEventBean.class);
                        break;
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the same parameters as recordClick and delegates straight to it, so the behavior is
     * identical.
     */
    public static void logEvent(String savetype, String type, String fileurl, String tool_feeds_id, boolean isdownload, String categoryId, String strgroupid) {
        recordClick(savetype, type, fileurl, tool_feeds_id, isdownload, categoryId, strgroupid);
    }

    /**
     * Always inserts a new row with download count 1, even when one for the same type and feed id
     * exists. Repeated downloads therefore create repeated rows, and each appears in the upload
     * payload. A non-numeric feed id throws NumberFormatException uncaught.
     */
    public static void recordDownload(String savetype,String tool_feeds_id,String fileurl) {
        CustomEventBean customEvent = new CustomEventBean();
        customEvent.setType(savetype);
        customEvent.setDownloadcount(1);
        if(!TextUtils.isEmpty(tool_feeds_id)){
            customEvent.setToolfeedsid(Integer.parseInt(tool_feeds_id));
        }
        if(!TextUtils.isEmpty(fileurl)){
            customEvent.setFileurl(fileurl);
        }
        MainActivity.database.save(customEvent);
    }

    /**
     * Removes every CustomEventBean row, so counters restart and the next payload built by
     * buildCustomEventJson has an empty detailed array.
     */
    public static void clearCustomEvents() {
        MainActivity.database.deleteAll(CustomEventBean.class);//清理数据库
    }

    /**
     * Sends the JSON from buildCustomEventJson under the key "data" through a NetWorkUtils POST,
     * with the response going to a RefreshResponseListener. The table is not cleared here.
     */
    public static void uploadCustomEvents(Activity activity) {
        String customeventJson = buildCustomEventJson();
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("data",customeventJson);
        String url = "https://tally.example/tally/custom_redis_api/customEvent.json";
        NetWorkUtils netWorkUtils = new NetWorkUtils(url, dataMap, activity, new RefreshResponseListener());
        netWorkUtils.doPostNetWorkRequest();
    }


    /**
     * Joins the labels of packages without FLAG_SYSTEM into one comma-separated string. The final
     * substring drops the trailing comma, so "Notes,Camera," becomes "Notes,Camera".
     */
    public static String getUserAppNames(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        StringBuilder strapps = new StringBuilder();
        for (PackageInfo packageInfo : pInfo) {
            //如果非系统应用程序的话添加到applist中
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)==0){
                String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                strapps = strapps.append(name + ",");
            }
        }
        return strapps.toString().substring(0,strapps.toString().length()-1);
    }
    public static String ipToString(int paramInt) {
        return  (paramInt & 0xFF) + 
                "." + (0xFF & paramInt >> 8) + "." + (0xFF & paramInt >> 16) + "."
                + (0xFF & paramInt >> 24);
    }

}
