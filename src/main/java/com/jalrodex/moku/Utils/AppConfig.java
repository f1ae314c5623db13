package com.jalrodex.moku.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.bean.UserInfo;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 当前登录用户及应用路径。The signed-in user is the one the server last answered with; it is kept
 * as JSON in the "app_config" preferences so it survives a restart. userInfo is null when signed
 * out.
 */
public class AppConfig {
    private static final String PREFS = "app_config";
    private static final String KEY_USER = "user_info";

    public static UserInfo userInfo;
    /** Downloaded fonts (files dir/fonts). */
    public static String fontDownloadPath;
    /** External cache dir, or the internal one when there is no external storage. */
    public static String externalCachePath;

    static {
        Context context = MokuApplication.getInstance();
        if (context != null) {
            File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            externalCachePath = cache.getAbsolutePath();
            File fonts = new File(context.getFilesDir(), "fonts");
            fonts.mkdirs();
            fontDownloadPath = fonts.getAbsolutePath();
            String json = prefs(context).getString(KEY_USER, null);
            if (!TextUtils.isEmpty(json)) {
                userInfo = new Gson().fromJson(json, UserInfo.class);
            }
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn() {
        return userInfo != null;
    }

    /** VIP only as the server's user record says: vip 1 and vipExpired (ms) not yet passed. */
    public static boolean isVip() {
        return isLoggedIn() && userInfo.getVip() == 1 && userInfo.getVipExpired() > System.currentTimeMillis();
    }

    /** Stores the user the server answered with; null signs out. */
    public static void setUserInfo(UserInfo user) {
        if (user == null) {
            clearUserInfo();
            return;
        }
        userInfo = user;
        Context context = MokuApplication.getInstance();
        if (context != null) {
            prefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        }
    }

    public static void clearUserInfo() {
        userInfo = null;
        Context context = MokuApplication.getInstance();
        if (context != null) {
            prefs(context).edit().remove(KEY_USER).apply();
        }
    }

    /**
     * A login the server confirmed with only the user's id and name (the mobile number). The rest
     * of the record is asked for at once; AccountChangeEvent goes out now and again when it comes.
     * A non-numeric id changes nothing.
     */
    public static void setLoginResult(String userId, String userName) {
        int id;
        try {
            id = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            return;
        }
        UserInfo user = userInfo != null && userInfo.getUserid() == id ? userInfo : new UserInfo();
        user.setUserid(id);
        user.setMoblie(userName);
        setUserInfo(user);
        EventBus.getDefault().post(new AccountChangeEvent());
        requestUserInfo(null, new UserRecordListener());
    }

    /** Asks the server for the signed-in user's record (the login check's request). */
    public static void requestUserInfo(Object tag, NetWorkUtils.OnResponseListener listener) {
        long times = System.currentTimeMillis() / 1000;
        int userId = userInfo.getUserid();
        Map<String, String> user = new HashMap<>();
        user.put("times", String.valueOf(times));
        user.put("token", TokenUtils.createToken("NEWS_VERIFY_SALT_" + userId + times));
        user.put("userid", String.valueOf(userId));
        Map<String, String> params = new HashMap<>();
        params.put("data", new Gson().toJson(user));
        new NetWorkUtils("https://api.example/user_api/getUserInfo.json", params, tag, listener).doPostNetWorkRequest();
    }

    /**
     * The request fields as JSON with the user's id, the time and the token added, ready to go
     * out as the "data" parameter. params may be null.
     */
    public static String buildSignedParams(Map<String, String> params) {
        Map<String, String> data = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        String userId = String.valueOf(isLoggedIn() ? userInfo.getUserid() : 0);
        String times = String.valueOf(System.currentTimeMillis());
        data.put("userid", userId);
        data.put("times", times);
        data.put("token", TokenUtils.createToken("YOUR_TOKEN_SALT_" + userId + times));
        return new Gson().toJson(data);
    }

    /** Whole days from start to end (negative when end is earlier). */
    public static int daysBetween(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000));
    }
}
