// Stand-in for the Umeng share SDK: a shared WeChat mini program (not served by the registry).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String path;

    public UMMin(String url) {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
