/*
 * A person's name and ID number, both read-only.
 */
package com.nn.videoshop.bean.mine;

public class AuthUserBean {

    private String name;
    private String idNumber;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
