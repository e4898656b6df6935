/*
 * Holds a share link and a list of poster entries, each holding just an image URL; both are
 * getter-only and null until filled from outside.
 */
package com.nn.videoshop.bean.mine;

import java.util.ArrayList;

public class PosterBean {

    private String appsharelink;
    private ArrayList<PosterList> list;

    public String getAppsharelink() {
        return appsharelink;
    }

    public ArrayList<PosterList> getList() {
        return list;
    }

    public static class PosterList {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
