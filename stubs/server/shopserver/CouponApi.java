// Part of the stand-in for the app's backend: the users' coupons (exchange codes, giving) and the goods lists they lead to.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopServer.Req;

class CouponApi {

    static void routes() {
        ShopServer.post("/yxrweb/coupon/getMyConpou", true, CouponApi::mine);
        ShopServer.post("/yxrweb/coupon/takeConpouByCode", true, CouponApi::exchange);
        ShopServer.post("/yxrweb/user/giveCouponToOther", true, CouponApi::give);
        ShopServer.get("/yxrweb/goods/queryEsByParam", false, CouponApi::search);
        ShopServer.get("/yxrweb/querySpcialListByPager", false, CouponApi::specials);
    }

    /** 1 used, 2 expired (endTime before today), else 0 unused. */
    static int status(JsonObject userCoupon) {
        if (userCoupon.get("used").getAsBoolean()) {
            return 1;
        }
        String today = Store.time(System.currentTimeMillis() / 1000, "yyyy.MM.dd");
        return Store.str(kind(userCoupon), "endTime").compareTo(today) < 0 ? 2 : 0;
    }

    /** The Coupon the app reads: the user's coupon id with the fields of its kind. */
    static JsonObject coupon(JsonObject userCoupon) {
        JsonObject c = Store.pick(kind(userCoupon), "couponId", "couponName", "displayName", "couponCategory", "discount",
                "amount", "couponTag", "canUseTip", "startTime", "endTime", "useOccasion");
        c.add("id", userCoupon.get("id"));
        return c;
    }

    static JsonObject kind(JsonObject userCoupon) {
        return ShopServer.store().find("coupons", "couponId", Store.str(userCoupon, "couponId"));
    }

    /** Gives the user, once per paid order of his, the coupons its goods bring (giftCouponId), tagged with its tradeNo. */
    static void grant(long userId) {
        for (JsonObject o : ShopServer.store().where("orders", "userId", String.valueOf(userId))) {
            if (!o.get("paid").getAsBoolean() || ShopServer.store().find("userCoupons", "giftTradeNo", Store.str(o, "tradeNo")) != null) {
                continue;
            }
            for (JsonElement e : o.getAsJsonArray("goodsList")) {
                JsonObject g = GoodsApi.goods(Store.str(e.getAsJsonObject(), "goodsId"));
                if (g.has("giftCouponId")) {
                    JsonObject uc = new JsonObject();
                    uc.addProperty("userId", userId);
                    uc.add("couponId", g.get("giftCouponId"));
                    uc.addProperty("used", false);
                    uc.addProperty("tradeNo", "");
                    uc.add("giftTradeNo", o.get("tradeNo"));
                    ShopServer.store().insert("userCoupons", uc);
                }
            }
        }
    }

    private static Object mine(Req r) {
        grant(r.userId());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject uc : ShopServer.store().where("userCoupons", "userId", String.valueOf(r.userId()))) {
            if (String.valueOf(status(uc)).equals(r.param("status"))) {
                rows.add(coupon(uc));
            }
        }
        return Store.page(rows, r.page("pageNum"), 10);
    }

    private static Object exchange(Req r) {
        JsonObject code = ShopServer.store().find("couponCodes", "code", r.require("tattedCode"));
        if (code == null) {
            throw new ShopServer.Refused("兑换码不存在");
        }
        if (code.has("userId")) {
            throw new ShopServer.Refused("兑换码已被使用");
        }
        code.addProperty("userId", r.userId());
        JsonObject uc = new JsonObject();
        uc.addProperty("userId", r.userId());
        uc.add("couponId", code.get("couponId"));
        uc.addProperty("used", false);
        uc.addProperty("tradeNo", "");
        ShopServer.store().insert("userCoupons", uc);
        return "兑换成功";
    }

    /** Moves the listed unused coupons of the user to the user with that mobile; all or none. */
    private static Object give(Req r) {
        JsonObject to = ShopServer.store().find("users", "mobile", r.require("mobile"));
        if (to == null) {
            throw new ShopServer.Refused("该手机号未注册");
        }
        if (to.get("id").getAsLong() == r.userId()) {
            throw new ShopServer.Refused("不能转赠给自己");
        }
        if (r.param("id").isEmpty()) {
            throw new ShopServer.Refused("请选择要转赠的优惠券");
        }
        List<JsonObject> given = new ArrayList<>();
        for (String id : r.param("id").split(",")) {
            JsonObject uc = ShopServer.store().find("userCoupons", "id", id);
            if (uc == null || uc.get("userId").getAsLong() != r.userId() || status(uc) != 0) {
                throw new ShopServer.Refused("优惠券不可转赠");
            }
            given.add(uc);
        }
        for (JsonObject uc : given) {
            uc.add("userId", to.get("id"));
        }
        return "转赠成功";
    }

    /** Goods of a coupon (couponId or couponPolicyId: its goodsIds, or all goods) or of a theme. */
    private static Object search(Req r) {
        String couponId = r.param("couponId").isEmpty() ? r.param("couponPolicyId") : r.param("couponId");
        JsonObject kind = ShopServer.store().find("coupons", "couponId", couponId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : ShopServer.store().table("goods")) {
            boolean ofCoupon = kind != null && (!kind.has("goodsIds") || kind.getAsJsonArray("goodsIds").contains(g.get("goodsId")));
            if (couponId.isEmpty() ? Store.str(g, "themeId").equals(r.require("themeId")) : ofCoupon) {
                rows.add(g);
            }
        }
        return sorted(r, rows, "pageNum");
    }

    private static Object specials(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : ShopServer.store().table("goods")) {
            if (g.has("ifSpecial") && g.get("ifSpecial").getAsBoolean()) {
                rows.add(g);
            }
        }
        return sorted(r, rows, "page");
    }

    /** Sort "xl" by sales, "price" by appPrice (order "1" ascending, else descending); others keep the table order. */
    private static Object sorted(Req r, List<JsonObject> rows, String pageKey) {
        String key = r.param("sort").equals("xl") ? "salesNum" : r.param("sort").equals("price") ? "appPrice" : null;
        if (key != null) {
            Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.get(key).getAsDouble());
            rows.sort(r.param("order").equals("1") ? by : by.reversed());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : rows) {
            list.add(GoodsApi.summary(g));
        }
        return Store.page(list, r.page(pageKey), 10);
    }
}
