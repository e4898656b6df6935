/*
 * Read-only details for one course video: title, media URL, study status, last position, the
 * speed-button flag and its labels. There are no setters, so an unfilled isOpenSpeed stays 0,
 * which per its note shows the speed button.
 */
package com.nn.videoshop.bean;

import java.util.List;

public class CourseDetailsBean {

    private String title;
    private String url;
    /**
     * 2 = already studied (seeking allowed).
     */
    private int lookStatus;
    /**
     * Position reached so far, in ms.
     */
    private long lookTime;
    /**
     * 0 = the speed button is shown.
     */
    private int isOpenSpeed;
    private List<LebalListBean> lebalList;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getLookStatus() {
        return lookStatus;
    }

    public long getLookTime() {
        return lookTime;
    }

    public int getIsOpenSpeed() {
        return isOpenSpeed;
    }

    public List<LebalListBean> getLebalList() {
        return lebalList;
    }
}
