/*
 * Names a storage endpoint and bucket; both are read-only.
 */
package com.nn.videoshop.bean;

public class OssTokenBean {
    private String endpoint;
    private String bucket;

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }
}
