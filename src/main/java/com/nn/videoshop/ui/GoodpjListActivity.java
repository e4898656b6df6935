/*
 * Shows a product's reviews in a pull-to-refresh, paged list that can be filtered by media type
 * and by an optional tag. The goods id comes from the launching intent. initData asks the
 * presenter for tags, counts and the first page. The presenter's model reports back through
 * update(), keyed by a string that names the finished request. mType and mTagId are shared state
 * read by every list request: the type labels reset the tag, and tag taps change it.
 * mCurrentPjBean holds the review last liked, reported or browsed, so later callbacks (like
 * result, activity result, report button) act on that review.
 */
package com.nn.videoshop.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.ActivityUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.AllEvaluateAdapter;
import com.nn.videoshop.bean.ShareBean;
import com.nn.videoshop.bean.order.EvaluateBean;
import com.nn.videoshop.bean.order.EvaluateTagBean;
import com.nn.videoshop.bean.order.PingjiaBean;
import com.nn.videoshop.model.PingjiaModel;
import com.nn.videoshop.presenter.PingjiaPresenter;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;
import com.nn.videoshop.widget.LoadMoreFooterView;
import com.nn.videoshop.widget.MyItemDecoration;
import com.nn.videoshop.widget.PredicateLayout;
import com.nn.videoshop.widget.dialog.CommonShareDialog;
import com.nn.videoshop.widget.pjview.PjPlLayoutI;
import com.nn.videoshop.widget.pjview.PjViewUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Acts as its own pull-to-refresh handler and as the adapter's load-more listener, so both refresh
 * and paging go through presenter.getAllEvaluate with the current filters.
 */
public class GoodpjListActivity extends BaseLangActivity<PingjiaPresenter> implements PtrHandler, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.pl_pjtaglist)
    PredicateLayout pl_pjtaglist;
    @BindView(R.id.rv_good_pj)
    RecyclerView rv_good_pj;
    @BindView(R.id.tv_tag_qb)
    TextView tv_tag_qb;
    @BindView(R.id.tv_tag_tp)
    TextView tv_tag_tp;
    @BindView(R.id.tv_tag_sp)
    TextView tv_tag_sp;
    @BindView(R.id.pcfl_good_pj)
    PtrClassicFrameLayout loadMorePtrFrame;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Tag filter sent with every list request; 0 means no tag and is restored by a type change or
     * by deselecting a tag.
     */
    private long mTagId;
    /**
     * Media type filter: clickType sets 0, 1 or 2, and update() picks the empty-list text from the
     * same values (1 pictures, 2 videos, anything else general).
     */
    private int mType;
    private String mGoodsId;
    private AllEvaluateAdapter pjAdapter;
    private PopupWindow popupWindow;

    /**
     * Used as the header and UI handler of the pull-to-refresh frame, not as a list footer.
     */
    public LoadMoreFooterView loadView;
    /**
     * Review the next like result, activity result or report button applies to; set by the like,
     * report and browse callbacks.
     */
    private PingjiaBean mCurrentPjBean;
    CommonShareDialog commonShareDialog;
    ShareBean shareBean = new ShareBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodpj_list;
    }

    @Override
    public void initView() {
        initTitleBar(true, "商品评价");
        rv_good_pj.setLayoutManager(new LinearLayoutManager(this));
        rv_good_pj.addItemDecoration(new MyItemDecoration(this, BBCUtil.dipToPixel(R.dimen.dp_0), BBCUtil.dipToPixel(R.dimen.dp_15)));
        ptrFrameLayout();
    }

    private void ptrFrameLayout() {
        loadView = new LoadMoreFooterView(this);
        loadView.setTextColor(Color.WHITE);
        // Keeps the refresh header shown for at least 700 ms even when the reload returns sooner.
        loadMorePtrFrame.setLoadingMinTime(700);
        loadMorePtrFrame.setHeaderView(loadView);
        loadMorePtrFrame.addPtrUIHandler(loadView);
        // Registering this activity is what makes the frame call checkCanDoRefresh and
        // onRefreshBegin.
        loadMorePtrFrame.setPtrHandler(this);
    }

    @Override
    public void initPresenter() {
        presenter = new PingjiaPresenter(this, PingjiaModel.class);
    }

    @Override
    public void initData() {
        // mType and mTagId are still 0 here, so the first tag, count and list requests are
        // unfiltered.
        this.mGoodsId = getIntent().getStringExtra("goodsId");
        presenter.getEvaluateTag(mGoodsId, mType);
        presenter.getEvaluateCount(mGoodsId);
        presenter.getAllEvaluate(mGoodsId, mTagId, mType, false);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Runs for every notification, so any finished request ends a pull refresh in progress.
        loadMorePtrFrame.refreshComplete();
        if ("getAllEvaluate".equals(arg)) {
            List<PingjiaBean> pushGoodsEValList = ((PingjiaModel) presenter.model).getPingjiaBeanList();
            if (pushGoodsEValList != null && pushGoodsEValList.size() > 0) {
                llEmpty.setVisibility(View.GONE);
                // A new adapter is built only when none exists; a tag tap nulls pjAdapter so its
                // result gets a fresh adapter over the returned list, while refresh and paging
                // only redraw the existing one.
                if (pjAdapter == null) {
                    pjAdapter = new AllEvaluateAdapter(R.layout.recycle_pingjia_item, pushGoodsEValList, this,
                            onLikeClickListener, onReportClickListener, onShareClickListener, onBrowseClickListener);
                    rv_good_pj.setAdapter(pjAdapter);
                }else {
                    pjAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty result shows the placeholder but leaves any existing adapter attached.
                llEmpty.setVisibility(View.VISIBLE);
                if (mType == 1) {
                    tvEmpty.setText("暂无相关图片记录~");
                } else if (mType == 2) {
                    tvEmpty.setText("暂无相关视频记录~");
                }else {
                    tvEmpty.setText("暂无相关记录~");
                }
            }
            // Load-more is re-armed after each list result: paging is requested when 5 items
            // remain below the visible ones, and is turned off when the list does not fill the
            // screen.
            if (pjAdapter != null) {
                pjAdapter.setPreLoadNumber(5);
                pjAdapter.setOnLoadMoreListener(this, rv_good_pj);
                pjAdapter.disableLoadMoreIfNotFullPage();
            }
        } else if ("getEvaluateTag".equals(arg)) {
            // Names are copied in the same order as the tag beans, so a clicked position indexes
            // straight back into list.
            List<String> list1 = new ArrayList<>();
            list1.clear();
            final List<EvaluateTagBean> list = ((PingjiaModel) presenter.model).getEvaluateTagBeanList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list1.add(list.get(i).getName());
                }
            }
            PjViewUtil pjutil = new PjViewUtil(this);
            pjutil.pjLayoutView(pl_pjtaglist, list1, false, new PjPlLayoutI() {
                @Override
                public void setClickPostion(int pos) {
                    // Position -1 means the tag was deselected, so the filter falls back to tag 0.
                    if (pos == -1) {
                        mTagId = 0;
                    } else {
                        EvaluateTagBean tagBean = list.get(pos);
                        mTagId = tagBean.getId();
                    }
                    // Dropping the adapter makes the next getAllEvaluate result build a new one
                    // instead of redrawing the old one.
                    pjAdapter = null;
                    presenter.getAllEvaluate(mGoodsId, mTagId, mType, false);
                }

                @Override
                public void setClickListPostion(List<String> postionList) {

                }
            });
        } else if ("getEvaluateCount".equals(arg)) {
            EvaluateBean evaluateBean = presenter.model.getEvaluateBean();
            // With no count data the three labels keep their previous text.
            if (evaluateBean == null) return;
            double all = evaluateBean.getAll();
            double pic = evaluateBean.getPic();
            double video = evaluateBean.getVideo();
            String allStr = BBCUtil.countFormat(all);
            String picStr = BBCUtil.countFormat(pic);
            String videoStr = BBCUtil.countFormat(video);
            tv_tag_qb.setText("全部(" + allStr + ")");
            tv_tag_tp.setText("图片(" + picStr + ")");
            tv_tag_sp.setText("视频(" + videoStr + ")");
        } else if ("likeEvaluate".equals(arg)) {
            // Flips the like locally after the server call returns: a liked review with 5 likes
            // becomes 4 and unliked, an unliked one with 5 becomes 6 and liked; a count of 0 is
            // never decremented below zero.
            int likeNum = mCurrentPjBean.getLikeNum();
            if (mCurrentPjBean.isIfLike()) {
                if (likeNum > 0) {
                    likeNum--;
                    mCurrentPjBean.setLikeNum(likeNum);
                }
            } else {
                mCurrentPjBean.setLikeNum(likeNum + 1);
            }
            mCurrentPjBean.setIfLike(!mCurrentPjBean.isIfLike());
            if (rv_good_pj.getAdapter() != null) {
                // Redraws only the row at the position stored in the bean, passing the bean as the
                // change payload.
                rv_good_pj.getAdapter().notifyItemChanged(mCurrentPjBean.getPosition(), mCurrentPjBean);
            }
        }
    }

    @OnClick({R.id.tv_tag_qb, R.id.tv_tag_tp, R.id.tv_tag_sp})
    public void clickType(View v) {
        // All three labels are reset to black first, so only the clicked one ends up gold.
        tv_tag_qb.setTextColor(getResources().getColor(R.color.colorBlackText));
        tv_tag_tp.setTextColor(getResources().getColor(R.color.colorBlackText));
        tv_tag_sp.setTextColor(getResources().getColor(R.color.colorBlackText));
        // Each type change clears the tag and reloads the tags for that type as well as the first
        // page of reviews.
        switch (v.getId()) {
            case R.id.tv_tag_qb:
                mType = 0;
                mTagId = 0;
                tv_tag_qb.setTextColor(getResources().getColor(R.color.colorGold8));
                presenter.getEvaluateTag(mGoodsId, mType);
                presenter.getAllEvaluate(mGoodsId, mTagId, mType, false);
                break;
            case R.id.tv_tag_tp:
                mType = 1;
                mTagId = 0;
                tv_tag_tp.setTextColor(getResources().getColor(R.color.colorGold8));
                presenter.getEvaluateTag(mGoodsId, mType);
                presenter.getAllEvaluate(mGoodsId, mTagId, mType, false);
                break;
            case R.id.tv_tag_sp:
                mType = 2;
                mTagId = 0;
                tv_tag_sp.setTextColor(getResources().getColor(R.color.colorGold8));
                presenter.getEvaluateTag(mGoodsId, mType);
                presenter.getAllEvaluate(mGoodsId, mTagId, mType, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Once the presenter reports no more pages, load-more is ended.
        if (((PingjiaPresenter) presenter).haveMore) {
            presenter.getAllEvaluate(mGoodsId, mTagId, mType, true);
        } else if (pjAdapter != null) {
            pjAdapter.loadMoreEnd();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull refresh may start only when the review list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rv_good_pj, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // false asks for the first page again with the current goods, tag and type.
        presenter.getAllEvaluate(mGoodsId, mTagId, mType, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the view count of the current review is raised by one and only its row is
        // redrawn.
        if (resultCode == Activity.RESULT_OK) {
            PingjiaBean pingjiaBean = mCurrentPjBean;
            pingjiaBean.setLookNum(pingjiaBean.getLookNum() + 1);
            pjAdapter.notifyItemChanged(mCurrentPjBean.getPosition(), mCurrentPjBean);
        }
    }

    private AllEvaluateAdapter.OnLikeClickListener onLikeClickListener = new AllEvaluateAdapter.OnLikeClickListener() {
        @Override
        public void onLick(final PingjiaBean pingjiaBean) {
            // Liking needs a login; otherwise the login screen opens and nothing is sent.
            if (BBCUtil.isLogin()){
                mCurrentPjBean = pingjiaBean;
                presenter.likeEvaluate(pingjiaBean.getId());
            }else {
                Intent intent = new Intent(GoodpjListActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        }
    };
    private AllEvaluateAdapter.OnReportClickListener onReportClickListener = new AllEvaluateAdapter.OnReportClickListener() {
        @Override
        public void onReport(PingjiaBean pingjiaBean) {
            // Reporting also needs a login; without one the popup is never shown.
            if (!BBCUtil.isLogin()) {
                Intent intent = new Intent(GoodpjListActivity.this, LoginActivity.class);
                startActivity(intent);
                return;
            }
            mCurrentPjBean = pingjiaBean;
            View view = getLayoutInflater().inflate(R.layout.popup_report, null);

            // The popup is built once, full width and height (-1) and focusable; later calls reuse
            // it, so the view inflated above is used only the first time.
            if (popupWindow == null) {
                popupWindow = new PopupWindow(view, -1, -1, true);
                //设置外部可触摸
                popupWindow.setOutsideTouchable(true);
                //退出popupwindow时使背景还原
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity and removes the dim that showing the popup added.
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;//0.0-1.0
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
            }
            // Tapping report while the popup is up closes it; otherwise it opens at the bottom and
            // the window is dimmed to 0.3 alpha.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                //设置背景半透明
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.3f;//0.0-1.0
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
            // Button listeners are set again on every report tap and read mCurrentPjBean when
            // clicked, so they act on the last reported review.
            TextView tvCancel = popupWindow.getContentView().findViewById(R.id.tv_cancel);
            TextView tvReport = popupWindow.getContentView().findViewById(R.id.tv_report);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
            tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the report screen with the current review's id as commentId, then
                    // closes the popup.
                    Intent intent = new Intent(GoodpjListActivity.this, PjjbActivity.class);
                    intent.putExtra("commentId", mCurrentPjBean.getId());
                    ActivityUtil.getInstance().start(GoodpjListActivity.this, intent);
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }
    };
    private AllEvaluateAdapter.OnShareClickListener onShareClickListener = new AllEvaluateAdapter.OnShareClickListener() {
        @Override
        public void onShare(PingjiaBean pingjiaBean) {
            // Requests share details with type "22" and the review id; the parsed ShareBean and a
            // new CommonShareDialog are stored in fields on success, while the empty, error and
            // fail outcomes do nothing.
            Map<String, Object> param = new HashMap<>();
            param.put("type", "22");
            param.put("dataId", pingjiaBean.getId());
            BBCHttpUtil.postHttp(GoodpjListActivity.this, "/yxrweb/core/share/detail", param, String.class, new LangHttpInterface<String>() {
                @Override
                public void success(String s) {
                    shareBean = JSONObject.parseObject(s, ShareBean.class);
                    commonShareDialog = new CommonShareDialog(GoodpjListActivity.this, shareBean, true);
                }

                @Override
                public void empty() {
                }

                @Override
                public void error() {

                }

                @Override
                public void fail() {

                }
            });
        }
    };
    private AllEvaluateAdapter.OnBrowseClickListener onBrowseClickListener = new AllEvaluateAdapter.OnBrowseClickListener() {
        @Override
        public void onBrowse(PingjiaBean pingjiaBean) {
            // Only records the review, so a later RESULT_OK in onActivityResult updates this one.
            mCurrentPjBean = pingjiaBean;
        }
    };
}
