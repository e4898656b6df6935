/*
 * Same shape as EvaluateTagBean, but its id is a String, not a long.
 */
package com.nn.videoshop.bean.order;

public class PjTagBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
