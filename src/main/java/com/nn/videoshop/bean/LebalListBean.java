/*
 * One course label: its id, its label name and a count for that label, all read-only.
 */
package com.nn.videoshop.bean;

public class LebalListBean {

    private String id;
    private String labelName;
    private int labelNum;

    public String getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getLabelNum() {
        return labelNum;
    }
}
