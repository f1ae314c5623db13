/*
 * Part of the backend stand-in (see MokuServer): the answers of the app's start — advert, home,
 * system messages, the login check, the update record, purchased items and the statistics.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class StartApi {

    static void register(final MokuServer server) throws java.io.IOException {
        final Store store = server.store;
        server.route("/Acme/Admin/interface/advert/advert.json", call -> MokuServer.ok(MokuServer.seed("advert.json")));
        server.route("/Acme/Admin/interface/home/android/home.json", call -> MokuServer.ok(MokuServer.seed("home.json")));
        server.route("/Acme/Admin/interface/update/update.json",
                call -> MokuServer.ok(store.update != null ? store.update : MokuServer.seed("update.json")));
        // system messages newer than "times" (seconds); their own times are milliseconds, the seed's
        // ages count from the server's start
        long start = System.currentTimeMillis();
        for (com.google.gson.JsonElement seed : MokuServer.seed("messages.json").getAsJsonArray()) {
            JsonObject message = seed.getAsJsonObject();
            message.addProperty("time", String.valueOf(start - message.remove("ageHours").getAsLong() * 3600000));
            store.messages.add(message);
        }
        server.route("/message_api/jsonMessage.json", call -> {
            long since = Long.parseLong(call.param("times")) * 1000;
            JsonArray messages = new JsonArray();
            for (JsonObject message : store.messages) {
                if (Long.parseLong(message.get("time").getAsString()) >= since) {
                    messages.add(message);
                }
            }
            return MokuServer.ok(messages);
        });
        // the login check: a known account is still signed in
        server.route("/user_api/getUserInfo.json", call -> {
            JsonObject user = store.user(call.intParam("userid"));
            if (user == null) {
                JsonObject gone = new JsonObject();
                gone.addProperty("userid", call.intParam("userid"));
                gone.addProperty("loginState", 0);
                return MokuServer.ok(gone);
            }
            return MokuServer.ok(withoutPassword(user));
        });
        server.route("/tool_feeds_api/buyFeeds.json", call -> {
            int userid = call.intParam("userid");
            JsonObject bought = new JsonObject();
            for (String kind : new String[]{"watermark", "sticker", "puzzle", "font", "template"}) {
                bought.add(kind, MokuServer.GSON.toJsonTree(store.bought(userid, kind)));
            }
            return MokuServer.ok(bought);
        });
        // the app's event counters: each row it sends is kept with its user
        server.route("/tally/custom_redis_api/customEvent.json", call -> {
            if (call.data.has("detailed")) {
                for (com.google.gson.JsonElement row : call.data.getAsJsonArray("detailed")) {
                    JsonObject kept = row.getAsJsonObject().deepCopy();
                    kept.addProperty("userid", call.intParam("userid"));
                    store.customEvents.add(kept);
                }
            }
            return MokuServer.ok(new JsonObject());
        });
        server.route("/static/save", call -> MokuServer.json(new JsonObject()));
    }

    static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
