// Stand-in for the Qiyu customer-service SDK: a product card (not served by the registry).
package com.qiyukf.unicorn.api;

public class ProductDetail {

    private String title;
    private String picture;
    private String note;
    private boolean alwaysSend;
    private boolean sendByUser;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getNote() {
        return note;
    }

    /** Sent into the chat as soon as it opens. */
    public boolean isAlwaysSend() {
        return alwaysSend;
    }

    /** Shown with a send button. */
    public boolean isSendByUser() {
        return sendByUser;
    }

    public static class Builder {

        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            detail.alwaysSend = alwaysSend;
            return this;
        }

        public Builder setSendByUser(boolean sendByUser) {
            detail.sendByUser = sendByUser;
            return this;
        }

        public ProductDetail build() {
            return detail;
        }
    }
}
