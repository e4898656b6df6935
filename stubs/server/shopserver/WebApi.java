// Part of the stand-in for the app's backend: the exams tab's list and the share details of the app's web pages.
package shopserver;

import com.google.gson.JsonObject;

import shopserver.ShopServer.Req;

class WebApi {

    static void routes() {
        ShopServer.get("/yxrweb/douYin/exam/getExamSubjectList", false, WebApi::exams);
        ShopServer.get("/yxrweb/core/share/detail", false, WebApi::shareDetail);
    }

    /** A page of exams (ExaminationBean: list of {id, examName, totalSubject}, hasNextPage). */
    private static Object exams(Req r) {
        return Store.page(ShopServer.store().table("exams"), r.page("pageNum"), Integer.parseInt(r.require("pageSize")));
    }

    /** ShareBean of a shared item; type 10: an article, its link carrying the invite code of a logged-in user. */
    private static Object shareDetail(Req r) {
        if (!"10".equals(r.require("type"))) {
            throw new ShopServer.Refused("暂不支持该分享");
        }
        JsonObject article = ShopServer.store().find("articles", "id", r.require("dataId"));
        if (article == null) {
            throw new ShopServer.Refused("文章不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", Store.str(article, "title"));
        o.addProperty("imgUrl", Store.str(article, "coverImg"));
        o.addProperty("linkUrl", "http://h5.shop.example/douyin/courseInfo?id=" + Store.str(article, "id")
                + (r.user == null ? "" : "&nnInvite=" + Store.str(r.user, "randomCode")));
        return o;
    }
}
