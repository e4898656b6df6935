// Stand-in for the Qiyu customer-service SDK: where a chat was opened from (not served by the registry).
package com.qiyukf.unicorn.api;

public class ConsultSource {

    /** Staff group the chat goes to; 0 for any. */
    public long groupId;
    /** Product card shown in the chat, or null. */
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
    }
}
