/*
 * Cashier screen for one order, paid through the WeChat client. initView reads the order extras,
 * shows a single payment entry, starts the optional deadline countdown, and registers the WeChat
 * API and a local receiver. A tap on pay asks the presenter for prepay data, and update turns that
 * reply into a PayReq for WeChat. A "PAY_RESULT" broadcast makes the presenter query the order,
 * and update closes the screen only when that query answers "1". onDestroy removes the receiver
 * and the timer.
 */
package com.nn.videoshop.ui.settle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.settle.PayTypeAdapter;
import com.nn.videoshop.bean.settle.PayTypeBean;
import com.nn.videoshop.bean.settle.WxPrePayBean;
import com.nn.videoshop.model.PayModel;
import com.nn.videoshop.presenter.PayPresenter;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.JsonParseUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 收银台: pays the order "tradeNo" ("realPayAmount") with WeChat before "payCountDown" seconds
 * run out. WXPayEntryActivity broadcasts "PAY_RESULT" on success; once the server confirms the
 * order paid (tradeOrderQuery "1"), this screen closes with RESULT_OK.
 */
public class PayTypeActivity extends BaseLangActivity<PayPresenter> {

    /**
     * Payment type code, set on the one list entry and sent with the prepay request, so the two
     * always agree.
     */
    private static final int TYPE_WX = 8;

    /**
     * Read once in initView; both the receiver and pay use it.
     */
    private String tradeNo;
    private TextView tvPay;
    /**
     * Stays null when no positive countdown was given, which is why onDestroy checks it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Registered with Constants.weChatAppId in initView; update needs it to send the payment
     * request.
     */
    private IWXAPI api;

    /**
     * A field initializer, so the same instance is registered in initView and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any PAY_RESULT broadcast only starts a server query; the screen changes state only
            // when update gets the answer.
            presenter.payTradeQuery(RESULT_OK, tradeNo);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    public void initView() {
        initTitleBar("收银台");
        initLoading();
        Intent intent = getIntent();
        tradeNo = intent.getStringExtra("tradeNo");
        ((TextView) findViewById(R.id.tv_pay_amount)).setText("¥" + intent.getStringExtra("realPayAmount"));
        List<PayTypeBean> types = new ArrayList<>();
        PayTypeBean wx = new PayTypeBean();
        wx.setTitle("微信支付");
        wx.setType(TYPE_WX);
        types.add(wx);
        ((ListView) findViewById(R.id.lv_paytype)).setAdapter(new PayTypeAdapter(this, types, null));
        tvPay = findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(v -> pay());
        // A missing or zero payCountDown starts no timer, so pay stays enabled and no deadline is
        // shown.
        startCountDown(intent.getLongExtra("payCountDown", 0));
        api = WXAPIFactory.createWXAPI(this, Constants.weChatAppId);
        // Registration comes before any sendReq in update, which the WeChat SDK needs to match
        // requests to this app id.
        api.registerApp(Constants.weChatAppId);
        LocalBroadcastManager.getInstance(this).registerReceiver(payReceiver, new IntentFilter("PAY_RESULT"));
    }

    private void startCountDown(long seconds) {
        final TextView tvCountDown = findViewById(R.id.tv_pay_countdown);
        if (seconds <= 0) {
            return;
        }
        // Ticks every 1000 ms over seconds * 1000 ms; CountDownTimer calls onTick right after
        // start, so the label fills at once.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 61500 ms left gives 62, shown as 01:02, so the label
                // never reads 00:00 before onFinish.
                long left = (millisUntilFinished + 999) / 1000;
                tvCountDown.setText(String.format("支付剩余时间 %02d:%02d", left / 60, left % 60));
            }

            @Override
            public void onFinish() {
                tvCountDown.setText("订单已超时");
                // Only the pay button is disabled; the screen stays open, and a PAY_RESULT
                // broadcast can still start a query.
                tvPay.setEnabled(false);
            }
        }.start();
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
    }

    private void pay() {
        // Set on each tap, so the app-wide value always names the order last paid from this
        // screen.
        MyApp.PAY_RESULT_TRADE_NO = tradeNo;
        showWaitDialog();
        presenter.reqPrePayDetail(tradeNo, TYPE_WX);
    }

    @Override
    public void update(Observable o, Object arg) {
        // A query answer other than "1" matches neither branch, so the user stays here and can pay
        // again.
        if ("payTradeQuery".equals(arg) && "1".equals(presenter.model.getPayResultStr())) {
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        } else if ("reqPrePayDetail".equals(arg)) {
            // The prepay reply is JSON text held by the model, parsed with the shared Gson; its
            // fields are copied one to one onto the PayReq.
            WxPrePayBean bean = JsonParseUtil.gson3.fromJson(presenter.model.getPayResult(), WxPrePayBean.class);
            PayReq req = new PayReq();
            req.appId = bean.getAppid();
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            req.packageValue = bean.getPackageValue();
            req.nonceStr = bean.getNoncestr();
            req.timeStamp = bean.getTimestamp();
            req.sign = bean.getSign();
            // sendReq answers false when the request did not reach the WeChat client, and the
            // toast then asks the user to install it.
            if (!api.sendReq(req)) {
                ToastUtil.show(this, "请先安装微信");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops a late broadcast from querying for a destroyed screen, and
        // cancelling the timer stops ticks that would touch its views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
