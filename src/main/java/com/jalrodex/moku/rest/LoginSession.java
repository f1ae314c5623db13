/*
 * Persists the logged-in user's attributes as key–value strings in a private SharedPreferences
 * file and reads them back. Every write goes through setData, which Base64-encodes non-empty
 * values. Every read goes through getData, which decodes the value and returns "0" for an absent
 * or empty entry, so callers treat "0" as no value. Whole LoginUser objects are mapped by
 * reflection: each declared field becomes a key equal to its lowercased name, strings are stored
 * as is, booleans as "true"/"false" and lists joined with "#". Typed accessors cover the fixed
 * keys, and isUserLogin depends on a uid having been stored.
 */
package com.jalrodex.moku.rest;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.model.LoginUser;
import com.jalrodex.moku.util.Ln;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 登录参数容器
 */

public class LoginSession {

    /**
     * Keys for the single-value accessors; setLoginUser derives keys from lowercased LoginUser
     * field names instead, so the two paths share an entry only where a lowercased field name
     * equals one of these strings.
     */
    public static final String USERINFO_ISNEW = "isnew";
    public static final String USERINFO_UID = "uid";
    public static final String USERINFO_TYPE = "type";
    public static final String USERINFO_OPENID = "openid";
    public static final String USERINFO_NICKNAME = "nickname";
    public static final String USERINFO_GENDER = "gender";
    public static final String USERINFO_TIME = "time";
    public static final String USERINFO_LOCATION = "location";
    /**
     * Name of the preferences file that holds every value here; cleanLoginData empties it.
     */
    private static final String USERINFO_FILE_NAME = "user_info_file";
    /**
     * List separator; an element that itself contains "#" comes back as several elements, e.g.
     * ["a#b"] is stored as "a#b" and read as [a, b].
     */
    private static final String LIST_SPLIT = "#";

    /**
     * Copies matching values from any object into a new LoginUser and persists it. A LoginUser
     * field is copied only when the source has a public field of the same name (getField also
     * finds inherited public fields) whose type has the same simple name; any lookup or access
     * failure skips just that field.
     */
    public void setLoginUserObj(Object userObj) {
        LoginUser user = new LoginUser();
        Field[] userFields = LoginUser.class.getDeclaredFields();
        for (int j = 0; j < userFields.length; j++) {
            String fieldName2 = userFields[j].getName();
            try {
                Field field2 = userObj.getClass().getField(fieldName2);
                String type2 = userFields[j].getType().getSimpleName();
                String type22 = field2.getType().getSimpleName();
                //保存类型和目标类型一样的值
                if (type2.equals(type22)) {
                    //获取关键值，如果没有值则不操作
                    Object value2 = field2.get(userObj);
                    // Skipped nulls leave the LoginUser default, and setDataObj ignores nulls, so
                    // the value stored earlier under that key stays.
                    if (value2 != null) {
                        userFields[j].set(user, value2);
                    }
                }
            } catch (Exception ex) {
            }
        }
        setLoginUser(user);
    }

    /**
     * Writes each declared field of user under its lowercased name through setDataObj; null fields
     * and types setDataObj does not handle leave the existing stored value in place.
     */
    public void setLoginUser(LoginUser user) {
        Field[] userFields = user.getClass().getDeclaredFields();
        // One try covers the whole loop, so the first field that fails, for example a list with a
        // non-String element, stops the remaining fields from being written.
        try {

            String fieldName = "";
            for (int j = 0; j < userFields.length; j++) {
                fieldName = userFields[j].getName().toLowerCase();
                // Lets the reflective read reach private fields.
                userFields[j].setAccessible(true);
                Object value = userFields[j].get(user);
                setDataObj(fieldName, value);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds a LoginUser from storage, reading each declared field's lowercased key with a
     * conversion chosen from the field's type. Absent strings come back as "0", absent booleans as
     * true and absent lists as empty.
     */
    public LoginUser getLoginUser() {
        LoginUser user = new LoginUser();

        Field[] userFields = LoginUser.class.getDeclaredFields();
        String fieldName = "";
        for (int j = 0; j < userFields.length; j++) {
            fieldName = userFields[j].getName().toLowerCase();
            try {
                Object value = getDataObj(fieldName, userFields[j]);
                // A failed read or assignment is swallowed, leaving that field at its default
                // while the others are still filled.
                userFields[j].set(user, value);
            } catch (Exception ex) {
            }
        }

        return user;
    }

    /**
     * 是否新用户
     *
     * @param boo
     */
    public void setLoginIsNew(boolean boo) {
        String value = "true";
        if(!boo){
            value = "false";
        }
        setData(USERINFO_ISNEW, value);
    }
    /**
     * An absent key reads as "0", so a user counts as new unless "false" was stored.
     */
    public boolean getLoginIsNew() {
        return !"false".equals(getData(USERINFO_ISNEW));
    }
    /**
     * 用户ID
     *
     * @param id
     */
    public void setLoginUid(String id) {
        setData(USERINFO_UID, id);
    }

    public String getLoginUid() {
        return getData(USERINFO_UID);
    }

    /**
     * 用户登录类型
     *
     * @param type
     */
    public void setLoginType(String type) {
        setData(USERINFO_TYPE, type);
    }

    public String getLoginType() {
        return getData(USERINFO_TYPE);
    }

    /**
     * openId
     *
     * @param openId
     */
    public void setLoginOpenId(String openId) {
        setData(USERINFO_OPENID, openId);
    }

    public String getLoginOpenId() {
        return getData(USERINFO_OPENID);
    }

    /**
     * 用户名称
     *
     * @param nickname
     */
    public void setLoginNickname(String nickname) {
        setData(USERINFO_NICKNAME, nickname);
    }

    public String getLoginNickname() {
        return getData(USERINFO_NICKNAME);
    }

    /**
     * 用户性别
     *
     * @param gender
     */
    public void setLoginGender(String gender) {
        setData(USERINFO_GENDER, gender);
    }

    public String getLoginGender() {
        return getData(USERINFO_GENDER);
    }

    /**
     * 登录时间
     *
     * @param time
     */
    public void setLoginTime(String time) {
        setData(USERINFO_TIME, time);
    }

    public String getLoginTime() {
        return getData(USERINFO_TIME);
    }

    /**
     * 登录位置列表，以"#"分隔存储
     *
     * @param locations
     */
    public void setLoginLocation(List<String> locations) {
        // Joins the elements with "#": ["bj", "sh"] becomes "bj#sh"; null or empty input stores
        // "", which later reads back as "0".
        String value = "";
        if (locations != null && locations.size() != 0) {
            for (int m = 0; m < locations.size(); m++) {
                if ("".equals(value)) {
                    value = locations.get(m);

                } else {
                    value += LIST_SPLIT + locations.get(m);
                }

            }
        }
        setData(USERINFO_LOCATION, value);
    }

    public List<String> getLoginLocation() {
        List<String> list = new ArrayList<String>();
        String value = getData(USERINFO_LOCATION);
        // Both "" and the "0" absent marker mean no locations.
        if (!"".equals(value) && !"0".equals(value)) {
            // Arrays.asList gives a fixed-size list backed by the split array, so add and remove
            // on the result throw; the empty default is an ordinary ArrayList.
            list = Arrays.asList(value.split(LIST_SPLIT));
        }
        return list;
    }

    /**
     * Stores one value by its runtime type, using the class's lowercased simple name: String as
     * is, Boolean as "true" or "false", and ArrayList, including the list from Arrays.asList,
     * whose simple name is also ArrayList, joined with "#". Null and any other type, such as
     * Integer or LinkedList, are skipped without storing.
     */
    public void setDataObj(String dataName, Object dataNameValue) {
        if (dataNameValue != null) {
            String dataNameType = dataNameValue.getClass().getSimpleName().toLowerCase();
            if ("string".equals(dataNameType)) {
                setData(dataName, (String) dataNameValue);

            } else if ("boolean".equals(dataNameType)) {
                boolean value = ((Boolean) dataNameValue).booleanValue();
                if (value) {
                    setData(dataName, (String) "true");
                } else {
                    setData(dataName, (String) "false");
                }
            } else if ("list".equals(dataNameType) || "arraylist".equals(dataNameType)) {
                String value = "";
                java.util.List datalist = (java.util.List) dataNameValue;
                if (dataNameValue != null && datalist.size() != 0) {
                    for (int m = 0; m < datalist.size(); m++) {
                        if ("".equals(value)) {
                            // Elements are cast to String; a non-String element throws
                            // ClassCastException out of this method.
                            value = (String) datalist.get(m);

                        } else {
                            value += LIST_SPLIT + (String) datalist.get(m);
                        }

                    }
                }
                // An empty list stores "", which getDataObj turns back into an empty list.
                setData(dataName, value);

            }
        }
    }

    /**
     * Chooses the conversion from the declared field type, lowercased, so boolean and Boolean both
     * take the boolean branch.
     */
    public Object getDataObj(String dataName, Field userField) {
        Object dataResultObj;
        String dataNameType = userField.getType().getSimpleName().toLowerCase();
        if ("string".equals(dataNameType)) {
            dataResultObj = (String) getData(dataName);

        } else if ("boolean".equals(dataNameType.toLowerCase())) {
            Boolean value = false;
            // Only a stored "false" gives false; the absent marker "0" gives true.
            if ("false".equals(getData(dataName))) {
                value = false;

            } else {
                value = true;

            }
            dataResultObj = value;

        } else if ("list".equals(dataNameType) || "arraylist".equals(dataNameType)) {
            java.util.List value = new ArrayList();
            String list = (String) getData(dataName);
            Ln.d(list);
            if (!"".equals(list) && !"0".equals(list)) {
                // Example: stored "a#b" gives [a, b] as a fixed-size list.
                value = Arrays.asList(list.split(LIST_SPLIT));

            }
            dataResultObj = value;

        } else {
            // Other field types receive the raw string, and assigning it to a non-String field
            // fails inside getLoginUser, leaving that field at its default.
            dataResultObj = (String) getData(dataName);

        }
        return dataResultObj;
    }


    /**
     * 存储用户参数
     *
     * @param name
     * @param value
     */
    public void setData(String name, String value) {
        // Requires MokuApplication.getInstance to be non-null. Non-empty values are encoded from
        // their default-charset bytes; "" is stored unencoded, and a null value throws at
        // getBytes.
        SharedPreferences sp = MokuApplication.getInstance().getSharedPreferences(
                USERINFO_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        //以Base64编码存储
        if (!"".equals(value)) {
            byte[] valueBy = value.getBytes();
            // Base64.DEFAULT inserts line breaks, which the Base64.decode call in getData accepts.
            String valueStr = new String(Base64.encode(valueBy, Base64.DEFAULT));
            value = valueStr;
        }
        editor.putString(name, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getData right after sees the new value.
        editor.apply();
    }

    /**
     * 获取用户参数，没有值时返回"0"
     *
     * @param name
     * @return
     */
    public String getData(String name) {
        // Returns "0" when the key is absent, its stored value is empty or the application
        // instance is not yet available; otherwise the decoded text.
        String value = null;
        if (MokuApplication.getInstance() != null) {
            SharedPreferences sp = MokuApplication.getInstance().getSharedPreferences(USERINFO_FILE_NAME,
                    Context.MODE_PRIVATE);
            value = sp.getString(name, "");
        }
        if (value == null) {
            value = "";
        }
        //以Base64方式解码
        String valueStr = "0";
        if (!TextUtils.isEmpty(value)) {
            valueStr = new String(Base64.decode(value.getBytes(), Base64.DEFAULT));
        }
        return valueStr;
    }

    /**
     * Removes every stored key, after which getters return "0" and isUserLogin is false.
     */
    public void cleanLoginData() {
        SharedPreferences sp = MokuApplication.getInstance().getSharedPreferences(
                USERINFO_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Login is detected from the uid alone: it must be stored and decode to something other than
     * "0".
     */
    public boolean isUserLogin() {
        return !TextUtils.isEmpty(getLoginUid()) && !"0".equals(getLoginUid());
    }
}
