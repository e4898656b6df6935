/*
 * Holds one discount code string, readable but not settable here.
 */
package com.nn.videoshop.bean;

public class DiscountCodeBean {

    private String value;

    public String getValue() {
        return value;
    }
}
