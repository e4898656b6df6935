/*
 * Everything a share action needs: title, description, link, image, minPath and minAppId, a
 * numeric type and an optional QR bitmap. All fields except the bitmap are plain strings or ints
 * set through setters.
 */
package com.nn.videoshop.bean;

import android.graphics.Bitmap;

public class ShareBean {

    private String title;
    private String des;
    private String linkUrl;
    private String imgUrl;
    private String minPath;
    private String minAppId;
    private int type;
    /**
     * transient marks the bitmap as skipped by serializers that honor the modifier, so it lives
     * only in memory and is set after the rest.
     */
    private transient Bitmap qrBitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMinPath() {
        return minPath;
    }

    public void setMinPath(String minPath) {
        this.minPath = minPath;
    }

    public void setMinAppId(String minAppId) {
        this.minAppId = minAppId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bitmap getQrBitmap() {
        return qrBitmap;
    }

    public void setQrBitmap(Bitmap qrBitmap) {
        this.qrBitmap = qrBitmap;
    }
}
