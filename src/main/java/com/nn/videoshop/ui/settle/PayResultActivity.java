/*
 * Shows the screen after a payment: it may offer a protocol dialog, lists coupons tied to the paid
 * trade and sends the user on to their orders. initData schedules the coupon request on
 * couponHandler and asks the presenter for the protocol check at once. Each presenter reply comes
 * back through update as a string tag, which picks the branch that reads the matching result from
 * presenter.model. Both the coupon and the order requests use the trade number in
 * MyApp.PAY_RESULT_TRADE_NO, a shared static value. Every exit path, including back, ends with
 * RESULT_OK.
 */
package com.nn.videoshop.ui.settle;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.mine.CouponAdapter;
import com.nn.videoshop.bean.mine.VersionBean;
import com.nn.videoshop.bean.order.BreakUpBean;
import com.nn.videoshop.model.MineModel;
import com.nn.videoshop.presenter.MinePresenter;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.ui.order.OrderDetialActivity;
import com.nn.videoshop.ui.order.OrderListActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.SDJumpUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.dialog.ProtocolDialog;

import java.util.Observable;

public class PayResultActivity extends BaseLangActivity<MinePresenter> {

    /**
     * Request code passed to startActivityForResult when a protocol page is opened from the
     * dialog.
     */
    public static final int REQ_PAY_DEPOSIT = 100;

    @BindView(R.id.iv_activity_coupon)
    ImageView iv_activity_coupon;
    @BindView(R.id.lv_coupons)
    ListView lv_coupons;

    /**
     * Built with no explicit Looper, so it posts to the looper of the thread that creates the
     * activity; its pending work is cleared in onDestroy.
     */
    private final Handler couponHandler = new Handler();

    @Override
    public void initView() {
        initTitleBar(true, "付款成功");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // The coupon request waits 2000 ms after initData, while the protocol check below is sent
        // without delay.
        couponHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getTradeMyConpou(MyApp.PAY_RESULT_TRADE_NO);
            }
        }, 2000);
        presenter.checkPayProtocl();
    }

    @OnClick(R.id.btn_look_order)
    public void goOrder() {
        // The wait dialog stays up until update runs, which dismisses it whatever the tag.
        showWaitDialog();
        presenter.reqTradeBreakUp(MyApp.PAY_RESULT_TRADE_NO);
    }

    @OnClick(R.id.btn_buy_again)
    public void bugAgain() {
        SDJumpUtil.goHomeActivity(this, 0, 0);
    }


    @Override
    public void update(Observable o, Object arg) {
        // Runs for every tag, including the coupon and protocol replies that never showed the
        // dialog.
        dismissWaitDialog();
        Intent intent = null;
        if ("checkPayProtocl".equals(arg)) {
            VersionBean versionBean = presenter.model.getVersionBean();
            // A popType of zero or below shows no dialog.
            if (versionBean.getPopType() > 0) {
                PayResultActivity activity = PayResultActivity.this;
                // The callback opens one of two protocol pages in SelfWebViewActivity. With a
                // non-empty protocol ID it opens the detail page for that ID; otherwise it opens
                // the signing page for the user's grade, so grade 2 ends the URL with userGrade=2.
                ProtocolDialog dialog = new ProtocolDialog(PayResultActivity.this, new ProtocolDialog.onClickReqListener() {
                    @Override
                    public void onClickReqListener(int popType, String protocolID, int grade) {
                        Intent intent;
                        if (!BBCUtil.isEmpty(protocolID)) {
                            intent = new Intent(activity, SelfWebViewActivity.class);
                            intent.putExtra("url", ApiUtil.HOST + "/shop/protocol/protocolDetail?haveClose=1&title=协议详情" + "&isApp=0&" + "ifHaveSave=1&id=" + protocolID);
                        } else {
                            intent = new Intent(activity, SelfWebViewActivity.class);
                            intent.putExtra("url", ApiUtil.HOST + "/shop/protocol/protocolAgree?haveClose=1&isApp=0&title=签订协议&userGrade=" + grade);
                        }
                        activity.startActivityForResult(intent, REQ_PAY_DEPOSIT);
                    }
                }, true, null);
                // Copies popType, protocol ID and grade from the version bean into the dialog
                // before showing it.
                dialog.setPopType(versionBean.getPopType());
                dialog.setProtocolId(versionBean.getProtocolId());
                dialog.setUserGrade(versionBean.getUserGrade());
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else if ("reqTradeBreakUp".equals(arg)) {
            BreakUpBean breakUpBean = presenter.model.getBreakUpBean();
            // Only a non-null result whose isIfBreakUp is false opens the single order detail. A
            // null bean or a broken-up trade falls through to the order list.
            if (breakUpBean != null && !breakUpBean.isIfBreakUp()) {
                //成功
                ActivityUtil.getInstance().exitActivity(OrderDetialActivity.class);
                intent = new Intent(PayResultActivity.this, OrderDetialActivity.class);
                intent.putExtra("orderType", 1);
                if (!BBCUtil.isEmpty(breakUpBean.getTradeId())) {
                    // tradeId is sent as a long parsed from the string. When the string is empty,
                    // the extra is left out.
                    intent.putExtra("tradeId", Long.parseLong(breakUpBean.getTradeId()));
                }
            } else {
                ActivityUtil.getInstance().exitActivity(OrderListActivity.class);
                intent = new Intent(PayResultActivity.this, OrderListActivity.class);
            }
            ActivityUtil.getInstance().start(PayResultActivity.this, intent);
            // After the next screen starts, this activity ends with RESULT_OK and no data.
            ActivityUtil.getInstance().exitResult(PayResultActivity.this, null, RESULT_OK);
        } else if ("reqTradeBreakUpError".equals(arg)) {//查看类型异常，或者其他错误，都跳到TAB到全部订单
            ActivityUtil.getInstance().exitActivity(OrderListActivity.class);
            intent = new Intent(PayResultActivity.this, OrderListActivity.class);
            ActivityUtil.getInstance().start(PayResultActivity.this, intent);
            ActivityUtil.getInstance().exitResult(PayResultActivity.this, null, RESULT_OK);
        } else if ("reqTradeShareReturnCashDetial".equals(arg)) {

        } else if ("getTradeMyConpou".equals(arg)) {
            // A null or empty coupon list hides the ListView. Otherwise each reply sets a fresh
            // CouponAdapter of type 0.
            if (presenter.model.getCouponList() != null && presenter.model.getCouponList().size() > 0) {
                lv_coupons.setVisibility(View.VISIBLE);
                CouponAdapter adapter = new CouponAdapter(this, presenter.model.getCouponList(), null);
                adapter.setType(0);
                lv_coupons.setAdapter(adapter);
            } else lv_coupons.setVisibility(View.GONE);
        }
    }

    @Override
    protected void goBack() {
        // Back also ends with RESULT_OK, so the result code alone does not separate back from the
        // order buttons.
        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending coupon request so it cannot reach the presenter after the activity is
        // destroyed.
        couponHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }
}
