// Stand-in for the Umeng share SDK: a shared WeChat mini program (not served by the registry).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    /** Page opened where the mini program cannot be. */
    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
