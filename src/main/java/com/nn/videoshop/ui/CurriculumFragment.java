/*
 * Shows an H5 page as a tab, reusing SelfWebViewActivity's static helpers for WebView setup, url
 * completion and loading. initView installs a chrome client that keeps the title and the back
 * button in step with the page. initData reads the "url" argument and loads it. onDestroyView
 * tears the WebView down before the fragment's view goes away.
 */
package com.nn.videoshop.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.nn.videoshop.R;
import com.nn.videoshop.base.BaseFragment;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.NNWebChromeClient;

import java.util.Observable;

/**
 * 课程 (首页第4个tab): the H5 of argument "url"; the title bar's back goes back in the page history.
 */
public class CurriculumFragment extends BaseFragment {

    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    @BindView(R.id.view_title_bar)
    View titleBar;
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;

    private String url;

    @Override
    public void initFragmentTitle() {
        // The initial title is the url's title parameter, and later page titles replace it through
        // onReceivedTitle.
        initTitleBar(false, BBCUtil.getUrlParma(url, "title"));
    }

    @Override
    public void initView() {
        SelfWebViewActivity.initWebview((BaseLangActivity) activity, wv_content, new NNWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                String t = SelfWebViewActivity.pageTitle(view, title);
                if (t != null) {
                    lang_tv_title.setText(t);
                }
                // Rechecked on each new title, so back shows only while the page has history to go
                // back to.
                titleBar.findViewById(R.id.lang_ll_back).setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
        lang_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only steps back in the web history and never leaves the fragment.
                wv_content.goBack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (wv_content != null) {
            // The WebView is stopped and taken out of its parent before destroy, since
            // WebView.destroy expects a view already removed from the view hierarchy.
            wv_content.stopLoading();
            if (wv_content.getParent() instanceof ViewGroup) {
                ((ViewGroup) wv_content.getParent()).removeView(wv_content);
            }
            wv_content.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
        Bundle b = getArguments();
        if (b != null) {
            url = b.getString("url");
        }
        // With no argument or an empty url nothing loads and the WebView stays blank.
        if (!BBCUtil.isEmpty(url)) {
            SelfWebViewActivity.load((BaseLangActivity) activity, wv_content, SelfWebViewActivity.fullUrl(activity, url));
        }
    }

    @Override
    public void update(Observable observable, Object o) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_h5;
    }
}
