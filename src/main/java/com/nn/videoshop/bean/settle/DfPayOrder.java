/*
 * Holds three mutable strings: a path, share text and a share image URL. Plain accessors set and
 * read them, with no checks or defaults.
 */
package com.nn.videoshop.bean.settle;

/**
 * 代付赚心意
 */
public class DfPayOrder {

    /**
     * Stays null until setPath is called.
     */
    private String path;
    private String shareContent;
    private String shareImgurl;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImgurl() {
        return shareImgurl;
    }

    public void setShareImgurl(String shareImgurl) {
        this.shareImgurl = shareImgurl;
    }
}
