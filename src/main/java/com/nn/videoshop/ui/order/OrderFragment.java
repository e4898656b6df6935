/*
 * Lists the orders of one status and holds the order logic shared with the detail screen. Each
 * instance reads its status from the arguments, takes the my/shared type from OrderListActivity
 * and loads pages through its own OrderPresenter. needRefresh delays reloads until the tab is
 * resumed, and loading stops the scroll listener from sending duplicate page requests. Rows are
 * drawn by the static statusText, showGoods and showActions, and clicks go to onAction, whose
 * replies come back to update. Payment replies pass through onPayTag, which shows an SMS dialog,
 * opens the result page or opens the cashier.
 */
package com.nn.videoshop.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.order.OrderItemGoods;
import com.nn.videoshop.bean.order.OrderBean;
import com.nn.videoshop.bean.order.OrderGoodBean;
import com.nn.videoshop.model.OrderModel;
import com.nn.videoshop.myinterface.ConfirmOKI;
import com.nn.videoshop.myinterface.OrderI;
import com.nn.videoshop.myinterface.SalePayI;
import com.nn.videoshop.presenter.OrderPresenter;
import com.nn.videoshop.ui.settle.PayResultActivity;
import com.nn.videoshop.ui.settle.PayTypeActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.MyListView;
import com.nn.videoshop.widget.dialog.ConfirmDialog;
import com.nn.videoshop.widget.dialog.SalePayDialog;
import com.nn.videoshop.widget.swipe.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * One status tab of OrderListActivity: paged orders with pull to refresh and the actions each
 * order's status allows. The static helpers are shared with OrderDetialActivity.
 */
public class OrderFragment extends BaseLangFragment<OrderPresenter> {

    /**
     * Status codes compared with OrderBean.getStatus when buttons are chosen; shared orders are
     * mapped to 0, which matches none of them.
     */
    static final int STATUS_UNPAID = 1;
    static final int STATUS_DONE = 2;
    static final int STATUS_CANCELLED = 5;
    /**
     * Request codes for started pages; OrderListActivity reloads on any RESULT_OK whatever the
     * code.
     */
    static final int REQ_PAY = 200;
    static final int REQ_EVALUATE = 400;

    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;
    @BindView(R.id.lv_order)
    MyListView lv_order;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Tab index from the arguments, sent as the status filter of each reqOrderList.
     */
    private int status;
    /**
     * Set at creation and by setNeedRefresh; onResume reloads only while it is true.
     */
    private boolean needRefresh;
    /**
     * True while a list request is pending; every update clears it, so an error also lets paging
     * resume.
     */
    private boolean loading;
    private List<OrderBean> orderList = new ArrayList<>();
    private SalePayDialog salePayDialog;

    public static OrderFragment getInstance(int status) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {
        // Arguments must have been set, as getInstance does; otherwise getArguments returns null
        // here.
        status = getArguments().getInt("status");
        needRefresh = true;
        tv_no_data.setText("您还没有相关订单噢～");
        iv_no_data.setImageResource(R.mipmap.no_order);
        lv_order.setAdapter(new BaseLangAdapter<OrderBean>(activity, R.layout.item_order_list, orderList) {
            @Override
            public void convert(BaseLangViewHolder holder, int position, final OrderBean bean) {
                TextView tvNo = holder.getView(R.id.tv_order_no);
                tvNo.setText("订单编号：" + bean.getTradeNo());
                TextView tvStatus = holder.getView(R.id.tv_order_status);
                tvStatus.setText(statusText(activity, bean.getStatus()));
                TextView tvAmount = holder.getView(R.id.tv_order_amount);
                tvAmount.setText("实付：¥" + BBCUtil.getDoubleFormat2(bean.getRealPayAmount()));
                // true lets the goods rows react to taps in the list.
                showGoods(activity, (LinearLayout) holder.getView(R.id.ll_order_goods), bean, getType(), true);
                // The whole row view serves as the action bar, so item_order_list must contain
                // every action id that showActions looks up.
                showActions(holder.getConvertView(), bean,
                        v -> onAction((BaseLangActivity) activity, presenter, v, bean));
            }
        });
        // Pull to refresh reloads the list from the start.
        mRefersh.setRefreshListener(this::refreshData);
        lv_order.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Asks for the next page once the last row is visible, no request is pending and
                // the presenter reports more pages. For example, with 10 rows and rows 4 to 9
                // visible, 4 + 6 = 10 ≥ 10.
                if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && presenter.haveMore) {
                    loading = true;
                    presenter.reqOrderList(status, getType(), true);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, (BaseLangActivity) activity, OrderModel.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Only a tab marked stale reloads; the others keep their rows.
            refreshData();
        }
    }

    public void setNeedRefresh() {
        needRefresh = true;
    }

    public void refreshData() {
        // Cleared first so a later resume doesn't reload again.
        needRefresh = false;
        loading = true;
        showWaitDialog();
        presenter.reqOrderList(status, getType(), false);
    }

    private int getType() {
        // The host must be OrderListActivity; its type field chooses my orders or shared orders.
        return ((OrderListActivity) activity).type;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Every response ends the pull-to-refresh animation and the loading guard, whatever its
        // tag.
        mRefersh.refreshComplete();
        loading = false;
        if ("reqOrderList".equals(arg)) {
            orderList.clear();
            // The rows are replaced by the model's whole list rather than appended to.
            orderList.addAll(presenter.model.getOrderBeanList());
            ((BaseLangAdapter) lv_order.getAdapter()).notifyDataSetChanged();
            rl_nodata.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if ("error".equals(arg)) {
            // A first page that failed or came back empty leaves an empty list.
            if (presenter.pageIndex == 1) {
                orderList.clear();
                ((BaseLangAdapter) lv_order.getAdapter()).notifyDataSetChanged();
                rl_nodata.setVisibility(View.VISIBLE);
            }
        } else if ("reqCancelOrder".equals(arg) || "reqDelOrder".equals(arg)) {
            ToastUtil.show(activity, "reqCancelOrder".equals(arg) ? "订单已取消" : "订单已删除");
            ((OrderI) activity).setRefreshState();
            refreshData();
        } else {
            salePayDialog = onPayTag((BaseLangActivity) activity, presenter, arg, salePayDialog);
        }
    }

    static String statusText(Activity act, int status) {
        // status is used as an index into order_status, so the array must cover every status; for
        // example, status 5 needs at least six entries.
        return act.getResources().getStringArray(R.array.order_status)[status];
    }

    /**
     * One OrderItemGoods row per goods of the order; rows of the detail screen don't open it again.
     */
    static void showGoods(Activity act, LinearLayout llGoods, OrderBean bean, int orderType, boolean clickable) {
        llGoods.removeAllViews();
        List<OrderGoodBean> goods = bean.getGoodsList();
        // Without a goods list the container stays empty.
        if (goods == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(act);
        for (int i = 0; i < goods.size(); i++) {
            // Each item is given the goods count, and only the final row is flagged; with three
            // goods, only the third gets setLast(true).
            OrderItemGoods item = new OrderItemGoods(bean, goods.get(i), goods.size(), orderType);
            item.setLast(i == goods.size() - 1);
            View row = item.getView(act, null, inflater);
            if (!clickable) {
                // Drops any click listener on the row, so taps on detail-screen rows do nothing.
                row.setOnClickListener(null);
            }
            llGoods.addView(row);
        }
    }

    /**
     * Shows the buttons of layout_order_actions the order's status allows; a shared order (another
     * user's) has none.
     */
    static void showActions(View bar, OrderBean bean, View.OnClickListener listener) {
        // Shared orders are treated as status 0, which matches no constant, so every button is
        // hidden.
        int status = bean.isIfShareTrade() ? 0 : bean.getStatus();
        boolean done = status == STATUS_DONE;
        showAction(bar, R.id.tv_order_cancel, status == STATUS_UNPAID, listener);
        showAction(bar, R.id.tv_order_pay, status == STATUS_UNPAID, listener);
        // For example, an unpaid order shows cancel and pay, a done order shows delete plus
        // evaluate or evaluations depending on isIfComment, and a cancelled order shows only
        // delete.
        showAction(bar, R.id.tv_order_delete, done || status == STATUS_CANCELLED, listener);
        showAction(bar, R.id.tv_order_evaluate, done && !bean.isIfComment(), listener);
        showAction(bar, R.id.tv_order_evaluations, done && bean.isIfComment(), listener);
    }

    private static void showAction(View bar, int id, boolean visible, View.OnClickListener listener) {
        View view = bar.findViewById(id);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The listener is set even on hidden buttons; onAction tells the buttons apart by view id.
        view.setOnClickListener(listener);
    }

    static void onAction(final BaseLangActivity act, final OrderPresenter presenter, View view, final OrderBean bean) {
        // Cancel and delete send the trade id as a string, while the evaluation pages take the
        // long value from the bean.
        final String tradeId = String.valueOf(bean.getTradeId());
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_order_cancel:
                // Nothing is sent unless the user confirms; the wait dialog opens only at that
                // point.
                new ConfirmDialog(act, "确定取消该订单吗？", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        act.showWaitDialog();
                        presenter.reqCancelOrder(tradeId);
                    }

                    @Override
                    public void executeCancel() {
                    }
                });
                break;
            case R.id.tv_order_delete:
                new ConfirmDialog(act, "确定删除该订单吗？", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        act.showWaitDialog();
                        presenter.reqDelOrder(tradeId);
                    }

                    @Override
                    public void executeCancel() {
                    }
                });
                break;
            case R.id.tv_order_pay:
                act.showWaitDialog();
                // Pay is sent at once, and its reply is handled by onPayTag.
                presenter.reqOrderToPay(bean.getTradeNo());
                break;
            case R.id.tv_order_evaluate:
                intent = new Intent(act, OrderShareActivity.class);
                intent.putExtra("tradeId", bean.getTradeId());
                // Started for a result so the evaluation page can report RESULT_OK and trigger a
                // reload.
                ActivityUtil.getInstance().startResult(act, intent, REQ_EVALUATE);
                break;
            case R.id.tv_order_evaluations:
                intent = new Intent(act, ShareListActivity.class);
                intent.putExtra("tradeId", bean.getTradeId());
                // Viewing evaluations changes nothing, so no result is requested.
                ActivityUtil.getInstance().start(act, intent);
                break;
        }
    }

    /**
     * Pay again, as SettlementActivity.goPaying: after reqOrderToPay an SMS check for balance
     * payment (the returned dialog), the result page when paid in full, else the cashier;
     * after checkSmsForCachOrder the result page.
     */
    static SalePayDialog onPayTag(BaseLangActivity act, final OrderPresenter presenter, Object tag, SalePayDialog dialog) {
        final OrderModel model = presenter.model;
        // Second step of SMS payment: the code dialog closes and the result page opens. dialog
        // must be the one returned earlier for reqOrderToPay.
        if ("checkSmsForCachOrder".equals(tag)) {
            dialog.cancelDialog();
            ActivityUtil.getInstance().startResult(act, new Intent(act, PayResultActivity.class), REQ_PAY);
            return null;
        }
        // Unrelated tags leave the held dialog as it is.
        if (!"reqOrderToPay".equals(tag)) {
            return dialog;
        }
        // The trade number is stored in MyApp before any branch is taken, for whichever page
        // follows.
        MyApp.PAY_RESULT_TRADE_NO = model.getTradeNo();
        // With ifCheckSms 1 a code dialog is returned; sending and checking the code go through
        // the presenter, and the checkSmsForCachOrder reply comes back to this method.
        if (model.getIfCheckSms() == 1) {
            return new SalePayDialog(act, model.getMobile(), new SalePayI() {
                @Override
                public void sendCode() {
                    presenter.sendSafeCode(model.getTradeNo());
                }

                @Override
                public void commit(String code) {
                    presenter.checkSmsForCachOrder(code, model.getTradeNo());
                }

                @Override
                public void clickClose() {
                }
            });
        }
        // ifCheckSms 3 opens the result page directly. Otherwise a positive amount opens the
        // cashier with the two-decimal amount, trade number and countdown, and an amount of zero
        // or less opens nothing.
        if (model.getIfCheckSms() == 3) {
            ActivityUtil.getInstance().startResult(act, new Intent(act, PayResultActivity.class), REQ_PAY);
        } else if (model.getAmount() > 0) {
            Intent intent = new Intent(act, PayTypeActivity.class);
            intent.putExtra("realPayAmount", BBCUtil.getDoubleFormat2(model.getAmount()));
            intent.putExtra("tradeNo", model.getTradeNo());
            intent.putExtra("payCountDown", model.getPayCountDown());
            intent.putExtra("isGroupOrder", false);
            ActivityUtil.getInstance().startResult(act, intent, REQ_PAY);
        }
        return null;
    }
}
