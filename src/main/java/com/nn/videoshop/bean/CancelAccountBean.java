package com.nn.videoshop.bean;

/**
 * Notice shown before the account is cancelled.
 */
public class CancelAccountBean {

    private String content;

    public String getContent() {
        return content;
    }
}
