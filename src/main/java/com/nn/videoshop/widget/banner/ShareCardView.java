/*
 * A self-advancing image carousel: setCardData builds a CardAdapter from a ShareCardItem, installs
 * it in the custom ViewPager, and starts a repeating timer when there is more than one page. Timer
 * ticks are posted to a Handler, which calls next() to advance the pager. Page changes go through
 * onPageSelected into CardAdapter.select, which updates the dot row, the index text and the
 * progress bar. Touches pause the timer and resume it on release. Callers are notified through
 * OnItemClickL and BannerScrollStateI.
 */
package com.nn.videoshop.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.ActivityBean;
import com.nn.videoshop.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShareCardView extends FrameLayout implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    private ViewGroup mViewGroup;
    private TextView tvIndex;
    private TextView tvLength;
    private SeekBar banner_progress_bar;
    private LinearLayout ll_indicator;
    public ViewPager mViewPager;
    private CardAdapter mAdapter;

    private static final int MSG_NEXT = 1;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private Handler mHandler;
    private BannerScrollStateI bannerScrollStateI;
    private boolean isBanner = true;
    /**
     * Page views that destroyItem removes are kept here so instantiateItem can reuse them instead
     * of inflating new ones.
     */
    private LinkedList<View> mViewCache = null;

    private int centerPos;
    private int pageCount;
    private int mFocusImageId;
    private int mUnfocusImageId;
    private OnItemClickL mOnItemClickL;

    /**
     * This is read only when a page is bound in setLRCard, so a new value reaches only pages bound
     * after the setter is called.
     */
    private int leftRightMagin = (int) getResources().getDimension(R.dimen.design_15dp);

    public void setLeftRightMagin(int hight) {
        this.leftRightMagin = hight;
    }

    public ShareCardView(Context context) {
        this(context, null);
    }

    public ShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mViewCache = new LinkedList<>();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_share_cardview, null);
        this.addView(view);
        mViewPager = view.findViewById(R.id.slide_viewPager);
        tvIndex = view.findViewById(R.id.tv_banner_index);
        this.tvLength = view.findViewById(R.id.tv_banner_length);//总个数
        this.ll_indicator = view.findViewById(R.id.ll_indicator);//下标指示器
        this.banner_progress_bar = view.findViewById(R.id.banner_progress_bar);//滑动条
        this.mViewGroup = view.findViewById(R.id.slide_viewGroup);//点视图
        mFocusImageId = R.drawable.focus_banner;//圆点选中
        mUnfocusImageId = R.drawable.unfocus_banner;//圆点未选中
        mViewPager.setPageMargin(0);
        mViewPager.setOnPageChangeListener(this);
        // Timer tasks run on the Timer's own thread. This Handler is created with no Looper
        // argument, so it is bound to the thread that constructs the view, and next() runs there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_NEXT) next();
                super.handleMessage(msg);
            }
        };

        this.banner_progress_bar.setPadding(0,0,0,0);
        this.banner_progress_bar.setThumbOffset(0);
    }

    /**
     * 功能描述：隐藏进度条
     */
    public void hiddeProgressBar(){
        if (null != banner_progress_bar){
            banner_progress_bar.setVisibility(View.GONE);
        }
    }

    /**
     * 功能描述：隐藏小圆点
     */
    public void hiddenPoint() {
        if (null != mViewGroup) {
            mViewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 功能描述：显示进度条
     */
    public void showProgressBar(){
        if (null != banner_progress_bar){
            banner_progress_bar.setVisibility(View.VISIBLE);
        }
    }

    public void setBottomMargins(int bottom){
        if (null != this.banner_progress_bar){
            RelativeLayout.LayoutParams lp  = (RelativeLayout.LayoutParams) banner_progress_bar.getLayoutParams();
            lp.setMargins(0, 0, 0, bottom);
            banner_progress_bar.setLayoutParams(lp);
        }
    }



    /**
     * 根据数据集合设置照片墙
     *
     * @param shareCardItem
     */
    public void setCardData(ShareCardItem shareCardItem) {
        pageCount = shareCardItem.getDataList().size();
        // Auto-scroll, swiping and the touch listener are all gated on having at least two pages.
        // With zero or one item the timer never starts.
        if (pageCount > 1)
            isBanner = true;
        else
            isBanner = false;
        tvLength.setText(String.valueOf(pageCount));
        tvIndex.setText(String.valueOf(1));
        centerPos = pageCount / 2;
        mAdapter = new CardAdapter(shareCardItem);
        // A new adapter is installed and the dots are reset to page 0 before the current item is
        // set, so the index text reads 1 even if no page change is reported.
        mViewPager.setAdapter(mAdapter);
        mAdapter.select(0);
        mViewPager.setCurrentItem(0);
        mViewPager.setScrollable(isBanner);
        if (isBanner) {
            // This pauses auto-scroll while the finger is down or moving and restarts it on
            // release. Returning false lets the pager still receive the event and swipe.
            mViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {

                    switch (arg1.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            stopTimer();
                            break;
                        case MotionEvent.ACTION_UP:
                            startTimer();
                            break;
                    }
                    // 接着向下分发事件
                    return false;
                }
            });
            ll_indicator.setVisibility(View.GONE);
            startTimer();
        } else {
            ll_indicator.setVisibility(View.GONE);
        }
    }

    public void startTimer() {
        if (isBanner) {
            // Stopping first cancels any earlier Timer, so repeated calls leave only one timer
            // running.
            stopTimer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // This only posts a message. The page change itself happens on the Handler's
                    // thread.
                    mHandler.sendEmptyMessage(MSG_NEXT);
                }
            };
            // The Timer thread is a daemon, so it does not keep the process alive. The first tick
            // comes 5000 ms after start, and then one every 5000 ms.
            mTimer = new Timer(true);
            mTimer.schedule(mTimerTask, 5000, 5000);
        }
    }

    public void stopTimer() {
        // Removing the queued MSG_NEXT keeps a tick that was already posted before cancellation
        // from advancing the page.
        mHandler.removeMessages(MSG_NEXT);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * This moves one item forward with no wrap here. What happens past the last item is left to
     * the pager.
     */
    public void next() {
        int position = mViewPager.getCurrentItem();
        position = position + 1;
        mViewPager.setCurrentItem(position);
    }


    /**
     * The whole view is hidden while the adapter reports zero pages, and shown otherwise.
     */
    public void refresh() {
        int count = getCount();
        if (count <= 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public int getCount() {
        int count = 0;
        if (mAdapter != null) {
            count = mAdapter.getCount();
        }
        return count;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        if (bannerScrollStateI != null) {
            bannerScrollStateI.onPageScrolled(i, v, i1);// 滑动中
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes, timer ticks and setPositon all end here, which keeps the dots, index and
        // progress in step with the visible page.
        mAdapter.select(position);
        if (bannerScrollStateI != null) {
            bannerScrollStateI.changeView(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (bannerScrollStateI != null) {
            bannerScrollStateI.onPageScrollStateChanged(i);//滑动状态改变
        }
    }

    private int downX;
    private int downY;
    private boolean mIsAutoScrollEnable = true;
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the gesture starts, this view claims it from its parent. From then on, the
        // direction of movement decides whether the parent may take it back.
        switch (ev.getAction()) {
            //当手指触摸/按压住时的操作
            case MotionEvent.ACTION_DOWN: {
                //getParent().requestDisallowInterceptTouchEvent   是请求父视图不进行拦截 false是进行拦截  true的话是不拦截
                this.getParent().requestDisallowInterceptTouchEvent(true);
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                if (mIsAutoScrollEnable) {
                    stopTimer();//按住自动停止滚动
                }

                break;
            }
            //当手指放开的操作
            case MotionEvent.ACTION_UP: {
                if (mIsAutoScrollEnable) {
                    startTimer();//手指放开(也就是说手指松开触摸位置)，重新滚动
                }
                break;
            }
            //当手指在上面移动时的操作
            case MotionEvent.ACTION_MOVE: {
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // Mostly vertical movement hands the gesture back to the parent. For example, from
                // (100,100) to (110,160) has dy 60 > dx 10, so the parent may scroll. From
                // (100,100) to (160,110) keeps it here for a horizontal swipe.
                if (Math.abs(moveY - downY) > Math.abs(moveX - downX)) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }

            //当触摸事件被取消时的操作
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture gets no ACTION_UP, so the timer is restarted here instead.
                if (mIsAutoScrollEnable) {
                    startTimer();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    public void setBannerScrollStateI(BannerScrollStateI bannerScrollStateI) {
        this.bannerScrollStateI = bannerScrollStateI;
    }

    public interface OnItemClickL {
        void onItemClick(Object object, int position);
    }

    public interface BannerScrollStateI {
        void onPageScrolled(int i, float v, int i1);

        void changeView(int position);

        void onPageScrollStateChanged(int i);
    }

    /**
     * Pages are built from a list of ActivityBean. The adapter also owns the dot views, one per
     * page, that are shown in mViewGroup.
     */
    public class CardAdapter extends PagerAdapter {

        private List<ActivityBean> lrCardItems = new ArrayList<>();
        private ArrayList<ImageView> mPoints = new ArrayList<>();

        public CardAdapter(ShareCardItem shareCardItem) {
            // The adapter keeps the list returned by getDataList itself, and setUpdateData later
            // clears and refills that same list.
            lrCardItems = shareCardItem.getDataList();
            setItems();
        }

        /**
         * pageCount is updated before setItems so the dot count matches the new data.
         * notifyDataSetChanged then rebuilds the pages, because getItemPosition returns
         * POSITION_NONE.
         */
        public void setUpdateData(List<ActivityBean> dataList) {
            lrCardItems.clear();
            lrCardItems.addAll(dataList);
            pageCount = lrCardItems.size();
            tvLength.setText(String.valueOf(pageCount));
            setItems();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count comes from pageCount, not from the list size, so it changes only through
            // setCardData and setUpdateData.
            return pageCount;
        }

        private ImageView newPoint() {
            ImageView imageView = new ImageView(getContext());
            ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) lp).leftMargin = 20;
            imageView.setLayoutParams(lp);
            imageView.setBackgroundResource(mUnfocusImageId);
            return imageView;
        }

        public void setLRCard(View view, final int lrCardItemPos) {
            ActivityBean lrCardItem;
            // A position past the end of the list binds an empty ActivityBean, so the page is
            // still created, just without real data.
            if (lrCardItems.size() > lrCardItemPos) {
                lrCardItem = lrCardItems.get(lrCardItemPos);
            } else {
                lrCardItem = new ActivityBean();
            }
            RoundedImageView iv_banner_item = view.findViewById(R.id.iv_banner_item);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_banner_item.getLayoutParams();
            layoutParams.leftMargin = leftRightMagin;
            layoutParams.rightMargin = leftRightMagin;
            // With no side margin the image fills the width, so its rounded corners are removed.
            if (leftRightMagin == 0) {
                iv_banner_item.setConner(0);
            }
            iv_banner_item.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoadUtils.doLoadImageUrl(iv_banner_item, lrCardItem.getImgUrl());
            final ActivityBean item = lrCardItem;
            iv_banner_item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickL != null) {
                        mOnItemClickL.onItemClick(item, lrCardItemPos);
                    }
                }
            });
        }

        public void setItems() {
            // The dot list is grown or trimmed, dropping from the front, until it has exactly
            // pageCount entries. Then all dots are re-added to the row in order.
            while (mPoints.size() < pageCount) {
                mPoints.add(newPoint());
            }
            while (mPoints.size() > pageCount) {
                mPoints.remove(0);
            }
            mViewGroup.removeAllViews();
            for (ImageView point : mPoints) {
                mViewGroup.addView(point);
            }

        }

        /**
         * Focuses one dot and sets the index text and progress from pos modulo the dot count. With
         * no dots, pos is used unchanged for the text.
         */
        public void select(int pos) {
            int size = mPoints.size();
            int temp = pos;
            if (size > 0) {
                // For example, with 3 dots, pos 4 gives temp 1: the second dot is focused and the
                // index reads 2.
                temp = pos % mPoints.size();
                for (int i = 0; i < mPoints.size(); i++) {
                    if (i == temp) {
                        mPoints.get(temp).setBackgroundResource(mFocusImageId);
                    } else {
                        mPoints.get(i).setBackgroundResource(mUnfocusImageId);
                    }
                }
            }
            tvIndex.setText(String.valueOf(temp+1));
            // The cast requires the view's context to be an Activity. Each page counts as one
            // screen width. With width 1080 and 3 items, max is 2160 and temp 1 gives progress
            // 1080.
            int windowW = BaseLangUtil.getDisplayWidth((Activity) getContext());
            int pageLen =  windowW * lrCardItems.size();
            banner_progress_bar.setMax(pageLen - windowW);
            banner_progress_bar.setProgress(temp * windowW);
            refresh();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View cardLayout;
            // A cached view is reused when one is available, and every page is rebound in
            // setLRCard whichever path supplied it.
            if (mViewCache.size() == 0) {
                cardLayout = LayoutInflater.from(getContext()).inflate(R.layout.banner_home_imgitem, null);
            } else {
                cardLayout = mViewCache.removeFirst();
            }
            setLRCard(cardLayout, position);

            container.addView(cardLayout);
            return cardLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);// 删除页卡
            // The removed view goes back to the cache for the next instantiateItem.
            mViewCache.add(view);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every existing page is reported as changed, so notifyDataSetChanged destroys and
            // re-creates all of them.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * 功能描述：切换到指定位置并更新圆点
     */
    public void setPositon(int position) {
        // The position must be below the adapter's count. Calls before setCardData are ignored
        // because mAdapter is still null.
        if (null != mAdapter    && null != mViewPager
                && mAdapter.getCount() > position){
            mAdapter.select(position);
            mViewPager.setCurrentItem(position);
        }
    }
}
