/*
 * Plain holder for a user's profile and account figures: three money amounts as doubles, head
 * image URL, mobile, nick name, random code, a level label and a numeric user type. Unlike
 * ParentInfoBean and the team beans it is not Serializable, so it cannot be put in a Bundle or
 * Intent extra as a Serializable as it stands. Amounts read 0.0 and strings null when never set.
 */
package com.nn.videoshop.bean;

public class UserInfoBean  {

    /**
     * cashAmount, preAmount and totalAmount are separate fields; nothing here checks that the
     * total matches the other two.
     */
    private double cashAmount;
    private double preAmount;
    private double totalAmount;
    private String headUrl;
    private String mobile;
    private String nickName;
    private String randomCode;
    /**
     * A text label kept next to the numeric userType; this class does not keep the two in step.
     */
    private String userLeverStr;
    private int userType;

    public double getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(double cashAmount) {
        this.cashAmount = cashAmount;
    }

    public double getPreAmount() {
        return preAmount;
    }

    public void setPreAmount(double preAmount) {
        this.preAmount = preAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getUserLeverStr() {
        return userLeverStr;
    }

    public void setUserLeverStr(String userLeverStr) {
        this.userLeverStr = userLeverStr;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
