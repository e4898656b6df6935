/*
 * Result of a login: the session token plus the user's mobile, id, nickname and avatar URL, with
 * two more code strings. All fields are read-only, and any field left unfilled stays null.
 */
package com.nn.videoshop.bean;

public class LoginBean {

    private String token;
    private String mobile;
    private String id;
    private String nickName;
    private String headUrl;
    private String randomCode;
    private String code;

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public String getCode() {
        return code;
    }
}
