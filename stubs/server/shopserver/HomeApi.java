// Part of the stand-in for the app's backend: banners (themes by type) and the featured articles.
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer.Req;

class HomeApi {

    static void routes() {
        ShopServer.get("/yxrweb/goods/theme/findThemeListByType", false, HomeApi::themes);
        ShopServer.post("/yxrweb/goods/theme/findThemeListByType", false, HomeApi::themes);
        ShopServer.get("/yxrweb/douYin/getPopMaterial", false, r -> Store.page(ShopServer.store().where("articles", "type", r.require("type")),
                r.page("pageNum"), 10));
    }

    /** The banners (ActivityBean) of a theme type. */
    private static Object themes(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : ShopServer.store().where("themes", "type", r.require("type"))) {
            list.add(Store.pick(t, "imgUrl", "adrUrl"));
        }
        return list;
    }
}
