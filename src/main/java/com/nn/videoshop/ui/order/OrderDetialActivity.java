/*
 * Loads one order by tradeId and orderType and draws it with OrderFragment's static helpers, so
 * status text, goods rows and action buttons match the list screen. Action clicks go to
 * OrderFragment.onAction with this activity's presenter, and the replies return to update. A
 * cancel reloads the order and a delete closes the screen. Every other tag goes to onPayTag, which
 * keeps or replaces the SMS dialog held in salePayDialog. The optional amounts block is built once
 * from the intent extras.
 */
package com.nn.videoshop.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.order.OrderBean;
import com.nn.videoshop.model.OrderModel;
import com.nn.videoshop.presenter.OrderPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.dialog.SalePayDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * 订单详情 of extra "tradeId" (long) as "orderType" (1 normal, 2 shared or own); "ifShowYjbh" with
 * "map" lists the map's amounts. Reports RESULT_OK when the order changed.
 */
public class OrderDetialActivity extends BaseLangActivity<OrderPresenter> {

    /**
     * Stays 0 when the extra is missing.
     */
    private long tradeId;
    private int orderType;
    private TextView tvStatus;
    private TextView tvNo;
    private TextView tvAmount;
    private LinearLayout llGoods;
    private View llActions;
    private SalePayDialog salePayDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detial;
    }

    @Override
    public void initView() {
        initTitleBar("订单详情");
        initLoading();
        tvStatus = findViewById(R.id.tv_order_status);
        tvNo = findViewById(R.id.tv_order_no);
        tvAmount = findViewById(R.id.tv_order_amount);
        llGoods = findViewById(R.id.ll_order_goods);
        llActions = findViewById(R.id.ll_order_actions);
        // Kept hidden until the first detail response, so no buttons appear without an order.
        llActions.setVisibility(View.GONE);
        Intent intent = getIntent();
        tradeId = intent.getLongExtra("tradeId", 0);
        orderType = intent.getIntExtra("orderType", 1);
        HashMap<String, Double> map = (HashMap<String, Double>) intent.getSerializableExtra("map");
        // Each map entry becomes one "name：amount" line formatted by getDoubleFormat2; lines
        // follow HashMap iteration order, and trim drops the final newline.
        if (intent.getBooleanExtra("ifShowYjbh", false) && map != null) {
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                text.append(entry.getKey()).append("：").append(BBCUtil.getDoubleFormat2(entry.getValue())).append("\n");
            }
            TextView tvYjbh = findViewById(R.id.tv_order_yjbh);
            tvYjbh.setText(text.toString().trim());
            tvYjbh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqOrderDetial(tradeId, orderType);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqOrderDetial".equals(arg)) {
            final OrderBean bean = presenter.model.getOrderBean();
            tvStatus.setText(OrderFragment.statusText(this, bean.getStatus()));
            tvNo.setText("订单编号：" + bean.getTradeNo());
            tvAmount.setText("实付：¥" + BBCUtil.getDoubleFormat2(bean.getRealPayAmount()));
            // false keeps the goods rows from opening the order again.
            OrderFragment.showGoods(this, llGoods, bean, orderType, false);
            llActions.setVisibility(View.VISIBLE);
            OrderFragment.showActions(llActions, bean, v -> OrderFragment.onAction(this, presenter, v, bean));
        } else if ("reqCancelOrder".equals(arg)) {
            ToastUtil.show(this, "订单已取消");
            // The result is set before reloading, so the list screen refreshes even if the user
            // leaves at once.
            setResult(RESULT_OK);
            initData();
        } else if ("reqDelOrder".equals(arg)) {
            ToastUtil.show(this, "订单已删除");
            // A deleted order can't be shown, so the screen closes and reports RESULT_OK.
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        } else {
            // The field follows whatever onPayTag returns: a new dialog after reqOrderToPay with
            // an SMS check, null once paying moves on, or the same dialog for unrelated tags.
            salePayDialog = OrderFragment.onPayTag(this, presenter, arg, salePayDialog);
        }
    }

    /**
     * Back from evaluating or paying with RESULT_OK: the order changed, so reload it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Passes the change on so the calling list reloads too.
            setResult(RESULT_OK);
            initData();
        }
    }
}
