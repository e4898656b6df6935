/*
 * Getter-only tag with a long id and a name.
 */
package com.nn.videoshop.bean.order;

public class EvaluateTagBean {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
