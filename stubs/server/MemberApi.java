/*
 * Part of the backend stand-in (see MokuServer): the answers of the VIP, payment and goods screens.
 * Orders are kept in the Store and stay unpaid: nothing here pays an order or makes a member.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MemberApi {

    static void register(final MokuServer server) throws java.io.IOException {
        final Store store = server.store;
        // the vip tab: privileges grid, member templates, sticker packages and watermarks
        server.route("/vip/vipPrivileges/getPrivilegesData.json", call -> MokuServer.ok(MokuServer.seed("member/privileges.json")));
        server.route("/vip/vipTemplet/getTempletData.json", call -> MokuServer.ok(MokuServer.seed("member/templates.json")));
        server.route("/vip/vipSticker/getStickerData.json", call -> MokuServer.ok(MokuServer.seed("member/stickers.json")));
        server.route("/vip/vipWaterMark/getWaterMarkData.json", call -> MokuServer.ok(MokuServer.seed("member/watermarks.json")));
        // each watermark's download: its configuration, named after it
        for (JsonElement element : MokuServer.seed("member/watermarks.json").getAsJsonArray()) {
            final JsonObject watermark = element.getAsJsonObject();
            server.route("/" + watermark.get("downloadUrl").getAsString(), call -> {
                JsonObject config = MokuServer.seed("member/watermark.json").getAsJsonObject();
                config.addProperty("waterid", watermark.get("id").getAsString());
                config.addProperty("originalUrl", "vip/watermark/" + watermark.get("id").getAsString() + ".png");
                return MokuServer.ok(config);
            });
        }

        // the member page of the web view; its buttons call the app's bridge (submitWebJs)
        server.route("/member/member.htm", call -> new MokuServer.Answer(200, "text/html; charset=utf-8",
                java.nio.file.Files.readAllBytes(new java.io.File(MokuServer.DATA, "member/member.htm").toPath())));

        // payment: an order for a known user and item, then the pay channel's order for it
        server.route("/pay/order_api/placeorder.json", call -> {
            String item = call.param("toolfeedsid");
            if (store.user(call.intParam("userid")) == null) {
                return MokuServer.fail(1, "用户不存在");
            }
            if (item == null || item.isEmpty()) {
                return MokuServer.fail(2, "商品不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("out_reade_no", "MK" + store.nextId());
            order.addProperty("userid", call.intParam("userid"));
            order.addProperty("toolfeedsid", item);
            order.addProperty("buyType", call.param("buyType"));
            order.addProperty("paid", false);
            store.orders.put(order.get("out_reade_no").getAsString(), order);
            JsonObject answer = new JsonObject();
            answer.addProperty("out_reade_no", order.get("out_reade_no").getAsString());
            return MokuServer.ok(answer);
        });
        server.route("/pay/order_api/newAlipay.json", call -> {
            JsonObject order = order(store, call);
            if (order == null) {
                return MokuServer.fail(3, "订单不存在");
            }
            // A real Alipay order string carries more fields and an RSA signature over them; this
            // one holds only the order number and a fixed sign text.
            return MokuServer.ok("app_id=stand-in&biz_content={\"out_trade_no\":\""
                    + order.get("out_reade_no").getAsString() + "\"}&sign=unsigned");
        });
        server.route("/pay/order_api/weixinpay.json", call -> {
            JsonObject order = order(store, call);
            if (order == null) {
                return MokuServer.fail(3, "订单不存在");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "WECHAT_APP_ID_PLACEHOLDER");
            pay.addProperty("partnerid", "stand-in");
            pay.addProperty("prepayid", "prepay-" + order.get("out_reade_no").getAsString());
            pay.addProperty("noncestr", String.valueOf(store.nextId()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("package", "Sign=WXPay");
            // WeChat app pay expects sign to be a digest of these fields made with the merchant
            // key; here it is a fixed text, and appid and partnerid are fixed values too.
            pay.addProperty("sign", "unsigned");
            return MokuServer.ok(pay);
        });

        // discount goods: ten a page by category ("专场": the goods with a coupon), and search
        server.route("/taoke/discount_goods_api/getDiscountGoodsInfo.json", call -> {
            String classify = call.param("classify");
            JsonArray matching = new JsonArray();
            for (JsonElement element : MokuServer.seed("member/goods.json").getAsJsonArray()) {
                JsonObject goods = element.getAsJsonObject();
                if ("专场".equals(classify) ? !goods.get("couponInfo").getAsString().isEmpty()
                        : goods.get("classify").getAsString().equals(classify)) {
                    matching.add(goods);
                }
            }
            return MokuServer.ok(page(matching, call.intParam("page"), 10));
        });
        server.route("/taoke/goods_api/getUrl.json", call -> {
            JsonObject url = new JsonObject();
            url.addProperty("Url", "专场");
            url.addProperty("flag", true);
            return MokuServer.ok(url);
        });
        server.route("/taoke/goods_api/GetGoodsMessage.json", call -> {
            String q = call.param("q");
            double low = price(call.param("start_price"), 0);
            double high = price(call.param("end_price"), Double.MAX_VALUE);
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement element : MokuServer.seed("member/goods.json").getAsJsonArray()) {
                JsonObject goods = element.getAsJsonObject();
                double price = Double.parseDouble(goods.get("zkFinalPrice").getAsString());
                if (q != null && (goods.get("title").getAsString().contains(q) || goods.get("classify").getAsString().equals(q))
                        && price >= low && price <= high) {
                    found.add(goods);
                }
            }
            if ("total_sales_des".equals(call.param("sort"))) {
                found.sort((a, b) -> b.get("volume").getAsInt() - a.get("volume").getAsInt());
            }
            return MokuServer.ok(page(MokuServer.GSON.toJsonTree(found).getAsJsonArray(), call.intParam("page_no"),
                    Math.max(1, call.intParam("page_size"))));
        });
    }

    /** The caller's own order named by out_reade_no, or null. */
    private static JsonObject order(Store store, MokuServer.Call call) {
        String number = call.param("out_reade_no");
        JsonObject order = number == null ? null : store.orders.get(number);
        return order != null && order.get("userid").getAsInt() == call.intParam("userid") ? order : null;
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray items = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < all.size() && items.size() < size; i++) {
            items.add(all.get(i));
        }
        return items;
    }

    private static double price(String text, double otherwise) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
