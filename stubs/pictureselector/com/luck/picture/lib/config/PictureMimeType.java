// Stand-in for PictureSelector: media kinds (not served by the registry).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** The kind of a mime type: ofVideo() for "video/...", 3 for "audio/...", else ofImage(). */
    public static int pictureToVideo(String pictureType) {
        if (pictureType.startsWith("video")) {
            return ofVideo();
        }
        return pictureType.startsWith("audio") ? 3 : ofImage();
    }
}
