// Stand-in for PictureSelector: opens its own small picker / viewer, PictureSelectorActivity. The
// gallery offers the files queued with addPick; no camera (not served by the registry).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PictureSelector {

    private static final List<LocalMedia> PICKS = new ArrayList<>();

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Queues a file for the next gallery opened to offer, as if found on the device. */
    public static void addPick(LocalMedia media) {
        PICKS.add(media);
    }

    static List<LocalMedia> takePicks() {
        List<LocalMedia> picks = new ArrayList<>(PICKS);
        PICKS.clear();
        return picks;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /** For openExternalPreview. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(mActivity, 0).theme(themeStyleId);
    }

    public void externalPictureVideo(String path) {
        mActivity.startActivity(PictureSelectorActivity.show(mActivity, Collections.singletonList(new LocalMedia(path, "video/mp4")), 0, 0));
    }

    /** The files picked, from the result of forResult; empty when there are none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }
}
