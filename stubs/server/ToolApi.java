/*
 * Part of the backend stand-in (see MokuServer): the answers of the photo tool and collage screens —
 * fonts, text styles, sticker packages, seller watermarks and their layouts, the personal (paid)
 * stickers and watermarks, and the collage formats and backgrounds. Sticker zips and fonts are files
 * under data/files/tool; other pictures are placeholders.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ToolApi {

    static void register(final MokuServer server) throws java.io.IOException {
        server.route("/app/Admin/interface/font/font.json", call -> MokuServer.ok(MokuServer.seed("tool/fonts.json")));
        server.route("/app/Admin/interface/textcss/textcss.json", call -> MokuServer.ok(MokuServer.seed("tool/textcss.json")));
        server.route("/app/Admin/interface/sticker/sticker.json", call -> MokuServer.ok(MokuServer.seed("tool/stickers.json")));
        // the team's own stickers of the signed-in user: none here; other kinds pass on
        server.route("/tool_feeds_api/exclusive.json", call -> {
            if (!"STICKER".equals(call.param("type"))) {
                return null;
            }
            JsonObject data = new JsonObject();
            data.add("sticker", new JsonArray());
            data.add("template", new JsonArray());
            return MokuServer.ok(data);
        });
        final JsonElement watermarks = MokuServer.seed("tool/watermarks.json");
        server.route("/Admin/interface/watermark/watermark.json", call -> MokuServer.ok(watermarks));
        // each seller watermark's layout, at its downloadUrl
        for (JsonElement category : watermarks.getAsJsonArray()) {
            for (JsonElement mark : category.getAsJsonObject().getAsJsonArray("waterMark")) {
                final String id = mark.getAsJsonObject().get("id").getAsString();
                server.route("/" + mark.getAsJsonObject().get("downloadUrl").getAsString(), call -> {
                    JsonObject config = MokuServer.seed("tool/watermark-config.json").getAsJsonObject();
                    config.addProperty("waterid", id);
                    return MokuServer.ok(config);
                });
            }
        }
        // personal (paid) stickers and watermarks: one group of each kind, one item each, none free
        server.route("/home/wechat_business_api/typeGrouping.json", call -> {
            boolean sticker = "STICKER".equals(call.param("type"));
            if (!sticker && !"WATERMARK".equals(call.param("type"))) {
                return null;
            }
            JsonArray groups = new JsonArray();
            JsonObject group = new JsonObject();
            group.addProperty("id", sticker ? 91 : 92);
            group.addProperty("categoryName", sticker ? "个性贴纸" : "个性水印");
            groups.add(group);
            return MokuServer.ok(groups);
        });
        server.route("/home/wechat_business_api/chargeCommodity.json", call -> {
            if (call.intParam("id") != 91 && call.intParam("id") != 92) {
                return null;
            }
            JsonArray items = new JsonArray();
            if (call.intParam("page") <= 1) {
                int id = call.intParam("id") * 10 + 1;
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("name", "个性定制" + id);
                item.addProperty("thumbnailUrl", "tool/personal/" + id + "_s.png");
                item.addProperty("originalUrl", "tool/personal/" + id + ".png");
                item.addProperty("pageUrl", "tool/personal/" + id + ".png");
                item.addProperty("downloadUrl", "tool/personal/" + id + ".png");
                item.addProperty("chargeMode", "CHARGE");
                item.addProperty("sellPrice", 9.9);
                item.addProperty("vipPrice", 0.0);
                items.add(item);
            }
            return MokuServer.ok(items);
        });
        server.route("/App/Admin/interface/jigsawFormat/jigsawFormat.json", call -> MokuServer.ok(jigsawFormats()));
        server.route("/App/Admin/interface/jigsawBackground/jigsawBackground.json",
                call -> MokuServer.ok(MokuServer.seed("tool/backgrounds.json")));
    }

    /**
     * Collage formats on the 1080x1440 canvas: for 1 to 9 photos a free grid, the photos in rows of
     * up to three; for 2 photos also a charged one with the two side by side.
     */
    static JsonArray jigsawFormats() {
        JsonArray formats = new JsonArray();
        for (int n = 1; n <= 9; n++) {
            int columns = n == 1 ? 1 : n <= 4 ? 2 : 3;
            formats.add(format("jigsaw_8" + n + "1", n, columns, "FREE", "0.00"));
        }
        formats.add(format("jigsaw_822", 2, 1, "CHARGE", "3.00"));
        return formats;
    }

    private static JsonObject format(String id, int photos, int columns, String charge, String price) {
        JsonObject format = new JsonObject();
        format.addProperty("id", id);
        format.addProperty("downloadUrl", "tool/jigsaw/format" + id + ".png");
        JsonObject size = new JsonObject();
        size.addProperty("w", 1080);
        size.addProperty("h", 1440);
        format.add("photoSize", size);
        format.addProperty("charge", charge);
        format.addProperty("generalPrice", price);
        format.addProperty("memberPrice", "0.00");
        int rows = (photos + columns - 1) / columns;
        JsonArray cells = new JsonArray();
        for (int i = 0; i < photos; i++) {
            int w = 1080 / columns;
            int h = 1440 / rows;
            int x = i % columns * w;
            int y = i / columns * h;
            JsonObject frame = new JsonObject();
            frame.addProperty("modelX", x);
            frame.addProperty("modelY", y);
            frame.addProperty("modelW", w);
            frame.addProperty("modelH", h);
            JsonArray points = new JsonArray();
            int[][] corners = {{x, y}, {x, y + h}, {x + w, y + h}, {x + w, y}};
            for (int[] corner : corners) {
                JsonObject point = new JsonObject();
                point.addProperty("x", corner[0]);
                point.addProperty("y", corner[1]);
                points.add(point);
            }
            JsonObject cell = new JsonObject();
            cell.add("modelFrame", frame);
            cell.add("pointList", points);
            cells.add(cell);
        }
        format.add("originalUrl", cells);
        return format;
    }
}
