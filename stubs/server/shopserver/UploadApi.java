// Part of the stand-in for the app's backend: the object store that takes the video uploads (PUT) and keeps the
// uploaded images, serves the objects it holds (GET) and gives its token; it serves the seeded pictures too
// (missing art: solid placeholders).
package shopserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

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
    static String keep(String path, byte[] data) {
        JsonObject o = new JsonObject();
        o.addProperty("path", path);
        o.addProperty("data", Base64.getEncoder().encodeToString(data));
        ShopServer.store().insert("objects", o);
        return host() + path;
    }

    /** The bytes kept at this path, a PNG of a colour of its own for a seeded picture (/img/...), or null. */
    static byte[] object(String path) throws IOException {
        if (path.startsWith("/img/")) {
            BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(new Color(path.hashCode()));
            g.fillRect(0, 0, 400, 400);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return png.toByteArray();
        }
        synchronized (ShopServer.class) {
            JsonObject o = ShopServer.store().find("objects", "path", path);
            return o == null ? null : Base64.getDecoder().decode(Store.str(o, "data"));
        }
    }

    static String host() {
        return "http://127.0.0.1:" + ShopServer.port();
    }
}
