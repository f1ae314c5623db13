/*
 * Part of the backend stand-in (see MokuServer): what the app has sent, kept in memory for the
 * life of the process, so that later reads give it back.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {
    /** Accounts by user id: the fields of the app's UserInfo, plus "password". */
    public final Map<Integer, JsonObject> users = new ConcurrentHashMap<>();
    /** The last SMS code sent to each phone number. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** What each user has bought, by kind (template, font, sticker, watermark, puzzle): ids. Nothing is bought here. */
    public final Map<Integer, Map<String, List<String>>> purchases = new ConcurrentHashMap<>();
    /** The orders placed, by order number (out_reade_no); none is ever paid. */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** The system messages, oldest first. */
    public final List<JsonObject> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Files uploaded with PUT (the OSS client's uploads), by path. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Forum posts (with their body "content"), comments on them (contentId 0) and replies to comments, forum messages. */
    public final List<JsonObject> posts = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<JsonObject> postReplies = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<JsonObject> forumMessages = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Forum marks: "follow:follower:followed", "praise:postid:userid", "collect:postid:userid", "report:postid:userid", "freetop:userid:n". */
    public final java.util.Set<String> forumMarks = ConcurrentHashMap.newKeySet();
    /** Wiki entries (the detail's fields, plus userId and homeconfigid), and their comments (plus entryid, titleid, userId). */
    public final List<JsonObject> wikiEntries = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<JsonObject> wikiComments = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Who follows or likes which wiki entry: "attention:entryid:userid", "praise:entryid:userid". */
    public final java.util.Set<String> wikiMarks = ConcurrentHashMap.newKeySet();
    /** The team cloud (fields in CloudApi): teams by id, their materials by id. */
    public final Map<String, JsonObject> teams = new ConcurrentHashMap<>();
    public final Map<Integer, JsonObject> materials = new ConcurrentHashMap<>();
    /** The older message centre's notices (id, icon, message, time in seconds, jump), oldest first. */
    public final List<JsonObject> notices = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The update record the app checks; null: the seed's. */
    public volatile JsonObject update;
    /** Event counter rows the app sent, each with its "userid". */
    public final List<JsonObject> customEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Feedback texts as they arrived. */
    public final List<String> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    public int nextId() {
        return ids.incrementAndGet();
    }

    public JsonObject user(int userid) {
        return users.get(userid);
    }

    public JsonObject userByMobile(String mobile) {
        for (JsonObject user : users.values()) {
            if (user.has("moblie") && user.get("moblie").getAsString().equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** A new account for a phone number, signed out of nothing and not a member. */
    public JsonObject addUser(String mobile, String password) {
        JsonObject user = new JsonObject();
        int id = nextId();
        user.addProperty("userid", id);
        user.addProperty("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("moblie", mobile);
        user.addProperty("userheadimgurl", "avatar/" + id + ".png");
        user.addProperty("password", password);
        user.addProperty("loginState", 1);
        user.addProperty("vip", 0);
        user.addProperty("vipExpired", 0);
        users.put(id, user);
        return user;
    }

    public List<String> bought(int userid, String kind) {
        Map<String, List<String>> mine = purchases.get(userid);
        List<String> ids = mine == null ? null : mine.get(kind);
        return ids == null ? new ArrayList<String>() : ids;
    }
}
