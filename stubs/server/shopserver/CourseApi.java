// Part of the stand-in for the app's backend: courses, their tags, the user's access and study progress,
// evaluations with their labels, likes and reports.
package shopserver;

import static shopserver.ShopServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopServer.Refused;
import shopserver.ShopServer.Req;

class CourseApi {

    private static final String P = "/yxrweb/douyin/douyinCourseRelated/";

    static void routes() {
        ShopServer.post(P + "checkOfficialCourses", false, r -> {
            JsonObject c = store().find("courses", "official", "true");
            return c == null ? null : bean(c, r.user);
        });
        ShopServer.post(P + "queryCourseTags", false, r -> store().table("courseTags"));
        ShopServer.post(P + "queryListMemberMat", false, CourseApi::courses);
        ShopServer.post(P + "getMaterialLabelEval", true, CourseApi::details);
        ShopServer.post(P + "savaOrUpdateVideoLook", true, CourseApi::look);
        ShopServer.post(P + "queryEvaluatePage", true, CourseApi::evaluations);
        ShopServer.post(P + "saveEvaluateLike", true, r -> like(r, true));
        ShopServer.post(P + "cancelEvaluateLike", true, r -> like(r, false));
        ShopServer.post(P + "getEvaluateLabel", true, r -> labels(r.require("labelType")));
        ShopServer.post(P + "savaOrUpdateEvaluate", true, CourseApi::evaluate);
        ShopServer.post(P + "savaEvaluateReport", true, CourseApi::report);
    }

    /** A course as CourseListBean, with the user's access (buyStatus, memberStatus, message) and lookStatus. */
    private static JsonObject bean(JsonObject c, JsonObject user) {
        JsonObject b = Store.pick(c, "id", "title", "descri", "content", "coverUrl", "binnerCoverUrl", "lecturerUrl", "startDate",
                "viewsNum", "type");
        JsonObject member = user == null ? null : store().find("courseMembers", "userId", Store.str(user, "id"));
        b.addProperty("buyStatus", member == null ? 0 : 1);
        b.addProperty("memberStatus", member == null ? 0 : member.get("memberStatus").getAsInt());
        b.addProperty("message", member == null ? "您还未购买课程，购买后即可学习" : "您的会员已到期，续费后即可学习");
        JsonObject look = look(user, Store.str(c, "id"));
        b.addProperty("lookStatus", look == null ? 0 : look.get("lookStatus").getAsInt());
        return b;
    }

    private static JsonObject look(JsonObject user, String videoId) {
        return user == null ? null : store().find("videoLooks", "videoId", videoId, "userId", Store.str(user, "id"));
    }

    /** lookStatus 0 all, 1 not studied yet, 2 studied; type "0" every tag. */
    private static Object courses(Req r) {
        String type = r.param("type");
        String lookStatus = r.param("lookStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store().table("courses")) {
            JsonObject b = bean(c, r.user);
            boolean studied = b.get("lookStatus").getAsInt() == 2;
            if ((type.isEmpty() || type.equals("0") || type.equals(Store.str(c, "type")))
                    && (lookStatus.equals("1") ? !studied : !lookStatus.equals("2") || studied)) {
                rows.add(b);
            }
        }
        return Store.page(rows, r.page("pageNum"), 10);
    }

    private static JsonObject course(String id) {
        JsonObject c = store().find("courses", "id", id);
        if (c == null) {
            throw new Refused("课程不存在");
        }
        return c;
    }

    /** CourseDetailsBean: only for a user who bought the course and is a member; counts a view. */
    private static Object details(Req r) {
        JsonObject c = course(r.require("curriculumId"));
        JsonObject b = bean(c, r.user);
        if (b.get("buyStatus").getAsInt() != 1 || b.get("memberStatus").getAsInt() != 1) {
            throw new Refused(Store.str(b, "message"));
        }
        c.addProperty("viewsNum", c.get("viewsNum").getAsLong() + 1);
        JsonObject d = Store.pick(c, "title", "url", "isOpenSpeed");
        JsonObject look = look(r.user, Store.str(c, "id"));
        d.addProperty("lookStatus", look == null ? 0 : look.get("lookStatus").getAsInt());
        d.addProperty("lookTime", look == null ? 0 : look.get("lookTime").getAsLong());
        JsonArray labels = new JsonArray();
        for (JsonObject l : labels("1")) {
            JsonObject lb = new JsonObject();
            lb.add("id", l.get("id"));
            lb.add("labelName", l.get("label"));
            lb.addProperty("labelNum", store().where("evaluations", "labID", Store.str(l, "id")).stream()
                    .filter(e -> Store.str(e, "madID").equals(Store.str(c, "id"))).count());
            labels.add(lb);
        }
        d.add("lebalList", labels);
        return d;
    }

    /** Saves the position reached; a studied course (2) stays studied. */
    private static Object look(Req r) {
        String videoId = course(r.require("videoId")).get("id").getAsString();
        JsonObject l = look(r.user, videoId);
        if (l == null) {
            l = new JsonObject();
            l.addProperty("userId", r.userId());
            l.addProperty("videoId", videoId);
            l.addProperty("lookStatus", 1);
            store().table("videoLooks").add(l);
        }
        l.addProperty("lookStatus", Math.max(l.get("lookStatus").getAsInt(), Integer.parseInt(r.require("lookStatus"))));
        l.addProperty("lookTime", Long.parseLong(r.require("lookTime")));
        return "保存成功";
    }

    private static List<JsonObject> labels(String labelType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : store().where("evaluateLabels", "labelType", labelType)) {
            list.add(Store.pick(l, "id", "label"));
        }
        return list;
    }

    /** A course's evaluations (of one label unless labId is empty), newest first, with clickStatus 1 liked / 2 not. */
    private static Object evaluations(Req r) {
        String labId = r.param("labId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : store().where("evaluations", "madID", r.require("madId"))) {
            if (labId.isEmpty() || labId.equals(Store.str(e, "labID"))) {
                JsonObject b = Store.pick(e, "id", "madID", "labID", "userID", "evaluate", "createTime", "likeNum");
                JsonObject author = store().find("users", "id", Store.str(e, "userID"));
                b.add("nickName", author.get("nickName"));
                b.add("nickImgUrl", author.get("headUrl"));
                b.addProperty("clickStatus", liked(r, Store.str(e, "id")) == null ? 2 : 1);
                rows.add(b);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject e) -> e.get("createTime").getAsLong()).reversed());
        return Store.page(rows, r.page("pageNum"), 10);
    }

    private static JsonObject liked(Req r, String evaluateId) {
        return store().find("evaluateLikes", "evaluateId", evaluateId, "userId", String.valueOf(r.userId()));
    }

    /** A user's like counts once: liking twice or taking back a like not given is refused. */
    private static Object like(Req r, boolean give) {
        JsonObject e = store().find("evaluations", "id", r.require("evaluateId"));
        if (e == null) {
            throw new Refused("评价不存在");
        }
        JsonObject l = liked(r, Store.str(e, "id"));
        if (give == (l != null)) {
            throw new Refused(give ? "已点赞" : "还未点赞");
        }
        if (give) {
            l = new JsonObject();
            l.addProperty("userId", r.userId());
            l.add("evaluateId", e.get("id"));
            store().table("evaluateLikes").add(l);
        } else {
            store().table("evaluateLikes").remove(l);
        }
        e.addProperty("likeNum", e.get("likeNum").getAsInt() + (give ? 1 : -1));
        return give ? "点赞成功" : "已取消";
    }

    private static void checkLabel(String id, String labelType) {
        JsonObject l = store().find("evaluateLabels", "id", id);
        if (l == null || !Store.str(l, "labelType").equals(labelType)) {
            throw new Refused("标签不存在");
        }
    }

    /** One evaluation per user and course: a second one replaces the first. */
    private static Object evaluate(Req r) {
        String madId = course(r.require("madID")).get("id").getAsString();
        checkLabel(r.require("labID"), "1");
        JsonObject e = store().find("evaluations", "madID", madId, "userID", String.valueOf(r.userId()));
        if (e == null) {
            e = new JsonObject();
            e.addProperty("madID", madId);
            e.addProperty("userID", r.userId());
            e.addProperty("likeNum", 0);
            store().insert("evaluations", e);
        }
        e.addProperty("labID", r.param("labID"));
        e.addProperty("evaluate", r.require("evaluate"));
        e.addProperty("createTime", System.currentTimeMillis() / 1000);
        return "评价成功";
    }

    /** As the app sends it: evaluaId is the report label, labID the reported evaluation. */
    private static Object report(Req r) {
        checkLabel(r.require("evaluaId"), "2");
        if (store().find("evaluations", "id", r.require("labID")) == null) {
            throw new Refused("评价不存在");
        }
        JsonObject rep = new JsonObject();
        rep.addProperty("userId", r.userId());
        rep.addProperty("evaluateId", r.param("labID"));
        rep.addProperty("labelId", r.param("evaluaId"));
        rep.addProperty("reason", r.require("reason"));
        store().insert("evaluateReports", rep);
        return "举报成功";
    }
}
