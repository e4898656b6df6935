/*
 * Shows the user's cloud-warehouse stock as a list with an ad banner above it, and lets the user
 * ship stock to another user or buy more of it. Requests go out through ProductPresenter's req*
 * calls, and each result comes back in update(), which branches on the request name passed as data
 * and reads the result from the ProductModel. The static needRefersh flag and goodList can be
 * reached from other classes. goodList is the same list instance the adapter draws from, so it is
 * cleared and refilled in place rather than replaced. Both dialogs take their SKU from the first
 * entry of goodList.
 */
package com.nn.videoshop.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.order.CloudWarehouseAdapter;
import com.nn.videoshop.bean.ActivityBean;
import com.nn.videoshop.bean.GoodSku;
import com.nn.videoshop.bean.order.OrderGoodBean;
import com.nn.videoshop.bean.settle.TradeSkuVO;
import com.nn.videoshop.model.ProductModel;
import com.nn.videoshop.presenter.ProductPresenter;
import com.nn.videoshop.ui.settle.SettlementActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.SDJumpUtil;
import com.nn.videoshop.widget.banner.ShareCardItem;
import com.nn.videoshop.widget.banner.ShareCardView;
import com.nn.videoshop.widget.dialog.AddDialog;
import com.nn.videoshop.widget.dialog.DeliverGoodsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 我的云仓库
 */
public class CloudWarehouseActivity extends BaseLangActivity<ProductPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_cloud_warehouse_cart)
    LinearLayout ll_cloud_warehouse_cart;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.home_banner)
    ShareCardView home_banner;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.li_bottom)
    LinearLayout li_bottom;
    private CloudWarehouseAdapter adapter;
    /**
     * Static, so any class can request a banner reload; onResume clears the flag and calls
     * initData when it is set.
     */
    public static boolean needRefersh;//刷新
    /**
     * Recreated in initView and afterwards only cleared and refilled, because the adapter built in
     * update() keeps this exact instance.
     */
    public static List<OrderGoodBean> goodList;//订单信息
    /**
     * Nothing in this class changes it, so every goods-list request made here passes 0.
     */
    private int ifShowHave = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_warehouse;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar("我的云仓库");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        // Adds dp_8 of space below every list item.
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = (int) getResources().getDimension(R.dimen.dp_8);
            }
        });
        //初始化广告位长宽比例
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_banner.getLayoutParams();
        // Keeps a 375:260 width-to-height ratio at full screen width; on a 1080 px wide display
        // the height is 1080*260/375 = 748.8, cast down to 748.
        params.width = BaseLangUtil.getDisplayWidth(this);
        params.height = (int) (BaseLangUtil.getDisplayWidth(this) * 260 / (double) 375);
        rl_banner.setLayoutParams(params);
        home_banner.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        home_banner.setLeftRightMagin(0);


        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("您还没有云仓商品噢～");
        iv_no_data.setImageResource(R.mipmap.no_order);

        // Must exist before the first goods-list result reaches update(), which clears and fills
        // it.
        goodList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is reloaded only when flagged, but the goods list is requested on every
        // resume, always with false; the paging handler is the only place that passes true.
        if (needRefersh) {
            needRefersh = false;
            initData();
        }
        presenter.reqCloudWarehouseGoodsList(ifShowHave, false);
    }

    @Override
    public void initPresenter() {
        presenter = new ProductPresenter(this, ProductModel.class);
    }

    @Override
    public void initData() {
        // The wait dialog is dismissed at the top of update(), whichever request completes.
        showWaitDialog();
        //请求广告位
        presenter.reqBannerList(16);
    }

    /**
     * Passed to the adapter in update(). Only a message whose what is 1 has an effect: it requests
     * more goods, with true, and only while the presenter's haveMore is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (presenter.haveMore) {
                        presenter.reqCloudWarehouseGoodsList(ifShowHave, true);
                    }
                    break;
            }
        }
    };

    @Override
    public void update(Observable observable, Object data) {
        dismissWaitDialog();
        if ("reqCloudWarehouseGoodsList".equals(data)) {
            // The first result creates the adapter over goodList; later results refill the same
            // list and call notifyDataSetChanged. Either way, the bottom bar is shown only when
            // the list has items.
            if (adapter == null) {
                goodList.clear();
                goodList.addAll(((ProductModel) presenter.model).getGoodBeanList());
                if (goodList != null && goodList.size() > 0) {
                    li_bottom.setVisibility(View.VISIBLE);
                } else {
                    li_bottom.setVisibility(View.GONE);
                }
                adapter = new CloudWarehouseAdapter(this, goodList, handler);
                rvList.setAdapter(adapter);
                handler.sendEmptyMessage(0);
            } else {
                goodList.clear();
                goodList.addAll(((ProductModel) presenter.model).getGoodBeanList());
                if (goodList != null && goodList.size() > 0) {
                    li_bottom.setVisibility(View.VISIBLE);
                } else {
                    li_bottom.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessage(0);
            }
            // The empty view follows the size of the model's list, so it appears whenever the
            // latest request returned no goods.
            if (((ProductModel) presenter.model).getGoodBeanList().size() == 0) {
                rl_nodata.setVisibility(View.VISIBLE);
            } else {
                rl_nodata.setVisibility(View.GONE);
            }
        }  else if ("reqBannerList".equals(data)) {
            bannerImage(((ProductModel) presenter.model).getBannerList());
        } else if ("reqUser".equals(data)) {
            // Answers the lookup started by the deliver dialog's text listener, so
            // deliverGoodsDialog has already been created when this runs.
            deliverGoodsDialog.setUser(presenter.model.getText());
        } else if ("reqDeliverGoods".equals(data)) {
            ToastUtil.show(this, "发货成功");
            deliverGoodsDialog.dismiss();
            deliverGoodsDialog.cancel();
            // After a successful shipment the dialog is closed and the goods list is requested
            // again with false, the same call onResume makes.
            presenter.reqCloudWarehouseGoodsList(ifShowHave, false);
        }
    }

    @OnClick({R.id.ll_ivtv_right, R.id.lang_iv_right, R.id.lang_tv_right})
    public void clickKcmx() {
        Intent intent = new Intent(this, CloudWarehouseListActivity.class);
        // Opens CloudWarehouseListActivity for a result with request code 200; onActivityResult
        // here only hands the result to super.
        ActivityUtil.getInstance().startResult(this, intent, 200);
    }

    @OnClick(R.id.ll_cloud_warehouse_cart)
    public void clickBottom() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 广告位
     */
    private void bannerImage(List<ActivityBean> adsBeans) {
        // A null or empty list hides both the banner and its container.
        if (null != adsBeans && adsBeans.size() > 0) {
            home_banner.setVisibility(View.VISIBLE);
            rl_banner.setVisibility(View.VISIBLE);
            // With a single item the progress bar is hidden; with two or more, a dp_10 bottom
            // margin is set instead.
            if (adsBeans.size() == 1) {
                home_banner.hiddeProgressBar();
            } else {
                home_banner.setBottomMargins((int) getResources().getDimension(R.dimen.dp_10));
            }

            ShareCardItem shareCardItem = new ShareCardItem();
            shareCardItem.setDataList(adsBeans);
            home_banner.setCardData(shareCardItem);
            home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                @Override
                public void onItemClick(Object o, int position) {
                    // A tapped banner item opens whatever its adrUrl points to; a null item is
                    // ignored.
                    ActivityBean activityBean = (ActivityBean) o;
                    if (activityBean != null) {
                        SDJumpUtil.goWhere(CloudWarehouseActivity.this, activityBean.getAdrUrl());
                    }
                }
            });
            home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void changeView(int view) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            home_banner.setVisibility(View.GONE);
            rl_banner.setVisibility(View.GONE);
        }
    }

    private DeliverGoodsDialog deliverGoodsDialog;
    private AddDialog addDialog;

    @OnClick({R.id.tv_deliver_goods, R.id.tv_add_goods})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_deliver_goods:
                // Closes any dialog left over from an earlier tap before a new one is built, so
                // the field refers only to the dialog on screen.
                if (deliverGoodsDialog != null) {
                    deliverGoodsDialog.dismiss();
                    deliverGoodsDialog.cancel();
                }
                deliverGoodsDialog = new DeliverGoodsDialog(this, R.style.dialog_lhp,
                        new DeliverGoodsDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String index, String remark, int num) {
                                if (confirm) {
                                    // Ships the first goodList entry only: one GoodSku with the
                                    // chosen count, converted to TradeSkuVO form, with the
                                    // dialog's index and remark passed along unchanged.
                                    // Long.parseLong throws NumberFormatException if the skuId is
                                    // not a decimal number.
                                    if (goodList.size() > 0) {
                                        List<GoodSku> skuList = new ArrayList<>();
                                        GoodSku sku = new GoodSku();
                                        sku.setNum(num);
                                        sku.setSkuId(Long.parseLong(goodList.get(0).getSkuId()));
                                        skuList.add(sku);
                                        presenter.reqDeliverGoods(getTradeSkuVOList2(skuList), index, remark);
                                    }

                                }
                            }

                            @Override
                            public void onEditTextChange(String content) {
                                // Every non-empty edit starts a user lookup, whose answer arrives
                                // in update() as reqUser.
                                if (!BBCUtil.isEmpty(content)) {
                                    presenter.reqUser(content);
                                }
                            }
                        });
                deliverGoodsDialog.show();
                break;
            case R.id.tv_add_goods:
                if (addDialog != null) {
                    addDialog.dismiss();
                    addDialog.cancel();
                }
                addDialog = new AddDialog(this, R.style.dialog_lhp,
                        new AddDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, int num) {
                                if (confirm) {
                                    // Sends SettlementActivity a one-item skuList (first goodList
                                    // entry with the chosen count) together with takeType 2.
                                    Intent intent = new Intent(CloudWarehouseActivity.this, SettlementActivity.class);
                                    Bundle bundle = new Bundle();
                                    List<GoodSku> list = new ArrayList<>();
                                    GoodSku sku = new GoodSku();
                                    sku.setNum(num);
                                    sku.setSkuId(Long.parseLong(goodList.get(0).getSkuId()));
                                    list.add(sku);
                                    bundle.putSerializable("skuList", (Serializable) list);
                                    bundle.putInt("takeType", 2);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        });
                addDialog.show();
                break;
        }
    }


    /**
     * Null or empty input gives an empty list. Otherwise one TradeSkuVO is made per GoodSku, in
     * the same order, with the long id turned into a string: for example 10023 becomes "10023".
     */
    public List<TradeSkuVO> getTradeSkuVOList2(List<GoodSku> skuList) {
        List<TradeSkuVO> tradeSkuVOList = new ArrayList<>();
        if (skuList != null && skuList.size() > 0) {
            for (GoodSku g : skuList) {
                TradeSkuVO tradeSkuVO = new TradeSkuVO();
                tradeSkuVO.setSkuId(g.getSkuId() + "");
                tradeSkuVO.setNum(g.getNum());
                tradeSkuVOList.add(tradeSkuVO);
            }
        }
        return tradeSkuVOList;
    }
}
