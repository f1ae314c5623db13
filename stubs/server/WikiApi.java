/*
 * Part of the backend stand-in (see MokuServer): the answers of the wiki screens — categories,
 * entries, search, follows, likes, comments, and entries the users create (members only; a new or
 * changed entry waits in review 1 and is listed to its author only).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class WikiApi {

    static final int PAGE = 10;
    static final int PUBLISHED = 2;
    static final int IN_REVIEW = 1;

    static void register(final MokuServer server) throws java.io.IOException {
        final Store store = server.store;
        final JsonObject seed = MokuServer.seed("wiki/wiki.json").getAsJsonObject();
        for (JsonElement entry : seed.getAsJsonArray("entries")) {
            store.wikiEntries.add(withTitleIds(entry.getAsJsonObject()));
        }
        long now = System.currentTimeMillis();
        for (JsonElement element : seed.getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject();
            comment.addProperty("gmtCreate", now - comment.remove("ageHours").getAsLong() * 3600000);
            store.wikiComments.add(comment);
        }
        String api = "/wiki/wiki_api/";
        server.route(api + "listWikiMenu.json", call -> MokuServer.ok(seed.get("menu")));
        server.route(api + "getHotSearch.json", call -> MokuServer.ok(seed.get("hot")));
        server.route(api + "getPact.json", call -> MokuServer.ok(seed.get("pact")));
        server.route(api + "listEntry.json", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject entry : store.wikiEntries) {
                if (published(entry) && entry.get("homeconfigid").getAsInt() == call.intParam("homeconfigid")) {
                    found.add(entry);
                }
            }
            return MokuServer.ok(page(found, Math.max(1, call.intParam("page")), false));
        });
        server.route(api + "SearchWiki.json", call -> {
            String condition = call.param("condition") == null ? "" : call.param("condition").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject entry : store.wikiEntries) {
                if (published(entry) && !condition.isEmpty() && (text(entry, "name").contains(condition)
                        || text(entry, "content").contains(condition))) {
                    found.add(entry);
                }
            }
            return MokuServer.ok(page(found, 1, false));
        });
        server.route(api + "recommendEntry.json", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject entry : store.wikiEntries) {
                if (published(entry)) {
                    found.add(entry);
                }
            }
            found.sort((a, b) -> b.get("praise").getAsInt() - a.get("praise").getAsInt());
            return MokuServer.ok(page(found.subList(0, Math.min(3, found.size())), 1, false));
        });
        server.route(api + "wikiEntryDetail.json", call -> {
            JsonObject entry = entry(store, call.intParam("id"));
            int userid = call.intParam("userid");
            if (entry == null || !published(entry) && entry.get("userId").getAsInt() != userid) {
                return MokuServer.fail(404, "百科不存在");
            }
            JsonObject detail = entry.deepCopy();
            detail.addProperty("isAttention", store.wikiMarks.contains("attention:" + call.intParam("id") + ":" + userid) ? 1 : 0);
            detail.addProperty("isPraise", store.wikiMarks.contains("praise:" + call.intParam("id") + ":" + userid) ? 1 : 0);
            return MokuServer.ok(detail);
        });
        server.route(api + "attention.json", call -> mark(store, call, "attention"));
        server.route(api + "Praise.json", call -> mark(store, call, "praise"));
        server.route(api + "addComment.json", call -> {
            JsonObject user = store.user(call.intParam("userid"));
            JsonObject entry = entry(store, call.intParam("entryid"));
            String content = call.param("content");
            if (user == null) {
                return MokuServer.fail(401, "请先登录");
            }
            if (entry == null || content == null || content.trim().isEmpty()) {
                return MokuServer.fail(400, "评论失败");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("entryid", call.intParam("entryid"));
            comment.addProperty("titleid", call.intParam("titleid"));
            comment.addProperty("userId", call.intParam("userid"));
            comment.add("nickname", user.get("nickname"));
            comment.add("headimg", user.get("userheadimgurl"));
            comment.addProperty("isvip", member(user));
            comment.addProperty("content", content.trim());
            comment.addProperty("gmtCreate", System.currentTimeMillis());
            store.wikiComments.add(comment);
            entry.addProperty("commcount", entry.get("commcount").getAsInt() + 1);
            return MokuServer.ok(comment);
        });
        server.route(api + "listComment.json", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject comment : store.wikiComments) {
                if (comment.get("titleid").getAsInt() == call.intParam("titleid")) {
                    found.add(0, comment);
                }
            }
            return MokuServer.ok(page(found, Math.max(1, call.intParam("page")), false));
        });
        // the comments other people left on the user's entries, newest first
        server.route(api + "listCommentByUserId.json", call -> {
            int userid = call.intParam("userid");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject comment : store.wikiComments) {
                JsonObject entry = entry(store, comment.get("entryid").getAsInt());
                if (entry != null && entry.get("userId").getAsInt() == userid) {
                    JsonObject message = comment.deepCopy();
                    message.addProperty("titleId", comment.get("titleid").getAsInt());
                    message.add("icon", comment.get("headimg"));
                    message.add("entryname", entry.get("name"));
                    found.add(0, message);
                }
            }
            return MokuServer.ok(page(found, Math.max(1, call.intParam("page")), false));
        });
        server.route(api + "getAttention.json", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject entry : store.wikiEntries) {
                if (store.wikiMarks.contains("attention:" + entry.get("id").getAsInt() + ":" + call.intParam("userid"))) {
                    found.add(entry);
                }
            }
            return MokuServer.ok(page(found, 1, true));
        });
        // my wiki: every entry of the user, in whatever review state
        server.route(api + "listEntryByUserId.json", call -> MokuServer.ok(byUser(store, call.intParam("userid"), false)));
        // a member's wiki, and the team wiki to pick: the user's published entries
        server.route(api + "listWikiEntryByUserId.json", call -> MokuServer.ok(byUser(store, call.intParam("userid"), true)));
        server.route(api + "checkCreateAuth.json", call -> {
            JsonObject auth = new JsonObject();
            boolean member = member(store.user(call.intParam("userId")));
            auth.addProperty("code", member ? 0 : 1);
            auth.addProperty("msg", member ? "可以创建" : "创建百科需开通年会员");
            return MokuServer.ok(auth);
        });
        server.route(api + "addEntry.json", call -> {
            int userid = call.intParam("userid");
            if (!member(store.user(userid))) {
                return MokuServer.fail(403, "创建百科需开通年会员");
            }
            JsonObject entry = call.data.deepCopy();
            JsonObject old = entry(store, call.intParam("id"));
            if (old != null && old.get("userId").getAsInt() != userid) {
                return MokuServer.fail(403, "不能修改他人的百科");
            }
            entry.remove("userid");
            entry.addProperty("id", old != null ? old.get("id").getAsInt() : store.nextId());
            entry.addProperty("userId", userid);
            entry.addProperty("review", IN_REVIEW);
            entry.addProperty("gmtModify", System.currentTimeMillis());
            for (String count : new String[]{"praise", "attention", "commcount", "cert"}) {
                entry.addProperty(count, old != null && old.has(count) ? old.get(count).getAsInt() : 0);
            }
            store.wikiEntries.remove(old);
            store.wikiEntries.add(withTitleIds(entry));
            return MokuServer.ok(entry.get("id"));
        });
        server.route("/cloud/group_Public_Api/setWiki.json", call -> {
            JsonObject entry = entry(store, call.intParam("wikiId"));
            if (entry == null || entry.get("userId").getAsInt() != call.intParam("userId")) {
                return MokuServer.fail(400, "请选择自己的百科");
            }
            JsonObject set = new JsonObject();
            set.addProperty("groupId", call.param("groupId"));
            set.addProperty("wikiId", call.intParam("wikiId"));
            return MokuServer.ok(set);
        });
    }

    static boolean member(JsonObject user) {
        return user != null && user.get("vip").getAsInt() == 1 && user.get("vipExpired").getAsLong() > System.currentTimeMillis();
    }

    static boolean published(JsonObject entry) {
        return entry.get("review").getAsInt() == PUBLISHED;
    }

    static String text(JsonObject entry, String name) {
        return entry.has(name) && !entry.get(name).isJsonNull() ? entry.get(name).getAsString() : "";
    }

    static JsonObject entry(Store store, int id) {
        for (JsonObject entry : store.wikiEntries) {
            if (entry.get("id").getAsInt() == id) {
                return entry;
            }
        }
        return null;
    }

    /** Sections get ids and their entry's id, so comments can name them; counts start at 0. */
    static JsonObject withTitleIds(JsonObject entry) {
        for (String count : new String[]{"praise", "attention", "commcount", "cert"}) {
            if (!entry.has(count)) {
                entry.addProperty(count, 0);
            }
        }
        if (!entry.has("gmtModify")) {
            entry.addProperty("gmtModify", System.currentTimeMillis());
        }
        if (entry.has("titleArray") && entry.get("titleArray").isJsonArray()) {
            int next = entry.get("id").getAsInt() * 100;
            for (JsonElement title : entry.getAsJsonArray("titleArray")) {
                JsonObject section = title.getAsJsonObject();
                if (!section.has("id") || section.get("id").getAsInt() == 0) {
                    section.addProperty("id", next);
                }
                next++;
                section.add("entryid", entry.get("id"));
            }
        }
        return entry;
    }

    static JsonArray byUser(Store store, int userid, boolean publishedOnly) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : store.wikiEntries) {
            if (entry.get("userId").getAsInt() == userid && (!publishedOnly || published(entry))) {
                found.add(entry);
            }
        }
        return page(found, 1, true);
    }

    /** A follow or a like: operation 1 sets it, -1 takes it back; the entry's count follows. */
    static MokuServer.Answer mark(Store store, MokuServer.Call call, String kind) {
        JsonObject entry = entry(store, call.intParam("entryid"));
        if (store.user(call.intParam("userid")) == null || entry == null) {
            return MokuServer.fail(400, "操作失败");
        }
        String key = kind + ":" + call.intParam("entryid") + ":" + call.intParam("userid");
        boolean changed = call.intParam("operation") == 1 ? store.wikiMarks.add(key) : store.wikiMarks.remove(key);
        if (changed) {
            entry.addProperty(kind, entry.get(kind).getAsInt() + call.intParam("operation"));
        }
        return MokuServer.ok(entry.get(kind));
    }

    /** One page of entries or comments; list rows leave out the sections unless whole is set. */
    static JsonArray page(List<JsonObject> items, int page, boolean whole) {
        JsonArray answer = new JsonArray();
        int from = whole ? 0 : (page - 1) * PAGE;
        int to = whole ? items.size() : Math.min(items.size(), page * PAGE);
        for (int i = from; i < to; i++) {
            JsonObject item = items.get(i).deepCopy();
            if (!whole) {
                item.remove("titleArray");
            }
            answer.add(item);
        }
        return answer;
    }
}
