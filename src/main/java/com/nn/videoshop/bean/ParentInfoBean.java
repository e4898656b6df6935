/*
 * Serializable account record for a parent user, carrying identity (id, user name, real name, nick
 * name, mobile and card number with masked copies), role and type codes, counters, timestamps and
 * flags for password and binding state. It is a plain holder with one getter and setter pair per
 * field and no logic of its own. Because TeamNewBean is Serializable and holds one of these in
 * parentInfo, this class must be Serializable too for that bean to be written with Java
 * serialization.
 */
package com.nn.videoshop.bean;

import java.io.Serializable;

public class ParentInfoBean implements Serializable {


    /**
     * cardNo and mobile hold full values while hideCardNo and hideMobile hold masked forms;
     * nothing here derives one from the other, so setting a full value leaves its masked copy
     * unchanged.
     */
    private String cardNo;
    /**
     * 筹码数目
     */
    private double changeNum;

    private long createTime;

    private String deviceToken;
    /**
     * 头像地址
     */
    private String headUrl;
    private String hideCardNo;
    /**
     * 隐藏的手机号码
     */
    private String hideMobile;

    private String id;
    /**
     * 是否是筹码用户 0 否  1 是
     */
    private double ifBillVip;
    private boolean ifBindMobile;
    /**
     * 是否首次有密码 0 是 1否  没有本人设置过
     */
    private boolean iFHavePassword;

    /**
     * lockCnt and missCnt are counts stored as doubles, as are changeNum and ifBillVip; each reads
     * 0.0 when never set.
     */
    private double lockCnt;

    /**
     * lockStartTime, pwdLockTime, pwdModifyTime, createTime and updateTime are longs that read 0
     * when never set; this class fixes no unit or time zone for them.
     */
    private long lockStartTime;

    /**
     * loginDevice, state and userType are int codes whose values this class does not restrict.
     */
    private int loginDevice;

    private double missCnt;

    private String mobile;
    private String nickName;
    private String password;

    private long pwdLockTime;

    private long pwdModifyTime;

    private String randomCode;
    /**
     * 是否需要绑定父账号
     */
    private boolean needBindParentUser;

    private String realName;

    private String roleId;

    private int state;

    private String sysRoleId;

    private long updateTime;

    private String userName;

    /**
     * TeamNewBean documents its own userType as a level from 0 to 3; this field takes any int.
     */
    private int userType;

    public String getHideCardNo() {
        return hideCardNo;
    }

    public void setHideCardNo(String hideCardNo) {
        this.hideCardNo = hideCardNo;
    }

    public long getPwdModifyTime() {
        return pwdModifyTime;
    }

    public void setPwdModifyTime(long pwdModifyTime) {
        this.pwdModifyTime = pwdModifyTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSysRoleId() {
        return sysRoleId;
    }

    public void setSysRoleId(String sysRoleId) {
        this.sysRoleId = sysRoleId;
    }

    public double getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(double changeNum) {
        this.changeNum = changeNum;
    }

    public double getIfBillVip() {
        return ifBillVip;
    }

    public void setIfBillVip(double ifBillVip) {
        this.ifBillVip = ifBillVip;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public double getLockCnt() {
        return lockCnt;
    }

    public void setLockCnt(double lockCnt) {
        this.lockCnt = lockCnt;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getLockStartTime() {
        return lockStartTime;
    }

    public void setLockStartTime(long lockStartTime) {
        this.lockStartTime = lockStartTime;
    }

    public boolean isIfBindMobile() {
        return ifBindMobile;
    }

    public void setIfBindMobile(boolean ifBindMobile) {
        this.ifBindMobile = ifBindMobile;
    }

    public long getPwdLockTime() {
        return pwdLockTime;
    }

    public void setPwdLockTime(long pwdLockTime) {
        this.pwdLockTime = pwdLockTime;
    }

    public boolean isNeedBindParentUser() {
        return needBindParentUser;
    }

    public void setNeedBindParentUser(boolean needBindParentUser) {
        this.needBindParentUser = needBindParentUser;
    }

    public String getHideMobile() {
        return hideMobile;
    }

    public void setHideMobile(String hideMobile) {
        this.hideMobile = hideMobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public boolean isiFHavePassword() {
        return iFHavePassword;
    }

    public void setiFHavePassword(boolean iFHavePassword) {
        this.iFHavePassword = iFHavePassword;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getLoginDevice() {
        return loginDevice;
    }

    public void setLoginDevice(int loginDevice) {
        this.loginDevice = loginDevice;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public double getMissCnt() {
        return missCnt;
    }

    public void setMissCnt(double missCnt) {
        this.missCnt = missCnt;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
