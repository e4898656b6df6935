// Part of the stand-in for the app's backend: settling, creating and paying orders. Payment is billing: this
// stand-in takes no money, so no order becomes paid through it (only a test marks an order paid in the store).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import shopserver.ShopServer.Refused;
import shopserver.ShopServer.Req;

class TradeApi {

    private static final Random RANDOM = new Random();

    static void routes() {
        ShopServer.post("/yxrweb/trade/sure/queryBaseData", true, r -> {
            JsonObject w = new JsonObject();
            w.addProperty("warehouseName", "线上发货");
            w.add("shopCarDtos", array(lines(r, "createVo")));
            JsonObject o = new JsonObject();
            o.add("skuList", array(Collections.singletonList(w)));
            return o;
        });
        ShopServer.post("/yxrweb/coupon/countCouponsForBuy", true, r -> String.valueOf(coupons(r, lines(r, "tradeSkuVO"), true).size()));
        ShopServer.post("/yxrweb/coupon/queryTradeCanUserCoupons", true, r -> {
            List<JsonObject> lines = lines(r, "createVo");
            JsonObject o = new JsonObject();
            o.add("canUse", array(coupons(r, lines, true)));
            o.add("cannotUse", array(coupons(r, lines, false)));
            return o;
        });
        ShopServer.post("/yxrweb/trade/sure/getAmount", true, r -> amount(r, lines(r, "createVo")));
        ShopServer.post("/yxrweb/trade/sure/createTrade", true, TradeApi::create);
        ShopServer.post("/yxrweb/trade/sure/queryToPay", true, r -> toPay(r, order(r)));
        ShopServer.post("/yxrweb/trade/sure/sendSmsForPay", true, TradeApi::sendSms);
        ShopServer.post("/yxrweb/trade/sure/paySystemCachAmount", true, TradeApi::payByBalance);
        ShopServer.post("/yxrweb/trade/sure/getIfVipOrder", true, r -> {
            for (JsonElement e : order(r).getAsJsonArray("goodsList")) {
                if (Store.str(GoodsApi.goods(Store.str(e.getAsJsonObject(), "goodsId")), "ifVip").equals("true")) {
                    return true;
                }
            }
            return false;
        });
        ShopServer.post("/yxrweb/payment/getPrePayDetail", true, TradeApi::prePay);
        ShopServer.post("/yxrweb/trade/sure/tradeOrderQuery", true, r -> paid(order(r)) ? "1" : "0");
        ShopServer.post("/yxrweb/trade/getTradeIsBreakUp", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("ifBreakUp", false);
            o.addProperty("tradeId", Store.str(order(r), "tradeId"));
            return o;
        });
        ShopServer.post("/yxrweb/user/detail/checkPayProtocl", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("popType", unsigned(r) ? 2 : 0);
            o.addProperty("protocolId", "");
            o.add("userGrade", r.user.get("userType"));
            return o;
        });
        ShopServer.post("/yxrweb/coupon/getTradeMyConpou", true, r -> {
            CouponApi.grant(r.userId());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : ShopServer.store().where("userCoupons", "giftTradeNo", Store.str(order(r), "tradeNo"))) {
                rows.add(CouponApi.coupon(c));
            }
            return rows;
        });
    }

    /** Whether the user must sign his protocol before paying: a 达人 (ifBillVip "1") with none waiting or passed as party B. */
    private static boolean unsigned(Req r) {
        for (JsonObject p : ShopServer.store().where("protocols", "partyBUserId", String.valueOf(r.userId()))) {
            if (!Store.str(p, "state").equals("2")) {
                return false;
            }
        }
        return Store.str(r.user, "ifBillVip").equals("1");
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static double money(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static double num(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsDouble() : 0;
    }

    /** The SKU lines (TradeSkuVO JSON in the param key) as GoodSku rows with goodsId, num, lineAmount and goodsAmount (the saving). */
    private static List<JsonObject> lines(Req r, String key) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(r.require(key)).getAsJsonArray()) {
            JsonObject vo = e.getAsJsonObject();
            JsonObject[] gs = GoodsApi.sku(Store.str(vo, "skuId"));
            int n = vo.get("num").getAsInt();
            if (gs == null || n < 1) {
                throw new Refused(gs == null ? "商品已下架" : "购买数量有误");
            }
            JsonObject line = Store.pick(gs[1], "skuId", "goodsName", "skuName", "imgUrl", "price", "appPrice");
            line.add("goodsId", gs[0].get("goodsId"));
            line.addProperty("num", n);
            line.addProperty("lineAmount", money(num(line, "price") * n));
            line.addProperty("goodsAmount", money(Math.max(0, num(gs[0], "marketPrice") - num(line, "price")) * n));
            lines.add(line);
        }
        if (lines.isEmpty()) {
            throw new Refused("请选择商品");
        }
        return lines;
    }

    /** What the user coupon takes off these lines, or -1 when it can't be used on them (used, expired, other goods, below its minimum). */
    private static double off(JsonObject userCoupon, List<JsonObject> lines) {
        JsonObject k = CouponApi.coupon(userCoupon);
        JsonArray only = CouponApi.kind(userCoupon).getAsJsonArray("goodsIds");
        boolean forGoods = only == null;
        double sum = 0;
        for (JsonObject l : lines) {
            sum += num(l, "lineAmount");
            forGoods |= only != null && only.contains(l.get("goodsId"));
        }
        if (CouponApi.status(userCoupon) != 0 || !forGoods || sum < num(k, "amount")) {
            return -1;
        }
        double d = num(k, "discount");
        switch (k.get("couponCategory").getAsInt()) {
            case 1:
            case 7:
                return Math.min(d, sum);
            case 3:
                return money(sum * (1 - d));
            case 8:
                return sum;
            default:
                return 0;
        }
    }

    /** The user's unused coupons that can (or can't) be used on the lines. */
    private static List<JsonObject> coupons(Req r, List<JsonObject> lines, boolean usable) {
        CouponApi.grant(r.userId());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : ShopServer.store().where("userCoupons", "userId", String.valueOf(r.userId()))) {
            if (!c.get("used").getAsBoolean() && off(c, lines) >= 0 == usable) {
                rows.add(CouponApi.coupon(c));
            }
        }
        return rows;
    }

    /**
     * AmountSettleBean: goods sum, saving against the market price, the coupon (couponId: a user coupon id), the
     * user's balance and whether it may be used (not for virtual goods, type 2), the confirmation virtual goods need.
     */
    private static JsonObject amount(Req r, List<JsonObject> lines) {
        double sum = 0;
        double saved = 0;
        boolean virtual = false;
        for (JsonObject l : lines) {
            JsonObject g = GoodsApi.goods(Store.str(l, "goodsId"));
            sum += num(l, "lineAmount");
            saved += num(l, "goodsAmount");
            virtual |= num(g, "type") == 2;
        }
        double off = 0;
        String couponId = r.param("couponId");
        if (!couponId.isEmpty() && !couponId.equals("0")) {
            JsonObject c = ShopServer.store().find("userCoupons", "id", couponId);
            off = c == null || !Store.str(c, "userId").equals(String.valueOf(r.userId())) ? -1 : off(c, lines);
            if (off < 0) {
                throw new Refused("优惠券不可用");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("sumAmount", money(sum));
        o.addProperty("goodsAmountTotal", money(saved));
        o.addProperty("couponAmount", off);
        o.addProperty("sumPostage", 0);
        o.addProperty("totalAmount", money(sum - off));
        o.addProperty("realPayAmount", money(sum - off));
        o.add("cashAmount", MoneyApi.withAmounts(new JsonObject(), r.userId()).get("cashAmount"));
        o.addProperty("canUseCash", !virtual);
        o.addProperty("balancePayMsg", virtual ? "虚拟商品不支持余额抵扣" : "");
        o.addProperty("needPopSureStr", virtual ? "虚拟商品购买后不支持退款，请确认后再支付" : "");
        o.add("userGrade", r.user.get("userType"));
        o.addProperty("signAgree", unsigned(r));
        return o;
    }

    /**
     * Creates the order (status 1) from the lines, the coupon and the balance (ifUseSystemCash): the balance pays
     * min(balance, amount) and the rest is due; the stock is reduced, the coupon marked used. Nothing due: paid.
     */
    private static Object create(Req r) {
        List<JsonObject> lines = lines(r, "createVo");
        JsonObject a = amount(r, lines);
        boolean useCash = Boolean.parseBoolean(r.param("ifUseSystemCash"));
        if (a.get("signAgree").getAsBoolean() || useCash && !a.get("canUseCash").getAsBoolean()) {
            throw new Refused(useCash ? Store.str(a, "balancePayMsg") : "请先签订协议");
        }
        for (JsonObject l : lines) {
            if (num(GoodsApi.sku(Store.str(l, "skuId"))[1], "stock") < num(l, "num")) {
                throw new Refused(Store.str(l, "skuName") + "库存不足");
            }
        }
        JsonArray goodsList = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject[] gs = GoodsApi.sku(Store.str(l, "skuId"));
            JsonObject sku = gs[1];
            sku.addProperty("stock", sku.get("stock").getAsInt() - l.get("num").getAsInt());
            JsonObject item = Store.pick(l, "skuId", "goodsId", "goodsName", "skuName", "num");
            item.addProperty("skuId", Store.str(l, "skuId"));
            item.add("tradeName", l.get("goodsName"));
            item.addProperty("unit", "");
            item.add("goodsImgUrl", gs[0].get("imgUrl"));
            item.add("sellPrice", l.get("price"));
            item.add("sellCount", l.get("num"));
            goodsList.add(item);
        }
        long tradeId = 100001;
        for (JsonObject o : ShopServer.store().table("orders")) {
            tradeId = Math.max(tradeId, o.get("tradeId").getAsLong() + 1);
        }
        double total = num(a, "realPayAmount");
        double cash = useCash ? Math.min(num(a, "cashAmount"), total) : 0;
        boolean free = total == 0;
        JsonObject o = new JsonObject();
        o.addProperty("tradeId", tradeId);
        o.addProperty("tradeNo", "T" + tradeId);
        o.addProperty("userId", r.userId());
        o.addProperty("status", free ? 3 : 1);
        o.addProperty("paid", free);
        o.addProperty("payTime", 0);
        o.addProperty("createTime", System.currentTimeMillis() / 1000);
        o.addProperty("realPayAmount", money(total - cash));
        o.addProperty("couponId", r.param("couponId"));
        o.add("couponAmount", a.get("couponAmount"));
        o.addProperty("cashAmount", cash);
        o.addProperty("takeType", Integer.parseInt(r.require("takeType")));
        o.addProperty("ifComment", false);
        o.addProperty("ifHideBuy", false);
        o.addProperty("tradeGroupCreateId", 0);
        o.add("goodsList", goodsList);
        ShopServer.store().insert("orders", o);
        JsonObject c = ShopServer.store().find("userCoupons", "id", r.param("couponId"));
        if (c != null) {
            c.addProperty("used", true);
            c.addProperty("tradeNo", "T" + tradeId);
        }
        return toPay(r, o);
    }

    private static boolean paid(JsonObject order) {
        return order.get("paid").getAsBoolean();
    }

    /** The user's order of the param tradeNo; refused when there is none or it was cancelled. */
    private static JsonObject order(Req r) {
        JsonObject o = ShopServer.store().find("orders", "tradeNo", r.require("tradeNo"), "userId", String.valueOf(r.userId()));
        if (o == null || Store.str(o, "deleted").equals("true")) {
            throw new Refused("订单不存在");
        }
        if (o.get("status").getAsInt() == 5) {
            throw new Refused("订单已取消");
        }
        return o;
    }

    /**
     * CreateOrderBean: what is still due and how to pay it: ifCheckSms 3 paid, 1 the balance pays it all (SMS code),
     * 0 the rest by WeChat; the forced wait of its goods (waitSecond) and the seconds left to pay (30 min).
     */
    private static JsonObject toPay(Req r, JsonObject o) {
        JsonObject p = Store.pick(o, "tradeNo");
        double due = num(o, "realPayAmount");
        p.addProperty("amount", due);
        p.addProperty("ifCheckSms", paid(o) ? 3 : due == 0 ? 1 : 0);
        p.add("mobile", r.user.get("mobile"));
        int wait = 0;
        for (JsonElement e : o.getAsJsonArray("goodsList")) {
            wait = Math.max(wait, (int) num(GoodsApi.goods(Store.str(e.getAsJsonObject(), "goodsId")), "waitSecond"));
        }
        p.addProperty("showTimer", wait > 0);
        p.addProperty("waitSecond", wait);
        p.addProperty("payCountDown", Math.max(0, o.get("createTime").getAsLong() + 1800 - System.currentTimeMillis() / 1000));
        return p;
    }

    /** Sends the code that confirms a balance payment to the user's mobile (kept in sms, logged). */
    private static Object sendSms(Req r) {
        order(r);
        return LoginApi.sendCode(Store.str(r.user, "mobile"));
    }

    /** Balance payment after the SMS code: billing, so it answers unpaid unless the order is paid already. */
    private static Object payByBalance(Req r) {
        JsonObject o = order(r);
        LoginApi.checkCode(Store.str(r.user, "mobile"), r.param("captcha"));
        if (!paid(o)) {
            throw new Refused("支付未完成");
        }
        return 1;
    }

    /** WxPrePayBean of an unpaid order for WeChat (payType 8); the request goes to the WeChat app, which pays nothing here. */
    private static Object prePay(Req r) {
        JsonObject o = order(r);
        if (paid(o) || !r.param("payType").equals("8")) {
            throw new Refused(paid(o) ? "订单已支付" : "不支持的支付方式");
        }
        JsonObject p = new JsonObject();
        p.addProperty("appid", "wx-stand-in");
        p.addProperty("partnerid", "stand-in");
        p.addProperty("prepayid", "prepay-" + Store.str(o, "tradeNo"));
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", "stand-in");
        return p;
    }
}
