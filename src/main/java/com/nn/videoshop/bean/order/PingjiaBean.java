/*
 * Holds one comment: author, text, media, counts, status and the commented goods as an
 * OrderGoodBean. Only likeNum, lookNum, position and ifLike have setters, so these can be updated
 * in place without rebuilding the object.
 */
package com.nn.videoshop.bean.order;

import java.util.List;

public class PingjiaBean {

    private String id;
    private String content;
    private String userName;
    private String headerImgUrl;
    private String createTime;
    private String videoUrl;
    private String videoImgUrl;
    private int likeNum;
    private int lookNum;
    private int status;
    /**
     * position is a plain int defaulting to 0, which is also the first index, so an unset position
     * cannot be told from index 0.
     */
    private int position;
    private boolean ifLike;
    /**
     * mediaUrls is getter-only and null when absent, so check it before reading its size.
     */
    private List<String> mediaUrls;
    /**
     * commentGoodsDto may be null when absent; calling its getters without a check throws
     * NullPointerException.
     */
    private OrderGoodBean commentGoodsDto;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeaderImgUrl() {
        return headerImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isIfLike() {
        return ifLike;
    }

    public void setIfLike(boolean ifLike) {
        this.ifLike = ifLike;
    }

    public List<String> getMediaUrls() {
        return mediaUrls;
    }

    public OrderGoodBean getCommentGoodsDto() {
        return commentGoodsDto;
    }
}
