/*
 * One selectable result: an id with its display label.
 */
package com.nn.videoshop.bean;

public class ResultListBean {

    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
