/*
 * Base for fragments that keeps the root view built by BaseLangFragment and calls
 * initFragmentTitle right after building it, so subclasses set up their title bar there.
 * initTitleBar looks up the back row, back icon and title inside that root, sets the title when
 * both the view and the text exist, and either hides the back row or shows it with a fully opaque
 * icon and a click that finishes the host activity.
 */
package com.nn.videoshop.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.nn.videoshop.R;

public abstract class BaseFragment<T extends BaseLangPresenter> extends BaseLangFragment<T> {
    private View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootview has to be stored before initFragmentTitle runs, because initTitleBar searches
        // this view for the title bar.
        rootview = super.onCreateView(inflater, container, savedInstanceState);
        
        initFragmentTitle();
        return rootview;
    }

    public abstract void initFragmentTitle();

    /**
     * The one-argument form always shows the back row.
     */
    public void initTitleBar(String title) {
        initTitleBar(true, title);
    }

    public void initTitleBar(boolean showBack, String title) {
        LinearLayout ll_back = rootview.findViewById(R.id.lang_ll_back);
        ImageView iv_back = rootview.findViewById(R.id.lang_iv_back);
        TextView tv_title = rootview.findViewById(R.id.lang_tv_title);

        // A null title leaves the current text as it is; otherwise the title is also made fully
        // opaque.
        if (tv_title != null && title != null) {
            tv_title.setText(title);
            tv_title.setAlpha(1.0f);
        }

        if (ll_back != null) {
            if (!showBack) {
                ll_back.setVisibility(View.GONE);
            } else {
                ll_back.setVisibility(View.VISIBLE);
                iv_back.getDrawable().setAlpha(255);
                ll_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }
        }
    }


}
