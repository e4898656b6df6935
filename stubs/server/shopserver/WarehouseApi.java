// Part of the stand-in for the app's backend: the cloud warehouse (stock from paid warehouse orders and transfers, its log).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Refused;
import shopserver.ShopServer.Req;

class WarehouseApi {

    static void routes() {
        ShopServer.get("/yxrweb/trade/warehouse/findPager", true, WarehouseApi::stock);
        ShopServer.post("/yxrweb/trade/warehouse/findTradeWarehouseBilllog", true, WarehouseApi::log);
        ShopServer.post("/yxrweb/trade/warehouse/searchTradeWarehouseByGoodsName", true, WarehouseApi::search);
        ShopServer.post("/yxrweb/user/getUserAccountByMobile", true, WarehouseApi::account);
        ShopServer.post("/yxrweb/trade/sure/createSndTrade", true, WarehouseApi::transfer);
    }

    /** The user's SKUs in the warehouse (OrderGoodBean), last moved first; realstock 1: only those in stock. */
    private static Object stock(Req r) {
        Map<String, JsonObject> skus = new LinkedHashMap<>();
        for (JsonObject m : moves(r.userId())) {
            JsonObject g = m.getAsJsonObject("goodsInfo");
            JsonObject s = Store.pick(g, "skuId", "goodsId", "skuName");
            s.add("goodsName", g.get("tradeName"));
            s.add("goodsImgurl", g.get("goodsImgUrl"));
            s.addProperty("realstock", Integer.parseInt(Store.str(m, "stock")));
            s.addProperty("giveRealstock", 0);
            s.addProperty("updateTime", Long.parseLong(Store.str(m, "createTime")));
            skus.remove(Store.str(g, "skuId"));
            skus.put(Store.str(g, "skuId"), s);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : skus.values()) {
            if (!"1".equals(r.param("realstock")) || s.get("realstock").getAsInt() > 0) {
                rows.add(0, s);
            }
        }
        return Store.page(rows, r.page("pageNum"), 10);
    }

    /** The movements (CloudWarehouseBean), newest first, of one goods or SKU when given. */
    private static Object log(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : moves(r.userId())) {
            JsonObject g = m.getAsJsonObject("goodsInfo");
            if ((r.param("goodsId").isEmpty() || r.param("goodsId").equals(Store.str(g, "goodsId")))
                    && (r.param("skuId").isEmpty() || r.param("skuId").equals(Store.str(g, "skuId")))) {
                rows.add(0, m);
            }
        }
        return Store.page(rows, r.page("pageNum"), 10);
    }

    /** The user's warehouse goods whose name holds the text (SearchSKUBean). */
    private static Object search(Req r) {
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        for (JsonObject m : moves(r.userId())) {
            JsonObject g = m.getAsJsonObject("goodsInfo");
            if (Store.str(g, "tradeName").contains(r.require("goodsName")) && !goods.containsKey(Store.str(g, "goodsId"))) {
                JsonObject b = Store.pick(g, "goodsId", "tradeName");
                b.add("goodsSkus", new JsonArray());
                goods.put(Store.str(g, "goodsId"), b);
            }
        }
        return new ArrayList<>(goods.values());
    }

    /** The name shown for the receiver of a transfer, or the text the dialog blocks on. */
    private static Object account(Req r) {
        JsonObject u = ShopServer.store().find("users", "mobile", r.require("mobile"));
        return u == null ? "用户不存在" : "收货人：" + Store.str(u, "nickName");
    }

    /** Moves units of the SKUs in createVo [{skuId, num}] to the user of mobile; refused past the stock. */
    private static Object transfer(Req r) {
        JsonObject to = ShopServer.store().find("users", "mobile", r.require("mobile"));
        if (to == null) {
            throw new Refused("用户不存在");
        }
        Map<String, Integer> stock = new HashMap<>();
        for (JsonObject m : moves(r.userId())) {
            stock.put(Store.str(m, "skuId"), Integer.parseInt(Store.str(m, "stock")));
        }
        JsonArray vo = JsonParser.parseString(r.require("createVo")).getAsJsonArray();
        for (JsonElement e : vo) {
            String skuId = Store.str(e.getAsJsonObject(), "skuId");
            int num = e.getAsJsonObject().get("num").getAsInt();
            if (num <= 0 || stock.getOrDefault(skuId, 0) < num) {
                throw new Refused("云仓库存不足");
            }
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : vo) {
            String skuId = Store.str(e.getAsJsonObject(), "skuId");
            int num = e.getAsJsonObject().get("num").getAsInt();
            move(r.userId(), skuId, -num, 3, "发货给" + Store.str(to, "nickName"), "", now);
            move(to.get("id").getAsLong(), skuId, num, 2, "收到" + Store.str(r.user, "nickName") + "的发货", Store.str(r.user, "mobile"), now);
        }
        return true;
    }

    private static void move(long userId, String skuId, int add, int reasonType, String title, String mobile, long time) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("skuId", skuId);
        m.addProperty("addStock", add);
        m.addProperty("reasonType", reasonType);
        m.addProperty("title", title);
        m.addProperty("mobile", mobile);
        m.addProperty("createTime", time);
        ShopServer.store().insert("warehouseMoves", m);
    }

    /**
     * The user's movements as CloudWarehouseBean, oldest first, each with the SKU's stock after it: the goods of
     * paid warehouse orders (takeType 2) in, transfers in and out.
     */
    static List<JsonObject> moves(long userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : ShopServer.store().where("orders", "userId", String.valueOf(userId))) {
            if (o.get("paid").getAsBoolean() && o.get("takeType").getAsInt() == 2) {
                for (JsonElement g : o.getAsJsonArray("goodsList")) {
                    JsonObject m = Store.pick(o, "tradeId", "tradeNo");
                    m.add("skuId", g.getAsJsonObject().get("skuId"));
                    m.add("addStock", g.getAsJsonObject().get("sellCount"));
                    m.addProperty("reasonType", 1);
                    m.addProperty("title", "云仓补货");
                    m.addProperty("createTime", Math.max(o.get("payTime").getAsLong(), o.get("createTime").getAsLong()));
                    rows.add(m);
                }
            }
        }
        for (JsonObject mv : ShopServer.store().where("warehouseMoves", "userId", String.valueOf(userId))) {
            rows.add(Store.pick(mv, "skuId", "addStock", "reasonType", "title", "mobile", "createTime"));
        }
        rows.sort(Comparator.comparingLong(m -> m.get("createTime").getAsLong()));
        Map<String, Integer> stock = new HashMap<>();
        for (JsonObject m : rows) {
            String skuId = Store.str(m, "skuId");
            stock.merge(skuId, m.get("addStock").getAsInt(), Integer::sum);
            m.addProperty("stock", String.valueOf(stock.get(skuId)));
            m.addProperty("createTime", Store.str(m, "createTime"));
            m.add("goodsInfo", goodsInfo(skuId));
        }
        return rows;
    }

    /** OrderGoodBean of a SKU. */
    private static JsonObject goodsInfo(String skuId) {
        JsonObject[] gs = GoodsApi.sku(skuId);
        JsonObject b = Store.pick(gs[0], "goodsId");
        b.addProperty("skuId", skuId);
        b.add("tradeName", gs[0].get("goodsName"));
        b.add("skuName", gs[1].get("skuName"));
        b.add("goodsImgUrl", gs[0].get("imgUrl"));
        return b;
    }
}
