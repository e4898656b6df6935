// Part of the stand-in for the app's backend: the goods and their lists.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shopserver.ShopServer.Req;

class GoodsApi {

    static void routes() {
        ShopServer.get("/yxrweb/core/queryHotIndexGoods", false, GoodsApi::hot);
        ShopServer.post("/yxrweb/douYin/getAdvListApp", true, GoodsApi::posters);
        ShopServer.post("/yxrweb/goods/queryGodosDetail", false, GoodsApi::detail);
        ShopServer.get("/yxrweb/goodsComment/getGoodsComment", false, r -> {
            List<JsonObject> rows = comments(r, "0");
            return rows.subList(0, Math.min(3, rows.size()));
        });
        ShopServer.get("/yxrweb/goodsComment/getCommentCount", false, GoodsApi::counts);
        ShopServer.get("/yxrweb/goodsComment/getTagNames", false, GoodsApi::tagNames);
        ShopServer.get("/yxrweb/goodsComment/getGoodsCommentAllPage", false,
                r -> Store.page(comments(r, r.param("type")), r.page("page"), 10));
        ShopServer.get("/yxrweb/goodsComment/commentGiveLike", true, GoodsApi::like);
        ShopServer.post("/yxrweb/core/share/detail", false, GoodsApi::shareComment);
        ShopServer.post("/yxrweb/goodsTag/queryGoodsTagList", false, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : ShopServer.store().where("goodsTags", "type", r.require("type"))) {
                rows.add(Store.pick(t, "id", "name"));
            }
            return rows;
        });
        ShopServer.post("/yxrweb/goodsComment/saveCommentReport", true, GoodsApi::report);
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
        return Store.page(rows, r.page("pageNum"), 10);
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

    static JsonObject goods(String goodsId) {
        JsonObject g = ShopServer.store().find("goods", "goodsId", goodsId);
        if (g == null) {
            throw new ShopServer.Refused("商品不存在");
        }
        return g;
    }

    /** The goods row and its SKU of this id, or null. */
    static JsonObject[] sku(String skuId) {
        for (JsonObject g : ShopServer.store().table("goods")) {
            for (JsonElement s : g.getAsJsonArray("goodsSkus")) {
                if (Store.str(s.getAsJsonObject(), "skuId").equals(skuId)) {
                    return new JsonObject[]{g, s.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** Product: the GoodBean (brandGoodsNum = sales), the SKUs, pictures, video and rank. */
    private static Object detail(Req r) {
        JsonObject g = goods(r.require("goodsId"));
        JsonObject o = Store.pick(g, "goodsSkus", "bannerImgs", "videoImgs", "detailImgs", "seqNum");
        JsonObject d = summary(g);
        d.add("brandGoodsNum", g.get("salesNum"));
        o.add("goodsDetail", d);
        return o;
    }

    private static JsonObject comment(String id) {
        JsonObject c = ShopServer.store().find("goodsComments", "id", id);
        if (c == null) {
            throw new ShopServer.Refused("评价不存在");
        }
        return c;
    }

    private static boolean has(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e != null && (e.isJsonArray() ? e.getAsJsonArray().size() > 0 : !Store.str(row, key).isEmpty());
    }

    private static JsonArray likes(JsonObject c) {
        if (!c.has("likeUserIds")) {
            c.add("likeUserIds", new JsonArray());
        }
        return c.getAsJsonArray("likeUserIds");
    }

    /**
     * The approved reviews (status 1 or none) of the request's goods as PingjiaBean, newest first: of type 0 all,
     * 1 with pictures, 2 with a video, and with the tag tagId (0 any).
     */
    private static List<JsonObject> comments(Req r, String type) {
        String tag = r.param("tagId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : ShopServer.store().where("goodsComments", "goodsId", r.require("goodsId"))) {
            boolean ofTag = tag.isEmpty() || tag.equals("0") || has(c, "tagIds") && c.getAsJsonArray("tagIds").contains(new JsonPrimitive(Long.parseLong(tag)));
            if ((!c.has("status") || Store.str(c, "status").equals("1")) && ofTag
                    && (type.equals("1") ? has(c, "mediaUrls") : !type.equals("2") || has(c, "videoUrl"))) {
                JsonObject o = Store.pick(c, "id", "content", "userName", "headerImgUrl", "createTime", "mediaUrls", "videoUrl", "videoImgUrl", "lookNum");
                o.addProperty("likeNum", likes(c).size());
                o.addProperty("ifLike", r.user != null && likes(c).contains(new JsonPrimitive(r.userId())));
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
        return rows;
    }

    /** EvaluateBean: how many reviews in all, with pictures, with a video. */
    private static Object counts(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("all", comments(r, "0").size());
        o.addProperty("pic", comments(r, "1").size());
        o.addProperty("video", comments(r, "2").size());
        return o;
    }

    /** The review tags (goodsTags type 0) found among the reviews of the tab tagType. */
    private static Object tagNames(Req r) {
        Set<String> used = new HashSet<>();
        for (JsonObject c : comments(r, r.param("tagType"))) {
            JsonObject row = comment(Store.str(c, "id"));
            if (has(row, "tagIds")) {
                row.getAsJsonArray("tagIds").forEach(t -> used.add(t.getAsString()));
            }
        }
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject t : ShopServer.store().where("goodsTags", "type", "0")) {
            if (used.contains(Store.str(t, "id"))) {
                tags.add(Store.pick(t, "id", "name"));
            }
        }
        return tags;
    }

    /** Likes the review, or takes the user's like back: one like per user. Answers the number of likes. */
    private static Object like(Req r) {
        JsonArray likes = likes(comment(r.require("commentId")));
        JsonPrimitive me = new JsonPrimitive(r.userId());
        if (!likes.remove(me)) {
            likes.add(me);
        }
        return likes.size();
    }

    /** ShareBean of a review (type 22), an image share: the review's first picture, else its good's image. */
    private static Object shareComment(Req r) {
        if (!r.param("type").equals("22")) {
            throw new ShopServer.Refused("不支持的分享类型");
        }
        JsonObject c = comment(r.require("dataId"));
        JsonObject g = goods(Store.str(c, "goodsId"));
        JsonObject o = new JsonObject();
        o.addProperty("title", Store.str(g, "goodsName") + "的评价");
        o.addProperty("des", Store.str(c, "content"));
        o.addProperty("linkUrl", "http://h5.shop.example/comment/commentDetail?id=" + Store.str(c, "id"));
        JsonArray media = c.has("mediaUrls") ? c.getAsJsonArray("mediaUrls") : new JsonArray();
        o.add("imgUrl", media.size() > 0 ? media.get(0) : g.get("imgUrl"));
        return o;
    }

    /** Keeps a report of a review: its reason (required) and the chosen report tags (tagIds "[0,2,]": positions). */
    private static Object report(Req r) {
        comment(r.require("commentId"));
        if (r.param("reason").trim().isEmpty()) {
            throw new ShopServer.Refused("请输入举报内容");
        }
        List<JsonObject> tags = ShopServer.store().where("goodsTags", "type", "1");
        JsonArray tagIds = new JsonArray();
        for (String p : r.param("tagIds").replaceAll("[\\[\\] ]", "").split(",")) {
            if (!p.isEmpty()) {
                tagIds.add(tags.get(Integer.parseInt(p)).get("id"));
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("commentId", r.param("commentId"));
        row.addProperty("userId", r.userId());
        row.addProperty("reason", r.param("reason"));
        row.add("tagIds", tagIds);
        ShopServer.store().insert("commentReports", row);
        return "举报成功";
    }

    /** The GoodBean part of a goods row. */
    static JsonObject summary(JsonObject g) {
        return Store.pick(g, "goodsId", "goodsName", "description", "imgUrl", "bigImgUrl", "specialTag", "appPrice",
                "marketPrice", "minPrice", "maxPrice", "salesNum", "ifHot", "ifNew", "type");
    }
}
