// Part of the stand-in for the app's backend: the goods and their lists.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopServer.Req;

class GoodsApi {

    static void routes() {
        ShopServer.get("/yxrweb/core/queryHotIndexGoods", false, GoodsApi::hot);
        ShopServer.post("/yxrweb/douYin/getAdvListApp", true, GoodsApi::posters);
    }

    /** Goods summaries (GoodBean), the hottest first (by sales). */
    private static Object hot(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : ShopServer.store().table("goods")) {
            if (g.get("ifHot").getAsBoolean()) {
                rows.add(summary(g));
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject g) -> g.get("salesNum").getAsInt()).reversed());
        return Store.page(rows, Integer.parseInt(r.param("pageNum").isEmpty() ? "1" : r.param("pageNum")), 10);
    }

    /** The posters of a site (PosterBean) with the user's share link, which carries the user's invite code. */
    private static Object posters(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject p : ShopServer.store().where("posters", "site", r.require("site"))) {
            list.add(Store.pick(p, "imageUrl"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("appsharelink", "http://h5.shop.example/share?nnInvite=" + Store.str(r.user, "randomCode"));
        o.add("list", list);
        return o;
    }

    /** The GoodBean part of a goods row. */
    static JsonObject summary(JsonObject g) {
        return Store.pick(g, "goodsId", "goodsName", "description", "imgUrl", "bigImgUrl", "specialTag", "appPrice",
                "marketPrice", "minPrice", "maxPrice", "salesNum", "ifHot", "ifNew", "type");
    }
}
