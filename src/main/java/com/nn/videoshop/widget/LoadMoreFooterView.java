/*
 * Pull-to-refresh header that a PtrFrameLayout drives through the PtrUIHandler callbacks. It
 * changes the text at each stage and starts or stops the image's frame animation. The pull hint
 * switches once the pull passes the frame's refresh offset.
 */
package com.nn.videoshop.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nn.videoshop.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新头: text and a frame animation that follow the pull of a PtrFrameLayout.
 */
public class LoadMoreFooterView extends FrameLayout implements PtrUIHandler {
    TextView viewLoadMoreText;
    ImageView gifimage;

    public LoadMoreFooterView(Context context) {
        super(context);
        // Inflates the layout into this frame itself.
        inflate(context, R.layout.view_load_more_footer, this);
        ButterKnife.bind(this);
    }

    public void setTextColor(int color) {
        viewLoadMoreText.setTextColor(color);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        viewLoadMoreText.setText("下拉刷新");
        ((AnimationDrawable) gifimage.getDrawable()).stop();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        viewLoadMoreText.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        viewLoadMoreText.setText("正在刷新...");
        ((AnimationDrawable) gifimage.getDrawable()).start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        viewLoadMoreText.setText("刷新完成");
        ((AnimationDrawable) gifimage.getDrawable()).stop();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Only while a finger is down and the frame is in its prepare state; with a refresh offset
        // of 120 px, a pull to 130 px shows 释放立即刷新 and one to 100 px shows 下拉刷新.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            viewLoadMoreText.setText(ptrIndicator.getCurrentPosY() >= frame.getOffsetToRefresh() ? "释放立即刷新" : "下拉刷新");
        }
    }
}
