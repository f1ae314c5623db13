/*
 * Asks the server whether the current user may access a group, then leaves the reply to
 * GroupAuthorityListener, which either runs the caller's callback or opens the target screen with
 * the group id.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;

import com.google.gson.Gson;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class GroupAuthority {

    public interface AuthorityCallback {
        void onAuthorized();
    }

    /**
     * @param context  上下文
     * @param groupId  小组id
     * @param target   跳转类
     * @param type     类型
     * @param callback 有权限之后执行回调，不直接跳转
     */
    public static void validateGroupAuthority(final Context context, String groupId, final Class<?> target,
                                              String type, final AuthorityCallback callback) {
        // The three fields become one JSON string sent as the single form field data; for example,
        // group 12 and user 7 give group_id 12, user_id 7 and the type, in HashMap order.
        // AppConfig.userInfo must be non-null here.
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("user_id", String.valueOf(AppConfig.userInfo.getUserid()));
        params.put("type", type);
        String data = new Gson().toJson(params);
        Map<String, String> map = new HashMap<>();
        map.put("data", data);
        NetWorkUtils networkUtils = new NetWorkUtils(
                "https://api.app.example/cloud/group_Public_Api/validateGroupAuthority.json", map, context,
                new GroupAuthorityListener(callback, context, target, groupId));
        networkUtils.doPostNetWorkRequest();
    }
}
