// Part of the stand-in for the app's backend: profile and phone changes, the about page's switch, account cancellation.
package shopserver;

import com.google.gson.JsonObject;

import shopserver.ShopServer.Refused;
import shopserver.ShopServer.Req;

class AccountApi {

    static void routes() {
        ShopServer.post("/yxrweb/douYin/uesr/moidyfyInfo", true, AccountApi::modify);
        ShopServer.post("/yxrweb/douYin/uesr/oldphoneverifica", true, AccountApi::verifyOldPhone);
        ShopServer.post("/yxrweb/userVirtual/ifShowVirtual", false, AccountApi::virtual);
        ShopServer.post("/yxrweb/user/userCancelInit", true, AccountApi::cancelNotice);
        ShopServer.post("/yxrweb/user/userCancel", true, AccountApi::cancel);
    }

    /** The VIP module switch ("enabled"/"disabled"), parCodes row ifShowVirtual. */
    private static Object virtual(Req r) {
        JsonObject o = new JsonObject();
        o.add("ifShowVirtual", ShopServer.store().find("parCodes", "code", "ifShowVirtual").get("value"));
        return o;
    }

    /** Nickname and avatar, or (newmobile given) the phone number after the old one was verified. */
    private static Object modify(Req r) {
        JsonObject user = r.user;
        if (r.param("newmobile").isEmpty()) {
            user.addProperty("nickName", r.require("nickName"));
            user.addProperty("headUrl", r.param("headUrl"));
            return "修改成功";
        }
        String mobile = r.param("newmobile");
        if (!user.has("oldPhoneVerified") || !Store.str(user, "mobile").equals(r.param("oldmobile"))) {
            throw new Refused("请先验证原手机号");
        }
        if (ShopServer.store().find("users", "mobile", mobile) != null) {
            throw new Refused("该手机号已注册");
        }
        ShopServer.store().table("sms").remove(LoginApi.checkCode(mobile, r.param("smscode")));
        user.remove("oldPhoneVerified");
        user.addProperty("mobile", mobile);
        return "修改成功";
    }

    private static Object verifyOldPhone(Req r) {
        String mobile = r.require("mobile");
        if (!Store.str(r.user, "mobile").equals(mobile)) {
            throw new Refused("不是当前账号的手机号");
        }
        ShopServer.store().table("sms").remove(LoginApi.checkCode(mobile, r.param("smscode")));
        r.user.addProperty("oldPhoneVerified", true);
        return "验证成功";
    }

    private static Object cancelNotice(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("content", "注销账号" + Store.str(r.user, "mobile") + "后，该账号将无法再登录，余额"
                + MoneyApi.withAmounts(new JsonObject(), r.userId()).get("cashAmount") + "元及所有记录将一并清除。");
        return o;
    }

    /** Marks the user cancelled (LoginApi refuses its logins) and ends all its tokens. */
    private static Object cancel(Req r) {
        r.user.addProperty("cancelled", true);
        ShopServer.store().table("tokens").removeAll(ShopServer.store().where("tokens", "userId", Store.str(r.user, "id")));
        return "注销成功";
    }
}
