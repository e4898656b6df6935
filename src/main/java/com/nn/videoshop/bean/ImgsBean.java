/*
 * One media entry holding an image URL and a video URL.
 */
package com.nn.videoshop.bean;

public class ImgsBean {

    private String imgUrl;
    private String videoUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
