// Stand-in for PictureSelector: its screen, built in code. Picking: the current selection and the
// queued files as check boxes, and a done button. Showing: one file, with the image if it is one
// (not served by the registry).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_RESULT = "extra_result_media";
    private static final String EXTRA_MEDIA = "media";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_MIME_TYPE = "mimeType";
    private static final String EXTRA_MIN = "min";
    private static final String EXTRA_MAX = "max";
    private static final String EXTRA_THEME = "theme";

    static Intent pick(Context context, int mimeType, int min, int max, List<LocalMedia> selection, int theme) {
        return new Intent(context, PictureSelectorActivity.class).putExtra(EXTRA_MEDIA, new ArrayList<>(selection))
                .putExtra(EXTRA_MIME_TYPE, mimeType).putExtra(EXTRA_MIN, min).putExtra(EXTRA_MAX, max).putExtra(EXTRA_THEME, theme);
    }

    static Intent show(Context context, List<LocalMedia> medias, int position, int theme) {
        return new Intent(context, PictureSelectorActivity.class).putExtra(EXTRA_MEDIA, new ArrayList<>(medias))
                .putExtra(EXTRA_POSITION, position).putExtra(EXTRA_THEME, theme);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        List<LocalMedia> medias = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_MEDIA);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getIntent().hasExtra(EXTRA_POSITION)) {
            // Only this one file is shown; the library's preview pages through all of medias
            // starting at position and plays videos, where here a video or audio file gets just
            // its path.
            LocalMedia media = medias.get(getIntent().getIntExtra(EXTRA_POSITION, 0));
            if (PictureMimeType.pictureToVideo(media.getPictureType()) == PictureMimeType.ofImage()) {
                ImageView image = new ImageView(this);
                image.setImageBitmap(BitmapFactory.decodeFile(media.getPath()));
                root.addView(image);
            }
            TextView path = new TextView(this);
            path.setText(media.getPath());
            root.addView(path);
        } else {
            showPicker(root, medias);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    private void showPicker(LinearLayout root, List<LocalMedia> medias) {
        int mimeType = getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofAll());
        int min = getIntent().getIntExtra(EXTRA_MIN, 0);
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        for (LocalMedia media : PictureSelector.takePicks()) {
            if (mimeType == PictureMimeType.ofAll() || PictureMimeType.pictureToVideo(media.getPictureType()) == mimeType) {
                medias.add(media);
            }
        }
        List<CheckBox> boxes = new ArrayList<>();
        Button done = new Button(this);
        for (int i = 0; i < medias.size(); i++) {
            CheckBox box = new CheckBox(this);
            box.setText(medias.get(i).getPath());
            // Every offered file starts checked up to max, so with max 9 and 12 files the first 9
            // are ticked; the library starts with only the earlier selection checked.
            box.setChecked(i < max);
            box.setOnCheckedChangeListener((view, checked) -> updateDone(done, boxes, min, max));
            boxes.add(box);
            root.addView(box);
        }
        done.setOnClickListener(v -> {
            ArrayList<LocalMedia> result = new ArrayList<>();
            for (int i = 0; i < boxes.size(); i++) {
                if (boxes.get(i).isChecked()) {
                    result.add(medias.get(i));
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
            finish();
        });
        updateDone(done, boxes, min, max);
        root.addView(done);
    }

    private static void updateDone(Button done, List<CheckBox> boxes, int min, int max) {
        int checked = 0;
        for (CheckBox box : boxes) {
            checked += box.isChecked() ? 1 : 0;
        }
        done.setText("完成(" + checked + "/" + max + ")");
        done.setEnabled(checked >= min && checked <= max);
    }
}
