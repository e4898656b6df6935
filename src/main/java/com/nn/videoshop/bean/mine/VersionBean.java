/*
 * Holds version-update data: version strings, a description, update flags, download links, a
 * pop-up type, a protocol id and a user grade. Each field has a plain getter and setter with no
 * logic or checks.
 */
package com.nn.videoshop.bean.mine;

/**
* @Description:    版本更新数据对象
*/
public class VersionBean {
    /**
     * These four start as empty strings, so their getters return "" rather than null when nothing
     * was set. The other String fields default to null.
     */
    private String devversion="";
    private String queryCoreSysVer;
    private String versiondesc="";
    private String updateflag="";
    private String downloadurl="";

    /**
     * Separate from the String field updateflag. The names differ only in case, each has its own
     * accessors, and setting one leaves the other unchanged.
     */
    private int updateFlag = 0;

    /**
     * Defaults to 0 when never set.
     */
    private  int popType;

    private String protocolId;
    private String remark;
    private String verValue;

    /**
     * Likewise independent of downloadurl, and this one starts as null.
     */
    private String downloadUrl;

    /**
     * Primitive, so it reads 0 when absent rather than null.
     */
    private int userGrade;


    public String getQueryCoreSysVer() {
        return queryCoreSysVer;
    }

    public void setQueryCoreSysVer(String queryCoreSysVer) {
        this.queryCoreSysVer = queryCoreSysVer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVerValue() {
        return verValue;
    }

    public void setVerValue(String verValue) {
        this.verValue = verValue;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }
    public String getDevversion() {
        return devversion;
    }

    public void setDevversion(String devversion) {
        this.devversion = devversion;
    }

    public String getVersiondesc() {
        return versiondesc;
    }

    public void setVersiondesc(String versiondesc) {
        this.versiondesc = versiondesc;
    }

    public String getUpdateflag() {
        return updateflag;
    }

    public void setUpdateflag(String updateflag) {
        this.updateflag = updateflag;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public int getPopType() {
        return popType;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public String getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(String protocolId) {
        this.protocolId = protocolId;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }
}
