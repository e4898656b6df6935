/*
 * Getter-only pair of a boolean flag and a trade id string, defaulting to false and null.
 */
package com.nn.videoshop.bean.order;

public class BreakUpBean {

    private boolean ifBreakUp;
    private String tradeId;

    public boolean isIfBreakUp() {
        return ifBreakUp;
    }

    public String getTradeId() {
        return tradeId;
    }
}
