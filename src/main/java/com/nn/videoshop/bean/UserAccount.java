/*
 * A user's identity record: id, real name, document number with its type code and type name, and a
 * credentials image URL. It is Serializable for Java serialization. id can only be written here,
 * and only the name and number can be changed.
 */
package com.nn.videoshop.bean;

import java.io.Serializable;

public class UserAccount implements Serializable {

    private String id;
    private String realName;
    private String cardNo;
    private int cardType;
    private String cardTypeName;
    private String credentialsUrl;

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getCredentialsUrl() {
        return credentialsUrl;
    }
}
