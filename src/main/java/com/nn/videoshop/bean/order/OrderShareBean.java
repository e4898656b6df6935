/*
 * Collects goods details, text, tag ids, media URLs, uploaded image entries and locally picked
 * media for one share entry. Most fields have accessor pairs, but targetId, goodsId, goodsSkuId,
 * videoUrl and tagIds have setters and no getters, so their values leave the object only
 * reflectively, as a serializer reads them.
 */
package com.nn.videoshop.bean.order;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class OrderShareBean {

    private String goodName;
    private String goodsImgUrl;
    private String unit;
    private String targetId;
    private String goodsId;
    private String goodsSkuId;
    private String content;
    private String videoUrl;
    private double sellPrice;
    /**
     * clickList, tagIds and mediaUrls are stored by reference, so changing a list after setting it
     * changes what this object holds.
     */
    private List<String> clickList;
    private List<String> tagIds;
    private List<String> mediaUrls;
    /**
     * userCommentImgs holds ScImageBean entries, each an image URL, a video URL and an int type.
     */
    private List<ScImageBean> userCommentImgs;
    /**
     * transient keeps this list out of Java serialization and, by default, out of Gson output;
     * after deserialization it is null, so only mediaUrls and userCommentImgs carry media in
     * serialized form.
     */
    private transient List<LocalMedia> selectionMedia;
    private boolean ifFocuseEdit;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public List<String> getClickList() {
        return clickList;
    }

    public void setClickList(List<String> clickList) {
        this.clickList = clickList;
    }

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public List<String> getMediaUrls() {
        return mediaUrls;
    }

    public void setMediaUrls(List<String> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    public List<ScImageBean> getUserCommentImgs() {
        return userCommentImgs;
    }

    public void setUserCommentImgs(List<ScImageBean> userCommentImgs) {
        this.userCommentImgs = userCommentImgs;
    }

    public List<LocalMedia> getSelectionMedia() {
        return selectionMedia;
    }

    public void setSelectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
    }

    public boolean isIfFocuseEdit() {
        return ifFocuseEdit;
    }

    public void setIfFocuseEdit(boolean ifFocuseEdit) {
        this.ifFocuseEdit = ifFocuseEdit;
    }
}
