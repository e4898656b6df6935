/*
 * Runs the order confirmation screen: it turns the SKU list passed in the starting Intent into
 * trade lines, asks PayPresenter for settlement data, and shows goods, coupons, prices and an
 * optional balance deduction. Presenter results arrive in update as string tags, and each tag
 * starts the next step: settlement info leads to coupon count, coupon list and amount requests.
 * Submitting creates an order, optionally waits on a timer, then requests payment and branches in
 * goPaying to an SMS code dialog, a result page or a pay type page. useCoupon, ifUseSystemCash,
 * takeType, productType and userGrade are fields that the amount, coupon and order requests all
 * read.
 */
package com.nn.videoshop.ui.settle;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.settle.SettlementAdapter;
import com.nn.videoshop.bean.ChildSkuBean;
import com.nn.videoshop.bean.GoodSku;
import com.nn.videoshop.bean.mine.Coupon;
import com.nn.videoshop.bean.order.OrderGoodBean;
import com.nn.videoshop.bean.settle.AmountSettleBean;
import com.nn.videoshop.bean.settle.CouponSettleBean;
import com.nn.videoshop.bean.settle.CreateOrderBean;
import com.nn.videoshop.bean.settle.TradeSkuVO;
import com.nn.videoshop.bean.settle.WarehouseBean;
import com.nn.videoshop.model.PayModel;
import com.nn.videoshop.myinterface.ConfirmOKI;
import com.nn.videoshop.myinterface.CouponSelectI;
import com.nn.videoshop.myinterface.SalePayI;
import com.nn.videoshop.myinterface.TimerI;
import com.nn.videoshop.presenter.PayPresenter;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.ui.order.OrderListActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.SDJumpUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.MyListView2;
import com.nn.videoshop.widget.dialog.ConfirmDialog;
import com.nn.videoshop.widget.dialog.CouponSelectDialog;
import com.nn.videoshop.widget.dialog.SalePayDialog;
import com.nn.videoshop.widget.dialog.TimerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Each update branch reads the matching result from the presenter's model, so a tag is only acted
 * on after that model field has been filled.
 */
public class SettlementActivity extends BaseLangActivity<PayPresenter> {

    @BindView(R.id.lv_list)
    MyListView2 lv_list;


    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    @BindView(R.id.ll_activityprice)
    RelativeLayout ll_activityprice;
    @BindView(R.id.tv_activityprice)
    TextView tv_activityprice;
    @BindView(R.id.ll_couponprice)
    RelativeLayout ll_couponprice;
    @BindView(R.id.tv_couponprice)
    TextView tv_couponprice;
    @BindView(R.id.tv_postprice)
    TextView tv_postprice;
    @BindView(R.id.tv_showprice)
    TextView tv_showprice;


    @BindView(R.id.sw_dikou)
    Switch sw_dikou;
    @BindView(R.id.tv_crash_value)
    TextView tv_crash_value;
    @BindView(R.id.tv_carsh_tip)
    TextView tv_carsh_tip;
    @BindView(R.id.ll_crash_tip)
    LinearLayout ll_crash_tip;
    @BindView(R.id.tv_radom)
    TextView tv_radom;

    @BindView(R.id.sv_settlement)
    ScrollView sv_settlement;

    @BindView(R.id.et_remark)
    CleanableEditText et_remark;
    @BindView(R.id.ll_dikou)
    RelativeLayout ll_dikou;
    @BindView(R.id.tv_goodprice)
    TextView tv_goodprice;

    @BindView(R.id.total_goods_amount)
    TextView tvTotalGoodsAmount;


    /**
     * Comes from the latest amount result; while false, turning the deduction switch on is undone
     * and balancePayMsg is shown instead.
     */
    private boolean isCanUseCash;//是否可以使用现金
    /**
     * Last switch state passed to refreshDikou; it is reused on every amount refresh and sent to
     * createOrder.
     */
    private boolean ifUseSystemCash;//是否使用平台余额
    /**
     * Built lazily from keyongList and bukeyongList; set back to null whenever a new coupon list
     * arrives, so the next open uses the fresh lists.
     */
    private CouponSelectDialog couponSelectDialog;


    private SettlementAdapter adapter;
    /**
     * Filled by the getCouponsForBuy result; while it is null, tapping the coupon row does
     * nothing.
     */
    private List<Coupon> keyongList;
    private List<Coupon> bukeyongList;
    /**
     * Coupon chosen in the dialog, null for none; it is sent with every amount request and with
     * createOrder.
     */
    private Coupon useCoupon;

    PayModel payModel;

    private SalePayDialog salePayDialog;
    /**
     * Request code used for both PayResultActivity and PayTypeActivity.
     */
    private final int REQ_PAYRESULT = 200;
    /**
     * Payable amount after any balance deduction; refreshDikou recomputes it from the amount
     * result every time.
     */
    private double realPayAmount = 0.00;
    private String flag = "";


    /**
     * Both dialogs are built on first need and reused; later triggers call showDialog on the same
     * instance.
     */
    private ConfirmDialog useCashDialog;
    private ConfirmDialog confirmDialog;
    private String balancePayMsg;
    private String needPopSureStr;


    private List<GoodSku> goodSkuList;


    /**
     * Default 2 is kept when the Intent has no takeType extra.
     */
    private int takeType = 2;
    /**
     * Mapped in initData: an incoming 1 becomes 2 and any other value becomes 1.
     */
    private int productType;

    private TimerDialog timerDialog;

    private CreateOrderBean mCreateOrderBean;

    /**
     * Stays -10 until an amount result arrives; it is sent with createOrder and put into the
     * protocol page URL.
     */
    private int userGrade = -10;

    /**
     * When true, submitting opens the protocol dialog instead of creating an order.
     */
    private boolean isSignAgree;
 
    private boolean isPayAmount;
    private String gradeLessStr;
    /**
     * Set when the protocol page is opened, so the next onResume reloads settlement data once and
     * picks up a new isSignAgree.
     */
    private boolean ifNeedRefresh;

    private static List<OrderGoodBean> goodList;

    private List<GoodSku> goodSkus = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }


    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initView() {
        initTitleBar(true, "确认订单");
        initLoading();



        // Starts unchecked, so the first amount result is shown without any balance deduction.
        sw_dikou.setChecked(false);
        sw_dikou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the switch on while cash cannot be used reverts it; setChecked(false)
                // fires this listener again with false, which runs the else branch and recomputes
                // without deduction.
                if (b && !isCanUseCash) {
                    sw_dikou.setChecked(false);
                    // The first blocked attempt only constructs the dialog and does not call
                    // showDialog; with an empty message nothing is built at all.
                    if (useCashDialog == null) {
                        if (BBCUtil.isEmpty(balancePayMsg)) {
                            return;
                        }
                        useCashDialog = new ConfirmDialog(SettlementActivity.this, balancePayMsg, "",
                                "知道了", null);
                        useCashDialog.hiddenOkBtn();
                        useCashDialog.textLeft();
                    } else {
                        useCashDialog.showDialog();
                    }
                } else {
                    // Recomputes the deduction from the amount result already held, without a new
                    // request.
                    if (((PayPresenter) presenter).model.getAmountSettleBean() != null) {
                        refreshDikou(((PayPresenter) presenter).model.getAmountSettleBean(), b);
                    }
                }
            }
        });


    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves goodSkuList null, and getTradeSkuVOList then returns an empty
            // list.
            goodSkuList = (List<GoodSku>) intent.getSerializableExtra("skuList");
            productType = intent.getIntExtra("productType", 0);
            // Turns the incoming product type into the code the presenter requests expect.
            productType = productType == 1 ? 2 : 1;
            takeType = intent.getIntExtra("takeType", 2);
        }
        //请求商品信息
        refreshData(true);

    }

    @Override
    public void update(Observable observable, Object data) {

        if ("reqSettlementInfo".equals(data)) {
            //请求结算信息
            payModel = ((PayPresenter) presenter).model;

            // Lists the goods, then starts three requests built from the same SKUs; useCoupon is
            // still null on the first load, so the first amount has no coupon.
            refreshView(payModel);
            ((PayPresenter) presenter).countCouponsForBuy(getTradeSkuVOList(goodSkuList));
            ((PayPresenter) presenter).getCouponsForBuy(getTradeSkuVOList(goodSkuList));
            ((PayPresenter) presenter).reqSettlementAmount(getTradeSkuVOList(goodSkuList), useCoupon, takeType, productType, "");
        } else if ("countCouponsForBuy".equals(data)) {
            //获取都有的优惠券数量
            refreshCoupon(useCoupon);
        } else if ("getCouponsForBuy".equals(data)) {
            // A null result keeps the previous lists and the previous dialog.
            CouponSettleBean couponSettleBean = ((PayPresenter) presenter).model.getCouponSettleBean();
            if (couponSettleBean != null) {
                keyongList = couponSettleBean.getCanUse();
                bukeyongList = couponSettleBean.getCannotUse();
                // Dropping the dialog makes the next coupon tap rebuild it with the new lists.
                couponSelectDialog = null;
            }
        } else if ("reqSettlementAmount".equals(data)) {

            //请求结算金额
            AmountSettleBean amountSettleBean = ((PayPresenter) presenter).model.getAmountSettleBean();
            if (amountSettleBean != null) {
                // A non-empty message is shown to the user in a dialog with only the confirm
                // button.
                needPopSureStr = amountSettleBean.getNeedPopSureStr();
                if (!BBCUtil.isEmpty(needPopSureStr)) {
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(this, needPopSureStr, "确定", "", new ConfirmOKI() {
                            @Override
                            public void executeOk() {

                            }

                            @Override
                            public void executeCancel() {

                            }
                        });
                    } else {
                        confirmDialog.showDialog();
                    }
                    // Called on every amount result that has a message, so the cancel button stays
                    // hidden on the reused dialog too.
                    confirmDialog.hiddenCancelBtn();
                }
                userGrade = amountSettleBean.getUserGrade();
                isCanUseCash = amountSettleBean.getCanUseCash();
                balancePayMsg = amountSettleBean.getBalancePayMsg();

                isSignAgree = amountSettleBean.isSignAgree();

                isPayAmount = amountSettleBean.isPayAmount();
                gradeLessStr = amountSettleBean.getGradeLessStr();
                // The deduction label is drawn darker when the balance can be used and lighter
                // when it cannot.
                if (isCanUseCash) {
                    tv_crash_value.setTextColor(getResources().getColor(R.color.colorBlackText));
                } else {
                    tv_crash_value.setTextColor(getResources().getColor(R.color.colorBlackText2));
                }

            }
            // Runs even when the result is null; refreshAmount then returns without touching the
            // labels.
            refreshAmount(amountSettleBean);
            // Deferred by 100 ms so the scroll to the top runs after the label and list changes
            // above have been laid out.
            sv_settlement.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sv_settlement.scrollTo(0, 0);
                }
            }, 100);

        } else if ("createOrder".equals(data)) { //创建订单
            // A null order result stops the flow with the wait dialog state left as the presenter
            // set it.
            mCreateOrderBean = ((PayPresenter) presenter).model.getCreateOrderBean();
            if (mCreateOrderBean == null) {
                return;
            }
            // With a timer flag and a positive wait, payment is requested only when the countdown
            // ends; otherwise it is requested at once.
            if (mCreateOrderBean.isShowTimer() && mCreateOrderBean.getWaitSecond() > 0) {
                //倒计时结束后再去支付
                timerDialog = new TimerDialog(this, mCreateOrderBean.getWaitSecond(), new TimerI() {
                    @Override
                    public void timeOver() {
                        // The presenter call is posted to the UI thread, whatever thread calls
                        // timeOver.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                presenter.reqOrderToPay(mCreateOrderBean.getTradeNo());
                            }
                        });
                    }
                });
            } else {
                presenter.reqOrderToPay(mCreateOrderBean.getTradeNo());
            }
        } else if ("createOrder".equals(data)) {
            mCreateOrderBean = ((PayPresenter) presenter).model.getCreateOrderBean();
            if (mCreateOrderBean == null) {
                return;
            }
            if (mCreateOrderBean.getNotJoinGroupType() == 0) {
                if (mCreateOrderBean.isShowTimer() && mCreateOrderBean.getWaitSecond() > 0) {
                    timerDialog = new TimerDialog(this, mCreateOrderBean.getWaitSecond(), new TimerI() {
                        @Override
                        public void timeOver() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.reqOrderToPay(mCreateOrderBean.getTradeNo());
                                }
                            });
                        }
                    });
                } else {
                    presenter.reqOrderToPay(mCreateOrderBean.getTradeNo());
                }
            }
        } else if ("reqOrderToPay".equals(data)) {
            // The order returned by the pay request decides the next screen in goPaying.
            mCreateOrderBean = ((PayPresenter) presenter).model.getCreateOrderBean();
            if (mCreateOrderBean == null) {
                return;
            }

            goPaying(mCreateOrderBean);
        } else if ("checkSmsForCachOrder".equals(data)) {//验证码
            mCreateOrderBean = ((PayPresenter) presenter).model.getCreateOrderBean();
            if (mCreateOrderBean == null) {
                return;
            }
            // The trade number is kept in a global field for later screens before asking whether
            // this is a distribution order.
            MyApp.PAY_RESULT_TRADE_NO = mCreateOrderBean.getTradeNo();
            ((PayPresenter) presenter).reqIfVipOrder(MyApp.PAY_RESULT_TRADE_NO);
        } else if ("reqIfVipOrder".equals(data)) { //是否是分销员订单
            // For a distribution order, opens the procedure page and closes this screen with
            // RESULT_OK; otherwise it opens the payment result page.
            if (((PayPresenter) presenter).model.isIfVipOrder()) {
                SDJumpUtil.goWhere(this, ApiUtil.HOST +"/douyin/procedure?&title=操作步骤");
                ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
                // Relies on salePayDialog existing, which holds because this tag follows the SMS
                // check started from that dialog.
                salePayDialog.cancelDialog();
            } else {
                Intent intent = new Intent(this, PayResultActivity.class);
                ActivityUtil.getInstance().startResult(this, intent, REQ_PAYRESULT);
                salePayDialog.cancelDialog();
                // Cleared so a later SMS payment builds a new dialog bound to the new order.
                salePayDialog = null;
            }
        }
    }

    /**
     * Starts the whole load chain; the four extra request fields are sent empty.
     */
    public void refreshData(boolean showDialog) {
        if (showDialog) {
            showWaitDialog();
        }
        ((PayPresenter) presenter).reqSettlementInfo(getTradeSkuVOList(goodSkuList), "", "", "", "");
    }


    /**
     * Example: realPayAmount 100 and cash 30 show a deduction of 30.00; if checked, the payable
     * amount becomes 70 and the remaining-balance tip is hidden. With cash 150 the label shows
     * 100.00; checked gives payable 0 and a tip of 50.00 left.
     */
    public void refreshDikou(AmountSettleBean amountSettleBean, boolean isChecked) {
        ifUseSystemCash = isChecked;
        // Always restarts from the server amount, so toggling the switch never deducts twice.
        realPayAmount = amountSettleBean.getRealPayAmount();

        double useCrashAmount = amountSettleBean.getCashAmount();
        // Without a positive balance, the deduction row and tip are hidden and the full amount is
        // shown.
        if (useCrashAmount > 0) {
            // The usable deduction is the smaller of the balance and the amount due.
            double useCrashTemp = realPayAmount;//可以抵扣的
            if (useCrashAmount >= realPayAmount) {
                tv_crash_value.setText("可用余额抵扣¥" + BBCUtil.getDoubleFormat2(realPayAmount));
            } else {
                useCrashTemp = useCrashAmount;
                tv_crash_value.setText("可用余额抵扣¥" + BBCUtil.getDoubleFormat2(useCrashAmount));
            }
            ll_dikou.setVisibility(View.VISIBLE);
            if (isChecked) {
                realPayAmount = realPayAmount - useCrashTemp;
                double crashLeft = useCrashAmount - useCrashTemp;
                if (crashLeft > 0) {
                    tv_carsh_tip.setText("可用余额还剩" + BBCUtil.getDoubleFormat2(crashLeft) + "元");
                    ll_crash_tip.setVisibility(View.VISIBLE);
                } else {
                    ll_crash_tip.setVisibility(View.GONE);
                }
            } else {
                ll_crash_tip.setVisibility(View.GONE);
            }
        } else {
            ll_dikou.setVisibility(View.GONE);
            ll_crash_tip.setVisibility(View.GONE);
        }

        // Overwrites the total that refreshAmount has just written, so the shown price always
        // includes the deduction state.
        tv_showprice.setText(BBCUtil.getDoubleFormat2(realPayAmount));
    }


    @OnClick({R.id.ll_select_coupon,  R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_coupon://选择优惠券
                // Taps before the coupon list has arrived are ignored.
                if (keyongList == null) {
                    break;
                }
                if (couponSelectDialog == null) {
                    // Picking a coupon updates the label and asks for a new amount with that
                    // coupon; the reply comes back as reqSettlementAmount.
                    couponSelectDialog = new CouponSelectDialog(this, keyongList, bukeyongList, new CouponSelectI() {
                        @Override
                        public void selectCoupon(Coupon coupon) {
                            refreshCoupon(coupon);
                            presenter.reqSettlementAmount(getTradeSkuVOList(goodSkuList), useCoupon, takeType, productType, "");
                        }
                    });
                } else {
                    couponSelectDialog.showDialog();
                }
                break;

            case R.id.tv_submit://立即支付
                // The fast-click guard is keyed by the button id, so rapid repeats only show a
                // toast.
                if (ButtonUtil.isFastDoubleClick(R.id.tv_submit)) {
                    ToastUtil.show(this, R.string.tip_btn_fast);
                    return;
                }

                // Orders that need a signed agreement never reach realGoPay from here; the user
                // must sign on the web page, and onResume then reloads the flags.
                if (isSignAgree) {
                    new ConfirmDialog(this, "为了规范管理，该订单需要先签订协议之后再支付，请仔细阅读后完成电子协议签订", "查看协议", "", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            //H5界面
                            Intent intent1 = new Intent(SettlementActivity.this, SelfWebViewActivity.class);
                            // userGrade from the last amount result is passed to the protocol page
                            // as a query value.
                            intent1.putExtra("url", ApiUtil.HOST + "/shop/protocol/protocolAgree?haveClose=1&isApp=0&title=签订协议&userGrade=" + userGrade);
                            ActivityUtil.getInstance().start(SettlementActivity.this, intent1);
                            ifNeedRefresh = true;
                        }

                        @Override
                        public void executeCancel() {

                        }
                    }).hiddenCancelBtn();
                } else {
                    // Called with null; the order request is built only from the fields and the
                    // remark.
                    realGoPay(null);
                }
                break;
        }
    }


    /**
     * Reads the warehouse lists from the presenter's model and rebuilds the adapter on every
     * settlement info result.
     */
    public void refreshView(PayModel model) {

        List<WarehouseBean> skuList = ((PayModel) ((PayPresenter) presenter).model).getSkuList();
        adapter = new SettlementAdapter(this, getGoodBeanList(skuList), 0, 1);
        lv_list.setAdapter(adapter);
        // Sizes the list to all of its rows, because it sits inside the scroll view.
        BaseLangUtil.setListViewHeightBasedOnChildren(lv_list);
        sv_settlement.smoothScrollTo(0, 0);
    }

    /**
     * Fills the price breakdown, then calls refreshDikou last, so the shown payable amount
     * reflects the current switch state.
     */
    public void refreshAmount(AmountSettleBean amountSettleBean) {
        if (amountSettleBean == null) {
            return;
        }

        String totalAmount = BBCUtil.getDoubleFormat2(amountSettleBean.getSumAmount());

        // The saved amount is written without two-decimal formatting and is only set when it is
        // positive.
        if (amountSettleBean.getGoodsAmountTotal() > 0) {
            tvTotalGoodsAmount.setText("(已省" + amountSettleBean.getGoodsAmountTotal() + "元)");
        }
        tv_goodprice.setText(totalAmount);
        // A positive activity reduction shows both the reduction row and the random discount text;
        // zero hides the row.
        if (amountSettleBean.getActivityReduce() > 0) {
            ll_activityprice.setVisibility(View.VISIBLE);
            tv_activityprice.setText(BBCUtil.getDoubleFormat2(amountSettleBean.getActivityReduce()));
            tv_radom.setText("恭喜你获得随机立减红包" + BBCUtil.getDoubleFormat2(amountSettleBean.getActivityReduce()));
        } else {
            ll_activityprice.setVisibility(View.GONE);
        }

        // The coupon row is shown only for a positive coupon amount.
        if (amountSettleBean.getCouponAmount() > 0) {
            ll_couponprice.setVisibility(View.VISIBLE);
            tv_couponprice.setText(BBCUtil.getDoubleFormat2(amountSettleBean.getCouponAmount()));
        } else {
            ll_couponprice.setVisibility(View.GONE);
        }
        //运费计算
        tv_postprice.setText(BBCUtil.getDoubleFormat2(amountSettleBean.getSumPostage()));


        tv_showprice.setText(BBCUtil.getDoubleFormat2(amountSettleBean.getTotalAmount()));


        refreshDikou(amountSettleBean, ifUseSystemCash);
    }


    /**
     * Stores the coupon first, since the amount request and createOrder read useCoupon afterwards.
     */
    public void refreshCoupon(Coupon coupon) {
        useCoupon = coupon;
        String count = ((PayPresenter) presenter).model.getCouponNum();
        // An empty or non-positive count shows the no-coupon text; a non-numeric count makes
        // parseInt throw.
        if (BBCUtil.isEmpty(count) || Integer.parseInt(count) <= 0) {
            tv_coupon.setTextColor(getResources().getColor(R.color.colorBlackText2));
            tv_coupon.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_coupon.setText("暂无优惠卷可使用");
        } else {
            tv_coupon.setTextColor(getResources().getColor(R.color.colorRed));
            tv_coupon.setText(count + "张可用");
        }
        // A chosen coupon replaces the count text; categories not listed keep the count text but
        // turn it red.
        if (coupon != null) {
            tv_coupon.setTextColor(getResources().getColor(R.color.colorRed));//金额还是红色
            switch (coupon.getCouponCategory()) {
                case 1: // 抵用券
                    tv_coupon.setText("-¥" + BBCUtil.getDoubleFormat2(coupon.getDiscount()));
                    break;
                case 2: // 免税券
                    tv_coupon.setText("免税");
                    break;
                case 3: // 折扣券
                    // The discount is multiplied by ten before formatting, so 0.8 becomes 8
                    // followed by the discount suffix.
                    tv_coupon.setText(BBCUtil.getDoubleFormat(coupon.getDiscount() * 10) + "折");
                    break;
                case 4: // 包邮券
                    tv_coupon.setText("包邮");
                    break;
                case 7:
                case 8:
                    tv_coupon.setText("免单");
                    break;
            }
        }

    }


    /**
     * Flattens warehouses into one SKU list in order, skipping warehouses with no SKUs.
     */
    public List<GoodSku> getGoodBeanList(List<WarehouseBean> skuList) {
        List<GoodSku> goodSkus = new ArrayList<GoodSku>();
        if (skuList != null) {
            for (int i = 0; i < skuList.size(); i++) {
                WarehouseBean warehouseBean = skuList.get(i);
                warehouseBean.getIfNoDeliveryAran();
                List<GoodSku> tempList = warehouseBean.getShopCarDtos();
                if (tempList != null && tempList.size() > 0) {
                    // Only the first SKU of each warehouse gets the warehouse name and the
                    // no-delivery tip, which marks where each warehouse group starts.
                    tempList.get(0).setSettlementTopPost(warehouseBean.getWarehouseName());
                    if (!BBCUtil.isEmpty(warehouseBean.getNoDeliveryAranTips())) {
                        tempList.get(0).setNoDeliveryAranTips(warehouseBean.getNoDeliveryAranTips());
                    }
                    goodSkus.addAll(tempList);
                }
            }
        }
        return goodSkus;
    }


    /**
     * First expands each cart SKU into trade lines, then merges lines with the same skuId.
     * Example: a bundle bought twice with children A×1 and B×3 gives A num 2 and B num 6, both
     * with the bundle's skuId as groupSkuId.
     */
    public List<TradeSkuVO> getTradeSkuVOList(List<GoodSku> goodSkuList) {
        List<TradeSkuVO> tradeSkuListTemp = new ArrayList<TradeSkuVO>();
        if (goodSkuList != null) {
            for (GoodSku sku : goodSkuList) {
                List<ChildSkuBean> childSkuList = sku.getGoodsSkuGroupList();
                if (childSkuList != null && childSkuList.size() > 0) {//组合的
                    for (ChildSkuBean childSku : childSkuList
                    ) {
                        TradeSkuVO tradeSku = new TradeSkuVO();
                        tradeSku.setSkuId(childSku.getChildSkuId() + "");
                        // The child count per bundle times the number of bundles bought.
                        tradeSku.setNum(childSku.getNum() * sku.getNum());//组内数量 * 组合数量
                        tradeSku.setGroupSkuId(sku.getSkuId() + "");//父亲的组合skuid
                        // For bundle children, buyGroupNums holds the expanded count as a string.
                        tradeSku.setBuyGroupNums(tradeSku.getNum() + "");
                        if (!BBCUtil.isEmpty(sku.getCartId())) {
                            tradeSku.setCartId(sku.getCartId() + "");
                        }
                        tradeSkuListTemp.add(tradeSku);
                    }
                } else {
                    TradeSkuVO tradeSku = new TradeSkuVO();
                    tradeSku.setSkuId(sku.getSkuId() + "");
                    tradeSku.setVideoId(sku.getVideoId());
                    tradeSku.setNum(sku.getNum());
                    // The plural groupSkuIds field wins when it is non-empty.
                    if (!BBCUtil.isEmpty(sku.getGroupSkuIds())) {
                        tradeSku.setGroupSkuId(sku.getGroupSkuIds());
                    } else {
                        tradeSku.setGroupSkuId(sku.getGroupSkuId());
                    }
                    tradeSku.setBuyGroupNums(sku.getBuyGroupNums());

                    tradeSku.setGiveSellcount(sku.getGiveSellcount());
                    if (!BBCUtil.isEmpty(sku.getCartId())) {
                        tradeSku.setCartId(sku.getCartId() + "");
                    }
                    tradeSkuListTemp.add(tradeSku);

                }

            }
        }
        //相同skuId合并
        List<TradeSkuVO> tradeSkuList = new ArrayList<TradeSkuVO>();
        // Merging keeps the first line for each skuId and folds later ones into it, so output
        // order follows first appearance.
        for (TradeSkuVO tempSku : tradeSkuListTemp
        ) {
            boolean ifExist = false;
            for (TradeSkuVO itemSku : tradeSkuList
            ) {
                if (!tempSku.getSkuId().equals(itemSku.getSkuId())) {
                    continue;
                }
                ifExist = true;
                // Example: A from a bundle with num 2 and a plain A with num 1 merge into one line
                // with num 3.
                itemSku.setNum(tempSku.getNum() + itemSku.getNum());
                if (!BBCUtil.isEmpty(tempSku.getCartId())) {
                    // Cart ids are joined with commas, and empty ones are skipped.
                    itemSku.setCartId(BBCUtil.isEmpty(itemSku.getCartId()) ? tempSku.getCartId() : itemSku.getCartId() + "," + tempSku.getCartId());
                }
                // groupSkuId and buyGroupNums are appended as a pair, so their comma-separated
                // entries stay aligned.
                if (!BBCUtil.isEmpty(tempSku.getGroupSkuId())) {//有组合时 groupSkuId、buyGroupNums 以逗号拼接
                    if (!BBCUtil.isEmpty(itemSku.getGroupSkuId())) {
                        itemSku.setGroupSkuId(itemSku.getGroupSkuId() + "," + tempSku.getGroupSkuId());
                        itemSku.setBuyGroupNums(itemSku.getBuyGroupNums() + "," + tempSku.getBuyGroupNums());
                    } else {
                        itemSku.setGroupSkuId(tempSku.getGroupSkuId());
                        itemSku.setBuyGroupNums(tempSku.getBuyGroupNums());
                    }
                }
                break;
            }
            if (!ifExist) {
                tradeSkuList.add(tempSku);
            }
        }
        return tradeSkuList;
    }


    /**
     * Sends the trimmed remark, the chosen coupon, the deduction switch and a fresh trade list;
     * the reply comes back as the createOrder tag.
     */
    private void realGoPay(Map<String, Object> checkInfoMap) {
        String remark = et_remark.getText().toString().trim();
        //是否使用体验卡
        boolean isUseNewOrderVip = false;
        Map<String, Object> packageInfoMap = new HashMap<>(); //是否使用体验卡
        // The package flag is always sent as false.
        packageInfoMap.put("ifUsePackage", isUseNewOrderVip);

        showWaitDialog();
        ((PayPresenter) presenter).createOrder(useCoupon, false, ifUseSystemCash, remark,
                getTradeSkuVOList(goodSkuList), "", "", "", packageInfoMap, takeType, userGrade,productType, "");
    }


    /**
     * ifCheckSms decides the next step. 1 asks for an SMS code in a dialog kept for that order.
     * 3 goes straight to the result page. Anything else opens the pay type page, but only
     * when the amount is above zero.
     */
    public void goPaying(final CreateOrderBean createOrderBean) {
        if (createOrderBean.getIfCheckSms() == 1) { //验证码
            if (salePayDialog == null) {
                // The callbacks keep the order passed when the dialog is first built; the dialog
                // is reused until update clears it after the distribution check.
                salePayDialog = new SalePayDialog(SettlementActivity.this, createOrderBean.getMobile(), new SalePayI() {
                    @Override
                    public void sendCode() {
                        // Guarded against fast repeats, then asks the presenter to send a code for
                        // this trade number.
                        if (ButtonUtil.isFastDoubleClick(R.id.btn_pay_send_code)) {
                            ToastUtil.show(SettlementActivity.this, R.string.tip_btn_fast);
                            return;
                        }
                       
                        showWaitDialog();
                        presenter.sendSafeCode(createOrderBean.getTradeNo());
                    }

                    @Override
                    public void commit(String code) {
                        if (ButtonUtil.isFastDoubleClick(R.id.btn_safephone)) {
                            ToastUtil.show(SettlementActivity.this, R.string.tip_btn_fast);
                            return;
                        }
                       
                        showWaitDialog();
                        // The check result returns as checkSmsForCachOrder, which leads on to the
                        // distribution order check.
                        presenter.checkSmsForCachOrder(code, createOrderBean.getTradeNo());
                    }

                    @Override
                    public void clickClose() {
                        // Closing the dialog opens the order list with flag 1 and closes this
                        // screen.
                        Intent intent = new Intent(SettlementActivity.this, OrderListActivity.class);
                        intent.putExtra("flag", 1);
                        ActivityUtil.getInstance().start(SettlementActivity.this, intent);
                        ActivityUtil.getInstance().exit(SettlementActivity.this);
                    }
                });
            } else {
                salePayDialog.showDialog();
            }

        } else {
            if (createOrderBean.getIfCheckSms() == 3) {//余额支付结果页面
                Intent intent = new Intent(this, PayResultActivity.class);
                ActivityUtil.getInstance().startResult(this, intent, REQ_PAYRESULT);
            } else if (createOrderBean.getAmount() > 0) {
                Intent intent = new Intent(this, PayTypeActivity.class);
                intent.putExtra("realPayAmount", BBCUtil.getDoubleFormat2(createOrderBean.getAmount()));
                intent.putExtra("tradeNo", createOrderBean.getTradeNo());
                // The pay countdown from the order is passed on with the trade number and the
                // formatted amount.
                intent.putExtra("payCountDown", createOrderBean.getPayCountDown());
                intent.putExtra("isGroupOrder", false);
                ActivityUtil.getInstance().startResult(this, intent, REQ_PAYRESULT);

            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before reloading so each trip to the protocol page triggers only one
        // refresh.
        if (ifNeedRefresh) {
            ifNeedRefresh = false;
            refreshData(true);
        }
    }

}
