/*
 * Wraps a list of message details together with a search time. Each element is the nested static
 * class, which needs no outer instance, so a mapper can build elements on their own.
 */
package com.nn.videoshop.bean.mine;

import java.util.List;

public class NewsDetailsBean {

    /**
     * messagedata is null until filled or set, so readers must check it before looping.
     */
    private List<NewsDetailsList> messagedata;
    private String searchtime;

    public List<NewsDetailsList> getMessagedata() {
        return messagedata;
    }

    /**
     * The setter stores the given list reference, so later changes to that list show through
     * getMessagedata.
     */
    public void setMessagedata(List<NewsDetailsList> messagedata) {
        this.messagedata = messagedata;
    }

    public String getSearchtime() {
        return searchtime;
    }

    /**
     * Getter-only, so its five strings are null unless filled from outside.
     */
    public static class NewsDetailsList {

        private String createtime;
        private String messagetitle;
        private String messageimge;
        private String messagecontent;
        private String url;

        public String getCreatetime() {
            return createtime;
        }

        public String getMessagetitle() {
            return messagetitle;
        }

        public String getMessageimge() {
            return messageimge;
        }

        public String getMessagecontent() {
            return messagecontent;
        }

        public String getUrl() {
            return url;
        }
    }
}
