// Stand-in for PictureSelector: picker options. Only the kind of media, the selection limits, the
// current selection and the theme matter; crop, compress, camera and display options are taken and
// ignored (not served by the registry).
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int theme;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        theme = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    /** Files shown as already picked. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        if (selectionMedia != null) {
            selection = selectionMedia;
        }
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) { return this; }
    /**
     * The mode is dropped: in the library single mode allows one file, while here only
     * maxSelectNum caps the count.
     */
    public PictureSelectionModel selectionMode(int selectionMode) { return this; }
    public PictureSelectionModel previewImage(boolean enable) { return this; }
    public PictureSelectionModel previewVideo(boolean enable) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean enable) { return this; }
    public PictureSelectionModel isCamera(boolean isCamera) { return this; }
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { return this; }
    public PictureSelectionModel enableCrop(boolean enableCrop) { return this; }
    public PictureSelectionModel compress(boolean compress) { return this; }
    public PictureSelectionModel synOrAsy(boolean synOrAsy) { return this; }
    public PictureSelectionModel glideOverride(int width, int height) { return this; }
    public PictureSelectionModel isGif(boolean isGif) { return this; }
    public PictureSelectionModel showCropFrame(boolean show) { return this; }
    public PictureSelectionModel showCropGrid(boolean show) { return this; }
    public PictureSelectionModel openClickSound(boolean openClickSound) { return this; }
    public PictureSelectionModel minimumCompressSize(int size) { return this; }
    public PictureSelectionModel recordVideoSecond(int second) { return this; }
    public PictureSelectionModel videoMaxSecond(int second) { return this; }
    public PictureSelectionModel videoMinSecond(int second) { return this; }

    /** Opens the picker; its result reaches the activity's onActivityResult with this code. */
    public void forResult(int requestCode) {
        activity.startActivityForResult(PictureSelectorActivity.pick(activity, mimeType, minSelectNum, maxSelectNum, selection, theme), requestCode);
    }

    /** Shows the file at position; the third argument is ignored. */
    public void openExternalPreview(int position, List<LocalMedia> medias, boolean flag) {
        activity.startActivity(PictureSelectorActivity.show(activity, medias, position, theme));
    }
}
