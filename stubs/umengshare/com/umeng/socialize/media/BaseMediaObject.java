// Stand-in for the Umeng share SDK: what every shared medium carries (not served by the registry).
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Not kept: no platform shows it. */
    public void setThumb(UMImage thumb) {
    }
}
