/*
 * One article in the hot list: id, title, cover image and a click count. Only the count has a
 * setter, so callers can raise it locally.
 */
package com.nn.videoshop.bean;

public class HotArticleListBean {

    private String id;
    private String title;
    private String coverImg;
    private long virtualClickNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public long getVirtualClickNum() {
        return virtualClickNum;
    }

    public void setVirtualClickNum(long virtualClickNum) {
        this.virtualClickNum = virtualClickNum;
    }
}
