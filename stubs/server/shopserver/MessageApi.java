// Part of the stand-in for the app's backend: the user's messages by type and their read state.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import shopserver.ShopServer.Req;

class MessageApi {

    static void routes() {
        ShopServer.post("/yxrweb/userMessage/getMessage", true, MessageApi::centre);
        ShopServer.get("/yxrweb/userMessage/getMessageDetail", true, MessageApi::detail);
        ShopServer.post("/yxrweb/userMessage/setMessageStatusByType", true, MessageApi::markRead);
    }

    /** The user's messages (his own and those to everyone, userId 0) of a type, or of all types (null), newest first. */
    private static List<JsonObject> mine(Req r, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : ShopServer.store().table("messages")) {
            String to = Store.str(m, "userId");
            if ((to.equals("0") || to.equals(Store.str(r.user, "id"))) && (type == null || type.equals(Store.str(m, "messagetype")))) {
                rows.add(m);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject m) -> m.get("createtime").getAsLong()).reversed());
        return rows;
    }

    private static boolean read(Req r, JsonObject m) {
        return ShopServer.store().find("messageReads", "userId", Store.str(r.user, "id"), "messageId", Store.str(m, "id")) != null;
    }

    /** One NewsBean per type: the newest message, its time, and status "0" while any of the type is unread. */
    private static Object centre(Req r) {
        TreeMap<String, JsonObject> byType = new TreeMap<>();
        for (JsonObject m : mine(r, null)) {
            String type = Store.str(m, "messagetype");
            JsonObject bean = byType.get(type);
            if (bean == null) {
                bean = new JsonObject();
                bean.addProperty("messagetype", type);
                bean.addProperty("messagestatus", "1");
                bean.add("messagecontent", m.get("messagecontent"));
                bean.addProperty("createtimestr", Store.time(m.get("createtime").getAsLong(), "yyyy-MM-dd HH:mm"));
                byType.put(type, bean);
            }
            if (!read(r, m)) {
                bean.addProperty("messagestatus", "0");
            }
        }
        JsonArray list = new JsonArray();
        byType.values().forEach(list::add);
        return list;
    }

    /** A page (startindex = page number, pagesize rows) of the type's messages. */
    private static Object detail(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : mine(r, r.require("messagetype"))) {
            rows.add(Store.pick(m, "createtime", "messagetitle", "messageimge", "messagecontent", "url"));
        }
        return Store.page(rows, r.page("startindex"), Integer.parseInt(r.require("pagesize")));
    }

    private static Object markRead(Req r) {
        for (JsonObject m : mine(r, r.require("messagetype"))) {
            if (!read(r, m)) {
                JsonObject read = new JsonObject();
                read.add("userId", r.user.get("id"));
                read.add("messageId", m.get("id"));
                ShopServer.store().table("messageReads").add(read);
            }
        }
        return "已读";
    }
}
