/*
 * Keeps the user's push tags in preferences and mirrors them to JPush. Each name in tagNames
 * stores one value: several tags joined by dashes, or an empty string when there are none. Every
 * change rewrites the affected values and then sends the union of all stored tags, so each push
 * carries every stored tag, not just the changed one.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserTags {
    /**
     * 字面量KEY名称
     */
    public static String userTagKey = "USER_TAG";
    /**
     * 最总需要保存的key，类似数据库表字段名
     */
    private static String[] tagNames = {"GROUP", "VIP", "UNLOGIN", "LOGIN", "UNVIP", "USERID"};
    /**
     * 用户是VIP
     */
    public static String vipTag = "VIP";
    /**
     * 用户不是VIP
     */
    public static String unvipTag = "UNVIP";
    /**
     * 用户拥有的小组tagName
     */
    public static String groupTag = "GROUP";
    /**
     * 用户未登录
     */
    public static String unloginTag = "UNLOGIN";
    /**
     * 用户已登录
     */
    public static String loginTag = "LOGIN";
    /**
     * 用户ID
     */
    public static String useridTag = "USERID";
    /**
     * Sequence number passed to JPush by refreshUserTags; the other setters use the callback
     * overload instead.
     */
    public static int sequence = 1;

    /**
     * 更新变化的User Tags
     *
     * @param context context
     */
    public static void refreshUserTags(final Context context) {
        Set<String> set = new HashSet<>();
        // Logged out: LOGIN, USERID and GROUP are blanked so they drop out of the pushed set.
        // Logged in: GROUP is kept and USERID becomes ID plus the user id, for example ID7.
        if (!AppConfig.isLoggedIn()) {
            SharedPrefsUtils.putString(context, userTagKey, unloginTag, unloginTag);
            SharedPrefsUtils.putString(context, userTagKey, loginTag, "");
            SharedPrefsUtils.putString(context, userTagKey, useridTag, "");
            SharedPrefsUtils.putString(context, userTagKey, groupTag, "");
        } else {
            SharedPrefsUtils.putString(context, userTagKey, loginTag, loginTag);
            SharedPrefsUtils.putString(context, userTagKey, unloginTag, "");
            SharedPrefsUtils.putString(context, userTagKey, useridTag, "ID" + AppConfig.userInfo.getUserid());
        }
        // VIP and UNVIP are written as a pair, so exactly one of them is non-empty after this
        // step.
        if (AppConfig.isVip()) {
            SharedPrefsUtils.putString(context, userTagKey, vipTag, vipTag);
            SharedPrefsUtils.putString(context, userTagKey, unvipTag, "");
        } else {
            SharedPrefsUtils.putString(context, userTagKey, unvipTag, unvipTag);
            SharedPrefsUtils.putString(context, userTagKey, vipTag, "");
        }
        // Values are split on dashes, so a GROUP value of GROUP12-GROUP34 gives two tags; the set
        // removes duplicates across names.
        for (String tagName : tagNames) {
            String tagValue = SharedPrefsUtils.getString2(context, userTagKey, tagName, "");
            if (!TextUtils.isEmpty(tagValue)) {
                String[] strings = tagValue.split("-");
                Collections.addAll(set, strings);
            }
        }
        JPushInterface.setTags(context, sequence, set);
    }

    /**
     * 获取用户加入的小组id列表
     */
    public static List<String> getGroupIds(Context context) {
        List<String> list = new ArrayList<>();
        String tagValue = SharedPrefsUtils.getString2(context, userTagKey, groupTag, "");
        if (!TextUtils.isEmpty(tagValue)) {
            // Removing every GROUP and then splitting turns GROUP12-GROUP34 into 12 and 34.
            String[] strings = tagValue.replaceAll("GROUP", "").split("-");
            Collections.addAll(list, strings);
        }
        return list;
    }


    /**
     * 获取所有TAGS，用于显示
     *
     * @param context context
     * @return 以,分隔
     */
    public static String getAllTags(Context context) {
        // Walks names in tagNames order and turns dashes into commas; GROUP12-GROUP34, VIP and
        // LOGIN give GROUP12,GROUP34,VIP,LOGIN once the final comma is cut.
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < tagNames.length; i++) {
            String key = tagNames[i];
            String tagValue = SharedPrefsUtils.getString2(context, userTagKey, key, "");
            if (!TextUtils.isEmpty(tagValue)) {
                String tag = tagValue.replace("-", ",");
                tags.append(tag + ",");
            }
        }
        String tagStr = tags.toString();
        return tagStr.substring(0, tagStr.length() - 1);
    }

    /**
     * Any key is stored, but only keys listed in tagNames are read back, so a value under any
     * other key is saved without reaching JPush.
     */
    public static void setUserTag(Context context, String key, String value) {
        Set<String> set = new HashSet<>();
        SharedPrefsUtils.putString(context, userTagKey, key, value);
        for (String s : tagNames) {
            String tagValue = SharedPrefsUtils.getString2(context, userTagKey, s, "");
            if (!TextUtils.isEmpty(tagValue)) {
                String[] strings = tagValue.split("-");
                Collections.addAll(set, strings);
            }
        }
        JPushInterface.setTags(context, set, new SilentTagAliasCallback());
    }

    public static void setGroupJoined(final Context context, String groupId, boolean isRemove) {
        List<String> listGroups = new ArrayList<>();
        Set<String> set = new HashSet<>();
        String tagValue = SharedPrefsUtils.getString2(context, userTagKey, groupTag, "");
        if (!TextUtils.isEmpty(tagValue)) {
            String[] strings = tagValue.replaceAll("GROUP", "").split("-");
            Collections.addAll(listGroups, strings);
        }
        // Removing an absent id and adding a present one both leave the list unchanged, so ids
        // stay unique; remove drops the first equal string.
        if (isRemove) {
            if (listGroups.contains(groupId)) {
                listGroups.remove(groupId);
            }
        } else {
            if (!listGroups.contains(groupId)) {
                listGroups.add(groupId);
            }
        }
        // Rebuilds the stored form: ids 12 and 56 become GROUP12-GROUP56 once the last dash is
        // trimmed. An empty list stores an empty string, which drops all group tags from the next
        // push.
        StringBuilder sb = new StringBuilder();
        for (String s : listGroups) {
            sb.append("GROUP" + s + "-");
        }
        String tag = sb.toString();
        if (!TextUtils.isEmpty(tag)) {
            tag = tag.substring(0, tag.length() - 1);
        }
        SharedPrefsUtils.putString(context, userTagKey, groupTag, tag);
        for (String s : tagNames) {
            String value = SharedPrefsUtils.getString2(context, userTagKey, s, "");
            if (!TextUtils.isEmpty(value)) {
                String[] strings = value.split("-");
                Collections.addAll(set, strings);
            }
        }
        JPushInterface.setTags(context, set, new QuietTagAliasCallback());
    }
}
