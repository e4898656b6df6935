package com.nn.videoshop.bean.mine;

/**
 * Answer of findStateCountMap (contracts per state) and of checkPopProtocol (popType above 0: a
 * contract waits to be signed, shown like VersionBean's pop).
 */
public class ProtocolStatus {

    private int waitCount;// 待审核
    private int passCount;// 审核通过
    private int rejectCount;// 审核驳回

    private int popType;
    private String protocolId;
    private int userGrade;

    public int getWaitCount() {
        return waitCount;
    }

    public int getPassCount() {
        return passCount;
    }

    public int getRejectCount() {
        return rejectCount;
    }

    public int getPopType() {
        return popType;
    }

    public String getProtocolId() {
        return protocolId;
    }

    public int getUserGrade() {
        return userGrade;
    }
}
