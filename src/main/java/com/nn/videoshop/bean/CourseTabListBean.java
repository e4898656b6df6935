/*
 * One course tab: its display name and a type string, both read-only.
 */
package com.nn.videoshop.bean;

public class CourseTabListBean {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
