/*
 * Holds three counts, all, pic and video, as boxed Integers that stay null until set. Unboxing an
 * unset count throws NullPointerException, and the counts serialize along with the object.
 */
package com.nn.videoshop.bean.order;

import java.io.Serializable;

public class EvaluateBean implements Serializable {

    /**
     * all : 0
     * pic : 0
     * video : 0
     */

    private Integer all;
    private Integer pic;
    private Integer video;

    public Integer getAll() {
        return all;
    }

    public void setAll(Integer all) {
        this.all = all;
    }

    public Integer getPic() {
        return pic;
    }

    public void setPic(Integer pic) {
        this.pic = pic;
    }

    public Integer getVideo() {
        return video;
    }

    public void setVideo(Integer video) {
        this.video = video;
    }
}
