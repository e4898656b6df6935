/*
 * Settable pair of a title and an int type, so entries can be built in code as well as filled;
 * type defaults to 0.
 */
package com.nn.videoshop.bean.settle;

public class PayTypeBean {

    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
