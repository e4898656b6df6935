/*
 * Serializable record of one course or video item. It holds strings for text and image or video
 * addresses, ints for status flags and counters, and longs for times and view counts. Every field
 * is private with a matching getter and setter, and there is no logic or checking. Unset ints and
 * longs read as 0 and unset strings as null, so a reader cannot tell "absent" from a real zero.
 */
package com.nn.videoshop.bean.mine;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the fields. Changing any field
 * changes the value, so a stream written before the change cannot be read back.
 */
public class CourseListBean implements Serializable {

    private String binnerCoverUrl;
    private String descri;
    private String lecturerUrl;
    private String lookTime;
    /**
     * This and the other int flags are stored as given. No allowed range is checked, and 0 is also
     * the default when nothing was set.
     */
    private int isDelete;
    private int lookStatus;
    private int seqNum;
    /**
     * mId is separate from the String id field below. Its accessors are named getmId and setmId,
     * so a rename should keep the field and both methods in step.
     */
    private int mId;
    private int memberStatus;
    /**
     * Held as a raw long with no unit conversion here. It defaults to 0 when unset, as createTime
     * does.
     */
    private long updateTime;
    private String message;
    private String title;
    private int type;
    /**
     * The count is a long, while viewsNumBz below keeps a separate string. Setting one does not
     * update the other.
     */
    private long viewsNum;
    private String content;
    private String url;
    private String coverUrl;
    private long createTime;
    private String viewsNumBz;
    private int buyStatus;
    /**
     * The String id is independent of mId; neither is derived from the other.
     */
    private String id;
    private String startDate;
    private int isReal;
    private String madID;
    private String nickName;
    private String userID;
    /**
     * likeNum is an int, while viewsNum is a long, so the two counters have different ranges.
     */
    private int likeNum;
    private String labID;
    private int clickStatus;
    private String evaluate;
    private String nickImgUrl;
    private int status;

    public String getBinnerCoverUrl() {
        return binnerCoverUrl;
    }

    public void setBinnerCoverUrl(String binnerCoverUrl) {
        this.binnerCoverUrl = binnerCoverUrl;
    }

    public String getDescri() {
        return descri;
    }

    public void setDescri(String descri) {
        this.descri = descri;
    }

    public String getLecturerUrl() {
        return lecturerUrl;
    }

    public void setLecturerUrl(String lecturerUrl) {
        this.lecturerUrl = lecturerUrl;
    }

    public String getLookTime() {
        return lookTime;
    }

    public void setLookTime(String lookTime) {
        this.lookTime = lookTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getLookStatus() {
        return lookStatus;
    }

    public void setLookStatus(int lookStatus) {
        this.lookStatus = lookStatus;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored count unchanged. Any display text has to come from viewsNumBz or from the
     * caller.
     */
    public long getViewsNum() {
        return viewsNum;
    }

    public void setViewsNum(long viewsNum) {
        this.viewsNum = viewsNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getViewsNumBz() {
        return viewsNumBz;
    }

    public void setViewsNumBz(String viewsNumBz) {
        this.viewsNumBz = viewsNumBz;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getIsReal() {
        return isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public String getMadID() {
        return madID;
    }

    public void setMadID(String madID) {
        this.madID = madID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getLabID() {
        return labID;
    }

    public void setLabID(String labID) {
        this.labID = labID;
    }

    public int getClickStatus() {
        return clickStatus;
    }

    public void setClickStatus(int clickStatus) {
        this.clickStatus = clickStatus;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getNickImgUrl() {
        return nickImgUrl;
    }

    public void setNickImgUrl(String nickImgUrl) {
        this.nickImgUrl = nickImgUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
