// Part of the stand-in for the app's backend: the object store that takes the video uploads (PUT), serves the
// objects it holds (GET) and gives its token.
package shopserver;

import com.google.gson.JsonObject;

import java.util.Base64;

class UploadApi {

    static void routes() {
        ShopServer.post("/yxrweb/upload/getOssStsToken", true, r -> {
            JsonObject t = new JsonObject();
            t.addProperty("endpoint", host() + "/oss");
            t.addProperty("bucket", "shop");
            return t;
        });
        ShopServer.put("/oss/", r -> keep(r.path, r.body));
    }

    /** Keeps the bytes at this path (table objects) and answers their URL. */
    private static String keep(String path, byte[] data) {
        JsonObject o = new JsonObject();
        o.addProperty("path", path);
        o.addProperty("data", Base64.getEncoder().encodeToString(data));
        ShopServer.store().insert("objects", o);
        return host() + path;
    }

    /** The bytes kept at this path, or null. */
    static byte[] object(String path) {
        synchronized (ShopServer.class) {
            JsonObject o = ShopServer.store().find("objects", "path", path);
            return o == null ? null : Base64.getDecoder().decode(Store.str(o, "data"));
        }
    }

    static String host() {
        return "http://127.0.0.1:" + ShopServer.port();
    }
}
