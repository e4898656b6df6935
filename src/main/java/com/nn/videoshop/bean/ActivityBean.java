/*
 * Holds an image URL and the adrUrl string that goes with it, set and read through plain accessors
 * with no checks.
 */
package com.nn.videoshop.bean;

public class ActivityBean {

    private String adrUrl;
    private String imgUrl;

    public String getAdrUrl() {
        return adrUrl;
    }

    public void setAdrUrl(String adrUrl) {
        this.adrUrl = adrUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
