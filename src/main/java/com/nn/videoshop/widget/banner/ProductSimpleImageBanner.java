/*
 * Carousel of product images and videos built on a ViewPager, with a row of dots over its bottom
 * edge. Callers set the list with setSource and then call startScroll. That installs a fresh
 * adapter, rebuilds one dot per item and, when allowed, schedules the self-repeating next
 * runnable. A page-change listener recolours the dots for both swipes and auto scroll. pause
 * reaches only the video page created most recently.
 */
package com.nn.videoshop.widget.banner;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.bean.ImgsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片/视频轮播: one page per ImgsBean (a VideoView when it has a videoUrl, else its image), with
 * optional dots and auto scroll every 5 s.
 */
public class ProductSimpleImageBanner extends RelativeLayout {
    private ViewPager viewPager;
    private LinearLayout indicator;
    /**
     * Latest video page created by createPage, cleared by each startScroll.
     */
    private VideoView videoView;
    /**
     * Read live by the adapter's getCount, so it should not change between setSource and
     * startScroll.
     */
    private List<ImgsBean> source = new ArrayList<>();
    private int selectColor = 0xffff0000;
    private int unselectColor = 0xffcccccc;
    private boolean autoScroll = true;
    /**
     * Moves one page forward, wrapping at the end, and posts itself again after 5000 ms, so it
     * repeats until removeCallbacks; with 3 pages, page 2 goes to 0.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % source.size());
            postDelayed(this, 5000);
        }
    };

    public ProductSimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        // Added after the pager, so the dots draw on top of it.
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setIndicatorShow(boolean show) {
        indicator.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Takes effect at the next recolour, on a page change or startScroll; the dots already shown
     * keep their colour.
     */
    public void setIndicatorSelectColor(int color) {
        selectColor = color;
    }

    public void setIndicatorUnselectColor(int color) {
        unselectColor = color;
    }

    /**
     * Read only in startScroll, so it must be set before that call.
     */
    public void setAutoScrollEnable(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Pauses the video page, if there is one.
     */
    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Keeps the list itself, not a copy; nothing is shown until startScroll runs.
     */
    public ProductSimpleImageBanner setSource(List<ImgsBean> source) {
        this.source = source;
        return this;
    }

    public void startScroll() {
        // Pages are recreated by the new adapter, so the old video reference is dropped first.
        videoView = null;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return source.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = createPage(source.get(position));
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        // 6dp square dots with half a dot of space on each side and one dot's height below.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < source.size(); i++) {
            LinearLayout.LayoutParams dot = new LinearLayout.LayoutParams(size, size);
            dot.setMargins(size / 2, 0, size / 2, size);
            indicator.addView(new View(getContext()), dot);
        }
        showIndicator(0);
        // Clears any pending advance first so repeated calls do not stack timers.
        removeCallbacks(next);
        // A single page, or none, never schedules the advance, which also keeps the modulo in next
        // away from a zero size.
        if (autoScroll && source.size() > 1) {
            postDelayed(next, 5000);
        }
    }

    private View createPage(ImgsBean bean) {
        // A non-empty videoUrl wins over the image.
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            // Overwrites videoView each time; the pager also builds neighbouring pages ahead, so
            // the reference can point to a page that is not on screen.
            videoView = new VideoView(getContext());
            videoView.setMediaController(new MediaController(getContext()));
            videoView.setVideoURI(Uri.parse(bean.getVideoUrl()));
            return videoView;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadUtils.doLoadImageUrl(imageView, bean.getImgUrl());
        return imageView;
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Dots are coloured by plain background colour; for position 1 of 3, only the middle
            // dot gets selectColor.
            indicator.getChildAt(i).setBackgroundColor(i == position ? selectColor : unselectColor);
        }
    }
}
