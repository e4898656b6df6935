// Stand-in for PictureSelector: only the video length limits (seconds) the app reads (not served by the registry).
package com.luck.picture.lib.adapter;

public class PictureImageGridAdapter {

    public static int max_live_duration = 60;
    public static int min_live_duration = 1;
}
