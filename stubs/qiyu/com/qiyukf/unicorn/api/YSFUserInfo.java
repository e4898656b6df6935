// Stand-in for the Qiyu customer-service SDK: the visitor's identity (not served by the registry).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String userId;
    /** JSON array of {key, value} entries. */
    public String data;
}
