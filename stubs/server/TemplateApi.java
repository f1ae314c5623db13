/*
 * Part of the backend stand-in (see MokuServer): the answers of the template screens — the
 * categories, the team's exclusive templates, the personal (ordered) templates and each template's
 * JSON. The templates' pictures are the server's placeholders; seed in data/template.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class TemplateApi {

    static final int PAGE_SIZE = 10;

    static void register(final MokuServer server) throws java.io.IOException {
        final Store store = server.store;
        final JsonElement categories = MokuServer.seed("template/categories.json");
        server.route("/App/Admin/interface/template/template.json", call -> MokuServer.ok(categories));
        server.route("/app/Admin/interface/template/template.json", call -> MokuServer.ok(categories));
        // each template's JSON, at its downloadUrl on any of the file hosts
        for (String model : new String[]{"poster", "long"}) {
            final JsonElement json = MokuServer.seed("template/json/" + model + ".json");
            server.route("/template/json/" + model + ".json", call -> MokuServer.json(json));
        }
        // the exclusive templates of the teams (CloudApi) an account is in, one group a team; other kinds pass on
        final JsonObject exclusive = MokuServer.seed("template/exclusive.json").getAsJsonObject();
        server.route("/tool_feeds_api/exclusive.json", call -> {
            if (!"TEMPLET".equals(call.param("type"))) {
                return null;
            }
            if (store.user(call.intParam("userid")) == null) {
                return MokuServer.fail(1001, "用户不存在");
            }
            JsonArray groups = new JsonArray();
            for (JsonObject team : CloudApi.teamsOf(store, call.intParam("userid"))) {
                JsonElement templates = exclusive.get(team.get("id").getAsString());
                groups.add(templates != null ? templates : new JsonArray());
            }
            JsonObject data = new JsonObject();
            data.add("templet", groups);
            return MokuServer.ok(data);
        });
        // personal templates: the categories, then pages of PAGE_SIZE templates of one category
        final JsonObject personal = MokuServer.seed("template/personal.json").getAsJsonObject();
        server.route("/home/wechat_business_api/typeGrouping.json",
                call -> "TEMPLET".equals(call.param("type")) ? MokuServer.ok(personal.get("categories")) : null);
        server.route("/home/wechat_business_api/chargeCommodity.json", call -> {
            JsonObject byCategory = personal.getAsJsonObject("templates");
            if (call.param("id") == null || !byCategory.has(call.param("id"))) {
                return null;
            }
            JsonArray all = byCategory.getAsJsonArray(call.param("id"));
            JsonArray page = new JsonArray();
            int from = (Math.max(call.intParam("page"), 1) - 1) * PAGE_SIZE;
            for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
                page.add(all.get(i));
            }
            return MokuServer.ok(page);
        });
    }
}
