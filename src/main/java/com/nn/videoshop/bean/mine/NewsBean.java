/*
 * Holds one message entry as four strings with getters only, so values arrive by reflective
 * filling such as JSON mapping and stay null otherwise.
 */
package com.nn.videoshop.bean.mine;

public class NewsBean {

    private String messagetype;
    private String messagestatus;
    private String messagecontent;
    private String createtimestr;

    public String getMessagetype() {
        return messagetype;
    }

    public String getMessagestatus() {
        return messagestatus;
    }

    public String getMessagecontent() {
        return messagecontent;
    }

    public String getCreatetimestr() {
        return createtimestr;
    }
}
