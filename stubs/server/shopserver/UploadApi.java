// Part of the stand-in for the app's backend: image uploads and the object store that takes the video uploads (PUT).
package shopserver;

import com.google.gson.JsonObject;

import java.util.Base64;

import shopserver.ShopServer.FilePart;
import shopserver.ShopServer.Refused;
import shopserver.ShopServer.Req;

class UploadApi {

    static void routes() {
        ShopServer.post("/yxrweb/upload/uploadFile", true, UploadApi::image);
        ShopServer.post("/yxrweb/upload/getOssStsToken", true, r -> {
            JsonObject t = new JsonObject();
            t.addProperty("endpoint", host() + "/oss");
            t.addProperty("bucket", "shop");
            return t;
        });
        ShopServer.put("/oss/", r -> keep(r.path, r.body));
    }

    /** Multipart part "file": kept under /oss/shop/image/, answered with its URL. */
    private static Object image(Req r) {
        FilePart f = r.files.get("file");
        if (f == null || f.data.length == 0) {
            throw new Refused("请选择图片");
        }
        return keep("/oss/shop/image/" + System.nanoTime() + "_" + f.fileName, f.data);
    }

    /** Keeps the bytes at this path (table objects) and answers their URL. */
    private static String keep(String path, byte[] data) {
        JsonObject o = new JsonObject();
        o.addProperty("path", path);
        o.addProperty("size", data.length);
        o.addProperty("data", Base64.getEncoder().encodeToString(data));
        ShopServer.store().insert("objects", o);
        return host() + path;
    }

    private static String host() {
        return "http://127.0.0.1:" + ShopServer.port();
    }
}
