/*
 * Holds one media entry as image URL, video URL and an int type, all settable; type defaults to 0
 * and nothing here says which value means image or video.
 */
package com.nn.videoshop.bean.order;

public class ScImageBean {

    private String imgUrl;
    private String videoUrl;
    private int type;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
