/*
 * Part of the backend stand-in (see MokuServer): the answers of the older template, message and feed screens.
 * The retrofit 1 backend (api.sample-server.example) takes its input as the JSON form field "data"; the older
 * screens' plain GETs (notices, groups) put it in the query; the copywriting library is a CMS file.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class OldTemplateApi {

    static void register(final MokuServer server) throws java.io.IOException {
        final JsonObject catalogue = MokuServer.seed("oldtemplate/templates.json").getAsJsonObject();
        // templates unlocked by redeem codes, by uid ("" signed out)
        final Map<String, List<String>> unlocked = new ConcurrentHashMap<>();
        final long start = System.currentTimeMillis() / 1000;

        server.route("/template/list", call -> {
            JsonObject data = new JsonObject();
            data.add("ver", catalogue.get("ver"));
            data.add("template", templates(catalogue, unlocked.get(uid(call))));
            return MokuServer.ok(data);
        });
        // a known code unlocks its templates for the user once; the answer is the user's new template list
        server.route("/cdkey/use", call -> {
            String code = call.param("cdkey");
            JsonObject codes = catalogue.getAsJsonObject("cdkeys");
            JsonObject data = new JsonObject();
            List<String> mine = unlocked.computeIfAbsent(uid(call), k -> new CopyOnWriteArrayList<>());
            if (code == null || !codes.has(code)) {
                return refused(data, "兑换码无效，请检查后重试");
            }
            boolean added = false;
            for (JsonElement id : codes.getAsJsonArray(code)) {
                if (!mine.contains(id.getAsString())) {
                    mine.add(id.getAsString());
                    added = true;
                }
            }
            if (!added) {
                return refused(data, "该兑换码已使用");
            }
            data.add("template", templates(catalogue, mine));
            return MokuServer.ok(data);
        });

        server.route("/sticker/list", call -> MokuServer.ok(MokuServer.seed("oldtemplate/stickers.json")));
        // the older profile form: taken as sent
        server.route("/user/setUserInfo", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("res", true);
            return MokuServer.ok(out);
        });

        final JsonObject home = MokuServer.seed("oldtemplate/home.json").getAsJsonObject();
        server.route("/home/index", call -> MokuServer.ok(home));

        // the older copywriting list: all texts; "more": the texts after nodeId
        final JsonArray copywrite = MokuServer.seed("oldtemplate/copywrite.json").getAsJsonArray();
        server.route("/copywrite/list", call -> MokuServer.ok(copyWrite(copywrite, 0)));
        server.route("/copywrite/more", call -> MokuServer.ok(copyWrite(copywrite, Long.parseLong(call.param("nodeId")))));
        server.route("/app/Admin/interface/copywriting/copywriting.json",
                call -> MokuServer.ok(MokuServer.seed("oldtemplate/copywriting.json")));

        // message types and the messages of one type; times in seconds, the seed's ages count from the server's start
        final JsonObject msgs = MokuServer.seed("oldtemplate/msgs.json").getAsJsonObject();
        for (JsonElement e : msgs.getAsJsonArray("list")) {
            e.getAsJsonObject().addProperty("time", start - e.getAsJsonObject().remove("ageHours").getAsLong() * 3600);
        }
        server.route("/msg/getMsgByType", call -> {
            if (call.param("typeId") == null || call.intParam("typeId") == 0) {
                return MokuServer.ok(msgs.get("types"));
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : msgs.getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("type").getAsInt() == call.intParam("typeId")) {
                    list.add(e);
                }
            }
            return MokuServer.ok(list);
        });
        // notices newer than "time" (seconds)
        server.route("/notice/getNoticeByTime", call -> {
            long since = call.data.has("time") ? call.data.get("time").getAsLong() : 0;
            JsonArray newer = new JsonArray();
            for (JsonObject notice : server.store.notices) {
                if (notice.get("time").getAsLong() > since) {
                    newer.add(notice);
                }
            }
            return MokuServer.ok(newer);
        });

        // feeds: groups and their posts, newest first; posts uploaded by the app join the list
        final JsonObject feeds = MokuServer.seed("oldtemplate/feeds.json").getAsJsonObject();
        final List<JsonObject> posts = new CopyOnWriteArrayList<>();
        for (JsonElement e : feeds.getAsJsonArray("feeds")) {
            JsonObject post = e.getAsJsonObject();
            post.addProperty("time", start - post.remove("ageHours").getAsLong() * 3600);
            posts.add(0, post);
        }
        JsonObject groups = new JsonObject();
        groups.add("groupList", feeds.get("groups"));
        server.route("/group/getgroupinfo", call -> MokuServer.ok(groups));
        server.route("/feeds/groupInfo", call -> MokuServer.ok(groups));
        server.route("/feeds/needRefresh", call -> MokuServer.ok(feedList(posts, feeds, Long.MAX_VALUE)));
        server.route("/feeds/refresh", call -> MokuServer.ok(feedList(posts, feeds, Long.MAX_VALUE)));
        server.route("/feeds/more", call -> MokuServer.ok(feedList(posts, feeds, call.intParam("nodeId"))));
        server.route("/feeds/upload", call -> {
            JsonObject post = new JsonObject();
            post.addProperty("gid", call.intParam("gid"));
            post.addProperty("nodeId", server.store.nextId());
            post.addProperty("time", System.currentTimeMillis() / 1000);
            JsonObject info = new JsonObject();
            info.addProperty("desc", call.param("text"));
            info.add("thumbnail", new JsonArray());
            info.add("image", new JsonArray());
            post.add("info", info);
            posts.add(0, post);
            JsonObject done = new JsonObject();
            done.addProperty("res", true);
            return MokuServer.ok(done);
        });
    }

    /** The text parts of a multipart body as form fields; file parts are left out. */
    static void multipart(String type, byte[] body, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find() || part.substring(0, head).contains("filename=")) {
                continue;
            }
            String value = part.substring(head + 4);
            value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    static String uid(MokuServer.Call call) {
        String uid = call.param("uid");
        return uid == null ? "" : uid;
    }

    static MokuServer.Answer refused(JsonObject data, String message) {
        data.addProperty("message", message);
        return MokuServer.ok(data);
    }

    /** The catalogue as the older template list reads it: classes, their template ids, the templates. */
    static JsonObject templates(JsonObject catalogue, List<String> unlocked) {
        JsonObject template = new JsonObject();
        template.add("class", catalogue.get("class"));
        JsonObject projects = catalogue.getAsJsonObject("projects").deepCopy();
        JsonArray mine = new JsonArray();
        if (unlocked != null) {
            for (String id : unlocked) {
                mine.add(id);
            }
        }
        projects.add("我的专属", mine);
        template.add("projects", projects);
        template.add("templates", catalogue.get("templates"));
        return template;
    }

    static JsonObject copyWrite(JsonArray all, long after) {
        JsonArray text = new JsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("nodeId").getAsLong() > after) {
                text.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("clean", "0");
        result.add("text", text);
        return result;
    }

    /** Posts older than the post before (its nodeId), at most ten. */
    static JsonObject feedList(List<JsonObject> posts, JsonObject feeds, long before) {
        JsonArray list = new JsonArray();
        for (JsonObject post : posts) {
            if (post.get("nodeId").getAsLong() < before && list.size() < 10) {
                list.add(post);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("needClear", false);
        result.add("feedsList", list);
        result.add("groupList", feeds.get("groups"));
        return result;
    }
}
