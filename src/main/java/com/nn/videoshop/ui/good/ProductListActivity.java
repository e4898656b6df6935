/*
 * Shows a list of products from SearchPresenter in a RecyclerView and lets the user change the
 * sort with four tabs, each of which reloads from the first page. Intent extras choose the source:
 * a coupon id, a coupon policy id or a theme id leads to reqSolrByParam, and with none of them the
 * special-price list is requested. The handler passed to the adapter fetches the next page on
 * message 0 while the presenter reports more. update receives the request tag from the model and,
 * depending on isLoad, either sets the adapter or only notifies it.
 */
package com.nn.videoshop.ui.good;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.good.CommonProductAdapter2;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.bean.ShareBean;
import com.nn.videoshop.model.SearchModel;
import com.nn.videoshop.presenter.SearchPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 商品列表
 */

public class ProductListActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvHomeOrder;//主页的加载
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;//返回顶部
    private CommonProductAdapter2 adapter;//adapter
    /**
     * Running scroll offset, reduced by each dy, so scrolling down makes it negative; its absolute
     * value decides whether the back-to-top button is shown.
     */
    private int totalDy = 0;
    private String title;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.iv_arrow_down_up)
    ImageView ivArrowDownUp;
    @BindView(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    /**
     * Price direction: each tap on ll_price flips it, with true giving order "1" and false giving
     * "2". The other tabs reset it to false, so the next price tap starts with "1".
     */
    private boolean upPrice;
    /**
     * True when the latest request loads a further page; update then only notifies the adapter
     * instead of setting it again.
     */
    private boolean isLoad;
    /**
     * Sent with sort to the presenter: "" with "zh", "2" for "profit" and "xl", and "1" or "2" for
     * "price".
     */
    private String order = "";//排序方式
    /**
     * Starts as "zh", matching the tv_up_new tab that initView makes bold, so tapping that tab
     * first does not reload.
     */
    private String sort = "zh";//排序依据
    @BindView(R.id.tv_up_new)
    TextView tvUpNew;//按上新
    @BindView(R.id.tv_profit)
    TextView tvProfit;//按利润
    @BindView(R.id.tv_hot_sale)
    TextView tvHotSale;//热销
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;//根据金额的排列
    private ShareBean shareBean;
    private int type;
    private double profit;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The starting UI matches the default sort: tv_up_new in bold and the neutral price arrow.
        ivArrowDownUp.setBackgroundResource(R.mipmap.arrow_black);
        tvUpNew.getPaint().setFakeBoldText(true);
        if (intent != null) {
            title = intent.getStringExtra("title");
        }
        // A missing title becomes "", and reqDataLoad then sets a fixed title when it falls back
        // to the special list.
        if (BBCUtil.isEmpty(title)) {
            title = "";
        }
        initTitleBar(true, title);
        setStatusBar(1, R.color.colorWhite);
        initLoading();
        tvProfit.setVisibility(View.GONE);
        rvHomeOrder.setLayoutManager(new LinearLayoutManager(this));
        rvHomeOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // For example, on a screen 1920 pixels tall the button appears once the list has
                // moved more than 1920 pixels from the top, and hides again when scrolled back
                // within that.
                if (Math.abs(totalDy) > BaseLangUtil.getDisplayHeight(ProductListActivity.this)) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.iv_back_to_top)
    public void backTop() {
        // The counter is reset together with the jump, so later scrolls are measured from the top
        // again.
        totalDy = 0;
        rvHomeOrder.scrollToPosition(0);
        ivBackTop.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }

    /**
     * Read from the intent in initData; a missing extra gives 0, which reqDataLoad treats as not
     * set.
     */
    private long couponId;
    private long couponPolicyId;

    private String themeId;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            couponId = intent.getLongExtra("couponId", 0);
            couponPolicyId = intent.getLongExtra("couponPolicyId", 0);
            themeId = intent.getStringExtra("themeId");
        }
        // The first page is requested here; refreshNet repeats the same call after a network
        // retry.
        showWaitDialog();
        reqDataLoad(false);
    }

    /**
     * Message 0 asks for the next page only while presenter.haveMore is true. isLoad is set first
     * so the resulting update only notifies the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                //加载更多
                if (presenter.haveMore) {
                    isLoad = true;
                    reqDataLoad(true);
                }

            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void update(Observable o, Object arg) {
        // Both tags are handled the same way: the adapter is built once around the model's list,
        // later first-page results set it on the RecyclerView again, and next-page results only
        // notify it.
        if ("reqSolrByParam".equals(arg)) {//搜索
            List<GoodBean> goodBeanList = ((SearchModel) presenter.model).getGoodBeanList();
            if (adapter == null) {
                adapter = new CommonProductAdapter2(ProductListActivity.this, goodBeanList, handler, 0);
                adapter.setType(type);
                rvHomeOrder.setAdapter(adapter);
            } else {
                if (isLoad) {
                    adapter.notifyDataSetChanged();
                } else {
                    rvHomeOrder.setAdapter(adapter);
                }

            }
        } else if ("reqSpecialList".equals(arg)) {//限时特价列表
            List<GoodBean> goodBeanList = ((SearchModel) presenter.model).getGoodBeanList();
            if (adapter == null) {
                adapter = new CommonProductAdapter2(ProductListActivity.this, goodBeanList, handler, 0);
                adapter.setType(type);
                rvHomeOrder.setAdapter(adapter);
            } else {
                if (isLoad) {
                    adapter.notifyDataSetChanged();
                } else {
                    rvHomeOrder.setAdapter(adapter);
                }

            }
        }
    }

    @OnClick({R.id.tv_up_new, R.id.tv_profit, R.id.tv_hot_sale, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_profit:
                tvProfit.setTextColor(getResources().getColor(R.color.colorBlackText));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(false);
                tvProfit.getPaint().setFakeBoldText(true);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(false);
                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);
                ivArrowDownUp.setBackgroundResource(R.mipmap.arrow_black);
                upPrice = false;
                // Tapping the tab that is already active only restyles it. Switching to this tab
                // sets the sort with order "2" and reloads from the first page.
                if (!sort.equals("profit")) {
                    sort = "profit";
                    order = "2";
                    reqDataLoad(false);
                    // Cleared so that the update for this first-page request sets the adapter
                    // again rather than only notifying it.
                    isLoad = false;
                }
                break;
            case R.id.tv_hot_sale:
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText));
                tvProfit.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(false);
                tvProfit.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(true);
                tvOrderPrice.getPaint().setFakeBoldText(false);
                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);
                ivArrowDownUp.setBackgroundResource(R.mipmap.arrow_black);
                upPrice = false;
                if (!sort.equals("xl")) {//按销量排列
                    sort = "xl";
                    order = "2";
                    reqDataLoad(false);
                    isLoad = false;
                }
                break;
            case R.id.tv_up_new:
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText));
                tvProfit.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(true);
                tvProfit.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(false);
                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);
                ivArrowDownUp.setBackgroundResource(R.mipmap.arrow_black);
                upPrice = false;
                if (!sort.equals("zh")) {//综合排序
                    sort = "zh";
                    order = "";
                    reqDataLoad(false);
                    isLoad = false;
                }
                break;
            case R.id.ll_price:
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText));
                tvProfit.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(false);
                tvProfit.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(true);
                // Unlike the other tabs, price reloads on every tap and flips direction: the first
                // tap coming from another tab gives order "1", the next one "2".
                upPrice = !upPrice;
                if (upPrice) {//升序
                    ivArrowDownUp.setBackgroundResource(R.mipmap.arrow_black_up);
                    sort = "price";
                    order = "1";
                } else {//降序
                    ivArrowDownUp.setBackgroundResource(R.mipmap.arrow_black_down);
                    sort = "price";
                    order = "2";
                }

                reqDataLoad(false);
                isLoad = false;

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        reqDataLoad(false);
    }


    /**
     * Chooses one source in priority order: couponId, then couponPolicyId, then themeId, else the
     * special list. For example, an intent with couponId 5 and a themeId searches only by
     * couponId. sort, order and isLoadMore are passed through unchanged.
     */
    public void reqDataLoad(boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        if (couponId > 0) {
            map.put("couponId", couponId);
            presenter.reqSolrByParam(map, sort, order, isLoadMore);
        } else if (couponPolicyId > 0) {
            map.put("couponPolicyId", couponPolicyId);
            presenter.reqSolrByParam(map, sort, order, isLoadMore);
        } else if (!BBCUtil.isEmpty(themeId)) {
            map.put("themeId", themeId);
            presenter.reqSolrByParam(map, sort, order, isLoadMore);
        } else {
            // Only the special list gets a fallback title, and only when the intent supplied none.
            if (BBCUtil.isEmpty(title)) {
                setTitle("限时特价");
            }
            presenter.reqSpecialList(sort, order, isLoadMore);
        }
    }
}
