// Part of the stand-in for the app's backend: SMS codes, login and registration, invite codes, profile, logout, version check.
package shopserver;

import static shopserver.ShopServer.store;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import shopserver.ShopServer.Refused;
import shopserver.ShopServer.Req;

class LoginApi {

    private static final long SMS_TTL_MS = 5 * 60 * 1000;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Random RANDOM = new Random();

    static void routes() {
        ShopServer.post("/yxrweb/user/sendSms", false, LoginApi::sendSms);
        ShopServer.post("/yxrweb/douYin/uesr/checkSms", false, r -> checkCode(r.require("mobile"), r.param("smscode")) != null);
        ShopServer.post("/yxrweb/douYin/uesr/userregister", false, LoginApi::register);
        ShopServer.post("/yxrweb/base/getParCode", false, r -> store().where("parCodes", "type", r.require("type")));
        ShopServer.post("/yxrweb/douYin/uesr/getUserInfoByRandomCode", false, LoginApi::inviter);
        ShopServer.get("/yxrweb/douYin/uesr/getDyUserInfo", true, r -> MoneyApi.withAmounts(Store.pick(r.user,
                "headUrl", "mobile", "nickName", "randomCode", "userLeverStr", "userType"), r.userId()));
        ShopServer.post("/yxrweb/douYin/uesr/logout", true, LoginApi::logout);
        ShopServer.get("/yxrweb/base/queryCoreSysVer", false, LoginApi::version);
    }

    private static Object sendSms(Req r) {
        String mobile = r.require("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号格式不正确");
        }
        return sendCode(mobile);
    }

    /** Sends a new code to the mobile: kept in sms for 5 minutes and logged. */
    static Object sendCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store().table("sms").remove(store().find("sms", "mobile", mobile));
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("code", code);
        row.addProperty("expires", System.currentTimeMillis() + SMS_TTL_MS);
        store().table("sms").add(row);
        System.out.println("[ShopServer] SMS code for " + mobile + ": " + code);
        return "验证码已发送";
    }

    /** The SMS row of this mobile when the code is the one sent and still valid; refused otherwise. */
    static JsonObject checkCode(String mobile, String code) {
        JsonObject row = store().find("sms", "mobile", mobile);
        if (row == null || !Store.str(row, "code").equals(code)) {
            throw new Refused("验证码错误");
        }
        if (row.get("expires").getAsLong() < System.currentTimeMillis()) {
            throw new Refused("验证码已过期");
        }
        return row;
    }

    /** loginType 1: WeChat unionId; otherwise mobile + SMS code, registering with an inviter (or none) if new. */
    private static Object register(Req r) {
        if ("1".equals(r.param("loginType"))) {
            JsonObject user = store().find("users", "unionId", r.require("unionId"));
            return user == null ? needs("bindPhone") : login(user);
        }
        String mobile = r.require("mobile");
        JsonObject sms = checkCode(mobile, r.param("smscode"));
        JsonObject user = store().find("users", "mobile", mobile);
        if (user == null) {
            String noParent = r.param("ifNoParInviteCode");
            if (noParent.isEmpty()) {
                return needs("inviteCode");
            }
            user = new JsonObject();
            if (!"1".equals(noParent)) {
                JsonObject parent = store().find("users", "randomCode", r.require("parInviteCode"));
                if (parent == null) {
                    throw new Refused("邀请码不存在");
                }
                user.add("parentId", parent.get("id"));
            }
            user.addProperty("mobile", mobile);
            user.addProperty("nickName", r.param("nickName").isEmpty() ? "用户" + mobile.substring(7) : r.param("nickName"));
            user.addProperty("headUrl", r.param("headUrl"));
            user.addProperty("randomCode", newRandomCode());
            user.addProperty("userType", 1);
            user.addProperty("userLeverStr", "会员");
            user.addProperty("createTime", System.currentTimeMillis() / 1000);
            store().insert("users", user);
        }
        JsonObject bean = login(user);
        if (!r.param("unionId").isEmpty()) {
            user.addProperty("unionId", r.param("unionId"));
        }
        store().table("sms").remove(sms);
        return bean;
    }

    private static JsonObject needs(String code) {
        JsonObject bean = new JsonObject();
        bean.addProperty("code", code);
        return bean;
    }

    private static JsonObject login(JsonObject user) {
        if (user.has("cancelled")) {
            throw new Refused("该账号已注销");
        }
        JsonObject t = new JsonObject();
        t.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        t.add("userId", user.get("id"));
        store().table("tokens").add(t);
        JsonObject bean = Store.pick(user, "id", "mobile", "nickName", "headUrl", "randomCode");
        bean.add("token", t.get("token"));
        return bean;
    }

    private static String newRandomCode() {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 6) {
            sb.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        }
        return store().find("users", "randomCode", sb.toString()) == null ? sb.toString() : newRandomCode();
    }

    /** The owner of an invite code, or no data when the code is unknown. */
    private static Object inviter(Req r) {
        JsonObject user = store().find("users", "randomCode", r.require("randomCode"));
        return user == null ? null : Store.pick(user, "nickName", "headUrl");
    }

    private static Object logout(Req r) {
        store().table("tokens").remove(store().find("tokens", "token", r.token));
        return "已退出登录";
    }

    /** updateFlag is the seeded flag when the seeded verCode is newer than the app's versionAndr, else 0. */
    private static Object version(Req r) {
        JsonObject v = store().table("version").get(0);
        String app = r.param("versionAndr");
        int appCode = app.matches("\\d+") ? Integer.parseInt(app) : 0;
        JsonObject bean = Store.pick(v, "verValue", "remark");
        bean.addProperty("downloadUrl", UploadApi.host() + Store.str(v, "downloadPath"));
        bean.addProperty("updateFlag", appCode < v.get("verCode").getAsInt() ? v.get("flag").getAsInt() : 0);
        return bean;
    }
}
