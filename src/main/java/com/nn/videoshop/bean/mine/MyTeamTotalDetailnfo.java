/*
 * Read-only record of one team member. Every field except remarkName has only a getter, so those
 * values can only be filled reflectively, for example by a JSON mapper, and otherwise keep Java
 * defaults.
 */
package com.nn.videoshop.bean.mine;

public class MyTeamTotalDetailnfo {

    private String id;
    private String nickName;
    private String remarkName;
    private String mobile;
    private String headUrl;
    private String createDate;
    private String randomCode;
    private String userLeverStr;
    private String ifBillVip;
    /**
     * acnt is an int, so it reads 0 when absent.
     */
    private int acnt;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    /**
     * remarkName is the only field with a setter, so it alone can be changed in code after the
     * object is filled.
     */
    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public String getUserLeverStr() {
        return userLeverStr;
    }

    public String getIfBillVip() {
        return ifBillVip;
    }

    public int getAcnt() {
        return acnt;
    }
}
