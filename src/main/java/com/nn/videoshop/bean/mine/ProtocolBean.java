/*
 * Getter-only record of one agreement with an id, a title and two party names.
 */
package com.nn.videoshop.bean.mine;

public class ProtocolBean {

    private String id;
    private String title;
    private String partyAUserName;
    private String partyBUserName;
    /**
     * Both times are longs defaulting to 0; nothing here states their unit or converts them before
     * formatting.
     */
    private long createTime;
    private long auditTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPartyAUserName() {
        return partyAUserName;
    }

    public String getPartyBUserName() {
        return partyBUserName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getAuditTime() {
        return auditTime;
    }
}
