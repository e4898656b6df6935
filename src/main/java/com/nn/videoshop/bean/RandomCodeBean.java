/*
 * A nickname and an avatar URL tied to a random code, both read-only.
 */
package com.nn.videoshop.bean;

public class RandomCodeBean {

    private String nickName;
    private String headUrl;

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
