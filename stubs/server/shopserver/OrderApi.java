// Part of the stand-in for the app's backend: my orders (list, detail, cancel, delete, counts) and their evaluations.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopServer.Refused;
import shopserver.ShopServer.Req;

class OrderApi {

    static void routes() {
        ShopServer.post("/yxrweb/trade/queryPageTrade", true, OrderApi::page);
        ShopServer.post("/yxrweb/trade/queryDetailByTradeId", true, OrderApi::detail);
        ShopServer.post("/yxrweb/trade/cancleTrade", true, OrderApi::cancel);
        ShopServer.post("/yxrweb/trade/delTrade", true, OrderApi::delete);
        ShopServer.get("/yxrweb/trade/findTradeCount", true, OrderApi::count);
        ShopServer.post("/yxrweb/goodsComment/saveGoodsComment", true, OrderApi::saveComments);
        ShopServer.post("/yxrweb/goodsComment/getGoodsCommentByUserIdAndTradeId", true, OrderApi::myComments);
    }

    /** Type 1: the user's orders; type 2: those of the users they invited. Newest first, by status (0 all). */
    private static Object page(Req r) {
        boolean shared = "2".equals(r.param("type"));
        String status = r.param("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : ShopServer.store().table("orders")) {
            if (visible(r, o, shared) && (status.isEmpty() || "0".equals(status) || status.equals(Store.str(o, "status")))) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject o : rows) {
            beans.add(bean(o, shared));
        }
        return Store.page(beans, r.page("pageNum"), 10);
    }

    private static Object detail(Req r) {
        boolean shared = "2".equals(r.param("type"));
        JsonObject o = ShopServer.store().find("orders", "tradeId", r.require("tradeId"));
        if (o == null || !visible(r, o, shared)) {
            throw new Refused("订单不存在");
        }
        return bean(o, shared);
    }

    /** Only an unpaid order; its SKU stock and its coupon come back. */
    private static Object cancel(Req r) {
        JsonObject o = own(r);
        if (o.get("status").getAsInt() != 1) {
            throw new Refused("只能取消待付款的订单");
        }
        o.addProperty("status", 5);
        for (JsonElement g : o.getAsJsonArray("goodsList")) {
            JsonObject[] gs = GoodsApi.sku(Store.str(g.getAsJsonObject(), "skuId"));
            if (gs != null) {
                gs[1].addProperty("stock", gs[1].get("stock").getAsInt() + g.getAsJsonObject().get("sellCount").getAsInt());
            }
        }
        for (JsonObject c : ShopServer.store().where("userCoupons", "tradeNo", Store.str(o, "tradeNo"))) {
            c.addProperty("used", false);
            c.addProperty("tradeNo", "");
        }
        return true;
    }

    private static Object delete(Req r) {
        JsonObject o = own(r);
        int status = o.get("status").getAsInt();
        if (status != 2 && status != 5) {
            throw new Refused("只能删除已完成或已取消的订单");
        }
        o.addProperty("deleted", true);
        return true;
    }

    /** Badges: unpaid, to ship, shipped, and the transfers received. */
    private static Object count(Req r) {
        int[] n = new int[6];
        for (JsonObject o : ShopServer.store().table("orders")) {
            if (visible(r, o, false)) {
                n[o.get("status").getAsInt()]++;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("notPayNum", n[1]);
        c.addProperty("notSendNum", n[3]);
        c.addProperty("takeNum", n[4]);
        c.addProperty("ifSndCount", ShopServer.store().where("warehouseMoves", "userId", String.valueOf(r.userId())).stream()
                .filter(m -> m.get("addStock").getAsInt() > 0).count());
        return c;
    }

    /** One review per good that has text (a good with media but no text refuses all), kept for review (status 0). */
    private static Object saveComments(Req r) {
        JsonObject o = own(r);
        if (o.get("status").getAsInt() != 2 || o.get("ifComment").getAsBoolean()) {
            throw new Refused("该订单不能评价");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(r.require("goodsCommentVo")).getAsJsonArray()) {
            JsonObject vo = e.getAsJsonObject();
            String content = Store.str(vo, "content").trim();
            JsonArray media = vo.has("mediaUrls") ? vo.getAsJsonArray("mediaUrls") : new JsonArray();
            boolean hasMedia = media.size() > 0 || !Store.str(vo, "videoUrl").isEmpty();
            if (content.isEmpty() && hasMedia) {
                throw new Refused("请输入您的评价");
            }
            if (!content.isEmpty()) {
                JsonObject c = Store.pick(vo, "goodsId", "goodsSkuId", "content", "videoUrl");
                JsonArray tags = new JsonArray();
                if (vo.has("tagIds")) {
                    vo.getAsJsonArray("tagIds").forEach(t -> tags.add(t.getAsLong()));
                }
                c.add("tagIds", tags);
                c.add("mediaUrls", media);
                c.add("tradeId", o.get("tradeId"));
                c.addProperty("userId", r.userId());
                c.add("userName", r.user.get("nickName"));
                c.add("headerImgUrl", r.user.get("headUrl"));
                c.addProperty("createTime", System.currentTimeMillis() / 1000);
                c.addProperty("videoImgUrl", "");
                c.addProperty("lookNum", 0);
                c.add("likeUserIds", new JsonArray());
                c.addProperty("status", 0);
                rows.add(c);
            }
        }
        if (rows.isEmpty()) {
            throw new Refused("请输入您的评价");
        }
        for (JsonObject c : rows) {
            ShopServer.store().insert("goodsComments", c);
        }
        o.addProperty("ifComment", true);
        return true;
    }

    /** The user's reviews of one order (PingjiaBean) with their review status and the good reviewed. */
    private static Object myComments(Req r) {
        JsonObject o = own(r);
        JsonArray list = new JsonArray();
        for (JsonObject c : ShopServer.store().where("goodsComments", "tradeId", Store.str(o, "tradeId"))) {
            if (c.get("userId").getAsLong() != r.userId()) {
                continue;
            }
            JsonObject p = Store.pick(c, "id", "content", "userName", "headerImgUrl", "createTime", "videoUrl", "videoImgUrl",
                    "lookNum", "mediaUrls");
            p.addProperty("likeNum", c.getAsJsonArray("likeUserIds").size());
            p.addProperty("status", c.has("status") ? c.get("status").getAsInt() : 1);
            for (JsonElement g : o.getAsJsonArray("goodsList")) {
                if (Store.str(g.getAsJsonObject(), "skuId").equals(Store.str(c, "goodsSkuId"))) {
                    p.add("commentGoodsDto", g);
                }
            }
            list.add(p);
        }
        return list;
    }

    private static boolean visible(Req r, JsonObject o, boolean shared) {
        if (o.has("deleted") && o.get("deleted").getAsBoolean()) {
            return false;
        }
        if (!shared) {
            return o.get("userId").getAsLong() == r.userId();
        }
        JsonObject buyer = ShopServer.store().find("users", "id", Store.str(o, "userId"));
        return buyer != null && Store.str(buyer, "parentId").equals(String.valueOf(r.userId()));
    }

    /** The user's own order of param tradeId. */
    private static JsonObject own(Req r) {
        JsonObject o = ShopServer.store().find("orders", "tradeId", r.require("tradeId"));
        if (o == null || !visible(r, o, false)) {
            throw new Refused("订单不存在");
        }
        return o;
    }

    /** An orders row as OrderBean. */
    private static JsonObject bean(JsonObject o, boolean shared) {
        JsonObject b = Store.pick(o, "tradeId", "tradeNo", "status", "realPayAmount", "ifComment", "ifHideBuy",
                "tradeGroupCreateId", "goodsList");
        b.addProperty("ifShareTrade", shared);
        return b;
    }
}
