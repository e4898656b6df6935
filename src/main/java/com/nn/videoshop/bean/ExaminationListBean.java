/*
 * One exam in a list: its id, its exam name and its subject count, with the count kept as a
 * string.
 */
package com.nn.videoshop.bean;

public class ExaminationListBean {

    private String id;
    private String examName;
    private String totalSubject;

    public String getId() {
        return id;
    }

    public String getExamName() {
        return examName;
    }

    public String getTotalSubject() {
        return totalSubject;
    }
}
