/*
 * Record of one viewing of a Douyin video by a user: ids for the record, the video and the user,
 * the time viewing started, the final viewing time and a status flag. Every id and time is kept as
 * a String, so comparing or sorting times needs parsing first. lookStatus is an int and reads 0,
 * the not-finished state named in its field comment, when never set.
 */
package com.nn.videoshop.bean;

public class DouyinSourceMaterialVideoLookBean {
    /**
     * id
     * 抖音视频id
     */
    private String videoId;
    /**
     * id
     * 用户id
     */
    private String userId;
    /**
     * id
     * 唯一
     */
    private String  id;
    /**
     * 观看时刻时间戳
     */
    private String lookTime;

    /**
     * 最终观看时刻时间戳
     */
    private String  lookFinallyTime;

    /**
     * 观看状态：二级制-》 0：未观看完毕  1：观看完毕
     */
    private int lookStatus;

    public String getLookTime() {
        return lookTime;
    }

    public void setLookTime(String lookTime) {
        this.lookTime = lookTime;
    }

    public int getLookStatus() {
        return lookStatus;
    }

    public void setLookStatus(int lookStatus) {
        this.lookStatus = lookStatus;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLookFinallyTime() {
        return lookFinallyTime;
    }

    public void setLookFinallyTime(String lookFinallyTime) {
        this.lookFinallyTime = lookFinallyTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
