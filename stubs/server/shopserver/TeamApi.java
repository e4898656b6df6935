// Part of the stand-in for the app's backend: my market (the team from the invite relations), members' remark names, electronic protocols.
package shopserver;

import static shopserver.ShopServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shopserver.ShopServer.Refused;
import shopserver.ShopServer.Req;

class TeamApi {

    static void routes() {
        ShopServer.post("/yxrweb/user/getMyTeam", true, TeamApi::myTeam);
        ShopServer.post("/yxrweb/user/getMyTeamDetailPage", true, TeamApi::members);
        ShopServer.post("/yxrweb/user/updateUserRemarkName", true, TeamApi::remark);
        ShopServer.post("/yxrweb/user/protocol/checkPopProtocol", true, TeamApi::popProtocol);
        ShopServer.post("/yxrweb/user/protocol/findStateCountMap", true, TeamApi::protocolCounts);
        ShopServer.post("/yxrweb/user/protocol/findByPage", true, TeamApi::protocols);
    }

    /** My team: the users I invited, then the users they invited. */
    private static List<JsonObject> team(JsonObject me) {
        List<JsonObject> team = new ArrayList<>(store().where("users", "parentId", Store.str(me, "id")));
        for (int i = 0, n = team.size(); i < n; i++) {
            team.addAll(store().where("users", "parentId", Store.str(team.get(i), "id")));
        }
        return team;
    }

    private static Set<String> ids(List<JsonObject> users) {
        Set<String> ids = new HashSet<>();
        for (JsonObject u : users) {
            ids.add(Store.str(u, "id"));
        }
        return ids;
    }

    /** ifBillVip "1": 短视频带货达人; otherwise "0": 注册用户. */
    private static boolean billVip(JsonObject u) {
        return "1".equals(Store.str(u, "ifBillVip"));
    }

    /** Today's paid orders (status 2, 3, 4) of these users, summed by realPayAmount; onlyCoupon: those paid with a coupon. */
    private static double sales(Set<String> userIds, boolean onlyCoupon) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        double sum = 0;
        for (JsonObject o : store().table("orders")) {
            if (userIds.contains(Store.str(o, "userId")) && "234".contains(Store.str(o, "status"))
                    && o.get("createTime").getAsLong() >= today && (!onlyCoupon || !Store.str(o, "couponId").isEmpty())) {
                sum += o.get("realPayAmount").getAsDouble();
            }
        }
        return sum;
    }

    /** TeamNewBean: cnt1 direct members, cnt0 indirect ones (invited by the direct ones); data[0] all, data[1] the 带货达人. */
    private static Object myTeam(Req r) {
        List<JsonObject> team = team(r.user);
        int direct = store().where("users", "parentId", Store.str(r.user, "id")).size();
        int vips = 0;
        for (JsonObject u : team) {
            vips += billVip(u) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("sales", sales(ids(team), false));
        o.addProperty("discountSales", String.format("%.2f", sales(ids(team), true)));
        o.addProperty("cnt1", direct);
        o.addProperty("cnt0", team.size() - direct);
        o.addProperty("total", team.size());
        o.add("userType", r.user.get("userType"));
        JsonArray data = new JsonArray();
        data.add(group(team.size(), "粉丝", ""));
        data.add(group(vips, "短视频带货达人", "1"));
        o.add("data", data);
        JsonObject parent = store().find("users", "id", Store.str(r.user, "parentId"));
        o.add("parentInfo", parent == null ? null : Store.pick(parent, "id", "nickName", "headUrl", "randomCode"));
        return o;
    }

    private static JsonObject group(int count, String title, String ifBillVip) {
        JsonObject g = new JsonObject();
        g.addProperty("team", count);
        g.addProperty("title", title);
        g.addProperty("ifBillVip", ifBillVip);
        return g;
    }

    /** MineModel {list of MyTeamTotalDetailnfo, hasNextPage}: index 1 holds only the 带货达人; key matches name, remark or mobile. */
    private static Object members(Req r) {
        String key = r.param("key");
        String vip = "1".equals(r.param("index")) ? "1" : r.param("ifBillVip");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : team(r.user)) {
            JsonObject m = member(r.userId(), u);
            if ((vip.isEmpty() || vip.equals(Store.str(m, "ifBillVip"))) && (key.isEmpty()
                    || (Store.str(m, "nickName") + "\n" + Store.str(m, "remarkName") + "\n" + Store.str(m, "mobile")).contains(key))) {
                rows.add(m);
            }
        }
        Comparator<JsonObject> by = Comparator.comparingLong(m -> m.get("acnt".equals(r.param("order")) ? "acnt" : "createTime").getAsLong());
        by = by.thenComparingLong(m -> m.get("id").getAsLong());
        rows.sort("asc".equals(r.param("sort")) ? by : by.reversed());
        return Store.page(rows, r.page("startindex"), Integer.parseInt(r.require("pagesize")));
    }

    private static JsonObject member(long owner, JsonObject u) {
        JsonObject m = Store.pick(u, "id", "nickName", "headUrl", "mobile", "randomCode", "userLeverStr", "createTime");
        m.addProperty("ifBillVip", billVip(u) ? "1" : "0");
        m.addProperty("acnt", store().where("users", "parentId", Store.str(u, "id")).size());
        m.addProperty("createDate", Store.time(u.get("createTime").getAsLong(), "yyyy-MM-dd"));
        JsonObject rm = store().find("remarks", "userId", String.valueOf(owner), "memberId", Store.str(u, "id"));
        if (rm != null) {
            m.add("remarkName", rm.get("remarkName"));
        }
        return m;
    }

    /** Keeps my remark name for one of my team's members. */
    private static Object remark(Req r) {
        String memberId = r.require("userId");
        String name = r.require("remarkName");
        if (!ids(team(r.user)).contains(memberId)) {
            throw new Refused("该用户不在您的市场中");
        }
        JsonObject rm = store().find("remarks", "userId", String.valueOf(r.userId()), "memberId", memberId);
        if (rm == null) {
            rm = new JsonObject();
            rm.addProperty("userId", r.userId());
            rm.addProperty("memberId", memberId);
            store().table("remarks").add(rm);
        }
        rm.addProperty("remarkName", name);
        return "修改成功";
    }

    /** My protocols as party A (ifpartyA "true") or as party B. */
    private static List<JsonObject> myProtocols(Req r, boolean partyA) {
        return store().where("protocols", partyA ? "partyAUserId" : "partyBUserId", String.valueOf(r.userId()));
    }

    /**
     * ProtocolStatus: popType 1 with protocolId when a protocol of mine as party B was rejected (to sign again);
     * popType 2 with userGrade when a user of grade 2 or more has none as party B yet (to sign one); else 0.
     */
    private static Object popProtocol(Req r) {
        JsonObject o = new JsonObject();
        List<JsonObject> mine = myProtocols(r, false);
        for (JsonObject p : mine) {
            if (p.get("state").getAsInt() == 2) {
                o.addProperty("popType", 1);
                o.addProperty("protocolId", Store.str(p, "id"));
            }
        }
        int grade = r.user.get("userType").getAsInt();
        if (mine.isEmpty() && grade >= 2) {
            o.addProperty("popType", 2);
            o.addProperty("userGrade", grade);
        }
        return o;
    }

    /** ProtocolStatus counts by state: 0 待审核, 1 审核通过, 2 审核驳回. */
    private static Object protocolCounts(Req r) {
        int[] counts = new int[3];
        for (JsonObject p : myProtocols(r, "true".equals(r.require("ifpartyA")))) {
            counts[p.get("state").getAsInt()]++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("waitCount", counts[0]);
        o.addProperty("passCount", counts[1]);
        o.addProperty("rejectCount", counts[2]);
        return o;
    }

    /** BasePage of ProtocolBean in one state, the newest first. */
    private static Object protocols(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : myProtocols(r, "true".equals(r.require("ifpartyA")))) {
            if (Store.str(p, "state").equals(r.require("state"))) {
                JsonObject b = Store.pick(p, "id", "title", "createTime", "auditTime");
                b.addProperty("partyAUserName", Store.str(store().find("users", "id", Store.str(p, "partyAUserId")), "nickName"));
                b.addProperty("partyBUserName", Store.str(store().find("users", "id", Store.str(p, "partyBUserId")), "nickName"));
                rows.add(b);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject b) -> b.get("createTime").getAsLong()).reversed());
        return Store.page(rows, r.page("pageNum"), 10);
    }
}
