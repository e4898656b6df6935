/*
 * Shows evaluation images, given as URL strings, in a grid of square tiles. Each tile opens a
 * preview of the whole list, starting at that tile's position, when tapped.
 */
package com.nn.videoshop.adapter.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.RoundedImageView;
import com.nn.videoshop.R;
import com.nn.videoshop.util.BBCUtil;

import java.util.List;

public class PingjiaGridAdapter extends BaseLangAdapter<String> {

    private int imgWidth;

    public PingjiaGridAdapter(Activity context, List<String> data, int width) {
        super(context, R.layout.grid_pj_item, data);
        this.imgWidth = width;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, String s) {
        RoundedImageView iv_pj_item = holder.getView(R.id.iv_pj_item);
        // Width and height are both imgWidth, so every tile is a square of the size passed to the
        // constructor, whatever size the layout file sets.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
        iv_pj_item.setLayoutParams(layoutParams);
        ImageLoadUtils.doLoadImageUrlCenterCrop(iv_pj_item, s);
        iv_pj_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full list and the tapped position are passed, so the preview opens on the
                // tapped image and can page through the rest.
                BBCUtil.openImgPreview(context, position, data, false);
            }
        });
    }

}
