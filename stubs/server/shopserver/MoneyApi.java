// Part of the stand-in for the app's backend: the ledger (earnings of paid orders, withdrawals), balances,
// bank cards and cash-out, the real-name record.
package shopserver;

import static shopserver.ShopServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopServer.Refused;
import shopserver.ShopServer.Req;

class MoneyApi {

    private static final String[] WITHDRAW_MSG = {"提现将在1-3个工作日内到账", "待到账收益不可提现"};

    static void routes() {
        ShopServer.post("/yxrweb/userWithDraw/getUserWithDrawableAmount", true, MoneyApi::cashInfo);
        ShopServer.post("/yxrweb/userWithDraw/getAllBanks", false, r -> store().table("banks"));
        ShopServer.post("/yxrweb/userWithDraw/bindDebitCard", true, MoneyApi::bindCard);
        ShopServer.post("/yxrweb/userWithDraw/withDrawByUser", true, MoneyApi::withdraw);
        ShopServer.post("/yxrweb/user/bill/findByPage", true, MoneyApi::bill);
        ShopServer.post("/yxrweb/user/detail/getUserEaringPreListGroup", true, MoneyApi::incomeGroups);
        ShopServer.post("/yxrweb/user/detail/getUserEaringPreList", true, MoneyApi::incomeList);
        ShopServer.post("/yxrweb/idcard/getUserIdcard", true, r -> store().where("idcards", "userId", uid(r)));
        ShopServer.post("/yxrweb/idcard/checkIdCardImg", true, MoneyApi::checkIdCardImg);
        ShopServer.post("/yxrweb/idcard/insertUserIdcard", true, MoneyApi::insertIdcard);
        ShopServer.post("/yxrweb/upload/uploadFile", true, MoneyApi::upload);
    }

    private static String uid(Req r) {
        return String.valueOf(r.userId());
    }

    private static BigDecimal amount(JsonObject row) {
        return new BigDecimal(Store.str(row, "amount"));
    }

    private static boolean income(JsonObject row) {
        return "1".equals(Store.str(row, "type"));
    }

    /** Sum of the user's ledger rows of this type ("1" earning, "2" withdrawal) and status (null: any). */
    private static BigDecimal sum(long userId, String type, String status) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : store().where("ledger", "userId", String.valueOf(userId))) {
            if (type.equals(Store.str(row, "type")) && (status == null || status.equals(Store.str(row, "status")))) {
                sum = sum.add(amount(row));
            }
        }
        return sum;
    }

    /** The user's amounts (UserInfoBean): cashAmount = arrived earnings - withdrawals, preAmount = pending, totalAmount = arrived. */
    static JsonObject withAmounts(JsonObject o, long userId) {
        BigDecimal arrived = sum(userId, "1", "2");
        o.addProperty("cashAmount", arrived.subtract(sum(userId, "2", null)));
        o.addProperty("preAmount", sum(userId, "1", "0"));
        o.addProperty("totalAmount", arrived);
        return o;
    }

    /** CashOutEntity: not cashable = pending earnings; frozen = withdrawals under review (status 0). */
    private static Object cashInfo(Req r) {
        JsonObject o = withAmounts(new JsonObject(), r.userId());
        o.add("noCashAmount", o.remove("preAmount"));
        o.remove("totalAmount");
        o.addProperty("saveMoney", sum(r.userId(), "2", "0"));
        JsonArray msg = new JsonArray();
        for (String m : WITHDRAW_MSG) {
            msg.add(m);
        }
        o.add("withdrawMsg", msg);
        JsonArray cards = new JsonArray();
        for (JsonObject c : store().where("bankCards", "userId", uid(r))) {
            cards.add(Store.pick(c, "id", "bankName", "accountNumber"));
        }
        o.add("bindAccRecodes", cards);
        return o;
    }

    private static Object bindCard(Req r) {
        if (store().find("idcards", "userId", uid(r)) == null) {
            throw new Refused("请先完成实名认证");
        }
        JsonObject bank = store().find("banks", "id", r.require("bankId"));
        if (bank == null) {
            throw new Refused("银行不存在");
        }
        JsonObject card = new JsonObject();
        card.addProperty("userId", r.userId());
        card.addProperty("bankName", Store.str(bank, "name"));
        for (String k : new String[]{"accounTholder", "depositBank", "phone"}) {
            r.require(k);
        }
        card.addProperty("accountNumber", r.require("accountNumber"));
        store().insert("bankCards", card);
        return "绑定成功";
    }

    /** A withdrawal to one of the user's cards, at most the cashable amount; it waits for review (status 0). */
    private static Object withdraw(Req r) {
        JsonObject card = store().find("bankCards", "id", r.require("id"));
        if (card == null || !uid(r).equals(Store.str(card, "userId"))) {
            throw new Refused("请先绑定银行卡");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.require("amount"));
        } catch (NumberFormatException e) {
            throw new Refused("提现金额不正确");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new Refused("提现金额不正确");
        }
        if (amount.compareTo(withAmounts(new JsonObject(), r.userId()).get("cashAmount").getAsBigDecimal()) > 0) {
            throw new Refused("超出可提现金额");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", r.userId());
        row.addProperty("type", "2");
        row.addProperty("status", "0");
        row.addProperty("amount", amount.toPlainString());
        row.addProperty("reasonTitle", "提现至" + Store.str(card, "bankName"));
        row.addProperty("createTime", System.currentTimeMillis() / 1000);
        store().insert("ledger", row);
        return "提现申请已提交";
    }

    private static String time(JsonObject row, String pattern) {
        return Store.time(row.get("createTime").getAsLong(), pattern);
    }

    /** The user's rows, oldest first. */
    private static List<JsonObject> ledger(Req r) {
        List<JsonObject> rows = new ArrayList<>(store().where("ledger", "userId", uid(r)));
        rows.sort(Comparator.comparingLong(row -> row.get("createTime").getAsLong()));
        return rows;
    }

    /** Balance movements (arrived earnings, withdrawals) of a month (yyyyMM) and type ("" all), newest first, with the balance after each. */
    private static Object bill(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject row : ledger(r)) {
            if (income(row) && !"2".equals(Store.str(row, "status"))) {
                continue;
            }
            balance = income(row) ? balance.add(amount(row)) : balance.subtract(amount(row));
            if (time(row, "yyyyMM").equals(r.param("month")) && (r.param("type").isEmpty() || r.param("type").equals(Store.str(row, "type")))) {
                JsonObject o = Store.pick(row, "id", "userId", "reasonTitle", "tradeNo");
                o.add("amountType", row.get("type"));
                o.addProperty("month", r.param("month"));
                o.addProperty("createTimeStr", time(row, "yyyy-MM-dd HH:mm"));
                o.addProperty("addAmount", (income(row) ? "+" : "-") + amount(row).setScale(2).toPlainString());
                o.addProperty("currentAmount", balance.setScale(2).toPlainString());
                rows.add(0, o);
            }
        }
        return Store.page(rows, r.page("page"), 10);
    }

    /** selectType 2: arrived earnings (status 2), otherwise pending ones (status 0). */
    private static String incomeStatus(Req r) {
        return "2".equals(r.param("selectType")) ? "2" : "0";
    }

    /** Earnings of the selected status summed per kind (preType 1-4), every kind listed. */
    private static Object incomeGroups(Req r) {
        JsonArray groups = new JsonArray();
        for (int preType = 1; preType <= 4; preType++) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject row : ledger(r)) {
                if (income(row) && incomeStatus(r).equals(Store.str(row, "status")) && preType == row.get("preType").getAsInt()) {
                    sum = sum.add(amount(row));
                }
            }
            JsonObject g = new JsonObject();
            g.addProperty("preType", preType);
            g.addProperty("realAmount", sum);
            groups.add(g);
        }
        return groups;
    }

    /** The earnings of the selected status and kind (IncomeData), newest first, with the buyer's head and invite code. */
    private static Object incomeList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : ledger(r)) {
            if (income(row) && incomeStatus(r).equals(Store.str(row, "status")) && r.require("preType").equals(Store.str(row, "preType"))) {
                JsonObject o = Store.pick(row, "status", "tradeNo", "tradeType");
                JsonObject buyer = store().find("users", "id", Store.str(row, "fromUserId"));
                o.addProperty("headerUrl", buyer == null ? "" : Store.str(buyer, "headUrl"));
                o.addProperty("randomCode", buyer == null ? "" : Store.str(buyer, "randomCode"));
                o.addProperty("date", time(row, "yyyy-MM-dd HH:mm"));
                o.addProperty("typeStr", Store.str(row, "reasonTitle"));
                o.addProperty("estimatedAmount", amount(row));
                o.addProperty("realAmount", "2".equals(Store.str(row, "status")) ? amount(row) : BigDecimal.ZERO);
                rows.add(0, o);
            }
        }
        return Store.page(rows, r.page("pageNum"), 10);
    }

    /** Recognition stand-in: the name and number read from a card photo the user uploaded (idcardScans). */
    private static Object checkIdCardImg(Req r) {
        JsonObject upload = store().find("uploads", "url", r.require("url"));
        if (upload == null || !uid(r).equals(Store.str(upload, "userId"))) {
            throw new Refused("未识别到证件信息");
        }
        JsonObject scan = store().find("idcardScans", "userId", uid(r));
        return scan == null ? null : Store.pick(scan, "name", "idNumber");
    }

    /** The real-name record is stored once; an ID card (cardType 1) needs 18 characters and both photos. */
    private static Object insertIdcard(Req r) {
        if (store().find("idcards", "userId", uid(r)) != null) {
            throw new Refused("您已完成实名认证");
        }
        String cardType = r.require("cardType");
        String cardNo = r.require("cardNo");
        if ("1".equals(cardType) && (!cardNo.matches("\\d{17}[\\dXx]") || r.require("credentialsUrl").split(",").length != 2)) {
            throw new Refused("证件信息不正确");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", r.userId());
        row.addProperty("realName", r.require("realName"));
        row.addProperty("cardNo", cardNo);
        row.addProperty("cardType", Integer.parseInt(cardType));
        row.addProperty("cardTypeName", "1".equals(cardType) ? "身份证" : "其他证件");
        row.addProperty("credentialsUrl", r.param("credentialsUrl"));
        return Store.str(store().insert("idcards", row), "id");
    }

    /** Keeps the uploaded bytes in the object store, which serves them, and answers their URL. */
    private static Object upload(Req r) {
        ShopServer.FilePart file = r.files.get("file");
        if (file == null) {
            throw new Refused("缺少文件");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", r.userId());
        store().insert("uploads", row);
        row.addProperty("url", UploadApi.keep("/upload/" + Store.str(row, "id") + "_" + file.fileName, file.data));
        return Store.str(row, "url");
    }
}
