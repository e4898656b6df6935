/*
 * Lists electronic contracts filtered by two selectors held in fields: party and state. Changing
 * party resets state to 0 and reloads both the tab counts and the list, while changing state
 * reloads only the list. Every request goes through CashPresenter, and each result comes back to
 * update keyed by the request name. There the counts go into the tab labels, the list is replaced
 * from the model, or a protocol pop-up is shown after the start-up check. Further pages are asked
 * for by the adapter posting message 1 to handler.
 */
package com.nn.videoshop.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.mine.ElectronicProtocolAdapter;
import com.nn.videoshop.bean.mine.ProtocolBean;
import com.nn.videoshop.bean.mine.ProtocolStatus;
import com.nn.videoshop.model.CashModel;
import com.nn.videoshop.presenter.CashPresenter;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.dialog.ProtocolDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 电子协议: contracts where I am party A (甲方/自己) or the other party, by state 0 待审核 / 1 审核通过 /
 * 2 审核驳回, with the count of each state on its tab.
 */
public class ElectronicProtocolActivity extends BaseLangActivity<CashPresenter> {

    TextView ivLeft;
    TextView ivRight;
    ImageView ivDsh;
    TextView tvDsh;
    ImageView ivShtg;
    TextView tvShtg;
    ImageView ivShbh;
    TextView tvShbh;
    RecyclerView rvList;
    ImageView ivNoData;
    TextView tvNoData;
    RelativeLayout rlNodata;
    View langTopLine;

    private int party;// 0甲方/自己 1对方
    /**
     * Selected state tab, 0, 1 or 2, matching ll_dsh, ll_shtg and ll_shbh; it is reset to 0
     * whenever party changes.
     */
    private int state;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<ProtocolBean> protocolBeans;
    private ElectronicProtocolAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_protocol;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar("电子协议");
        langTopLine.setVisibility(View.GONE);
        tvNoData.setText("暂无协议");
        ivNoData.setImageResource(R.mipmap.no_order);
        protocolBeans = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives handler so it can request the next page; the handler field is
        // initialised at construction, before initView runs.
        adapter = new ElectronicProtocolAdapter(this, protocolBeans, handler);
        rvList.setAdapter(adapter);
        // Paints the default selection, party 0 and state 0, before any data arrives.
        showParty();
        showState();
    }

    @Override
    public void initPresenter() {
        presenter = new CashPresenter(this, CashModel.class);
    }

    @Override
    public void initData() {
        // Only the pop-up check is sent here; counts and list are loaded in onResume instead.
        presenter.checkPopProtocol();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so counts and list are fetched again, for example
        // after coming back from the web page the pop-up opens.
        refreshData();
    }

    /**
     * Message 1 (the adapter nears its end) asks for the next page while there is one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Passing true asks for a further page; update then replaces protocolBeans with
            // whatever list the model holds.
            if (msg.what == 1 && presenter.haveMore) {
                presenter.reqProtocolList(party, state, true);
            }
        }
    };

    private void refreshData() {
        // Counts depend only on party, so a state change skips this request and reloads only the
        // list.
        showWaitDialog();
        presenter.findProtocolStateCount(party);
        loadList();
    }

    private void loadList() {
        // Old rows and the empty view are cleared before the request, so contracts of the previous
        // tab never show while the new ones load.
        protocolBeans.clear();
        adapter.notifyDataSetChanged();
        rlNodata.setVisibility(View.GONE);
        showWaitDialog();
        presenter.reqProtocolList(party, state, false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.iv_right:
                // Both sides share one branch; clicking the side that is already selected does
                // nothing.
                int newParty = view.getId() == R.id.iv_left ? 0 : 1;
                if (newParty != party) {
                    party = newParty;
                    // A new party always starts on the first state tab.
                    state = 0;
                    showParty();
                    showState();
                    refreshData();
                }
                break;
            case R.id.ll_dsh:
                selectState(0);
                break;
            case R.id.ll_shtg:
                selectState(1);
                break;
            case R.id.ll_shbh:
                selectState(2);
                break;
        }
    }

    private void selectState(int newState) {
        // Re-clicking the current tab is ignored, so no needless reload is sent.
        if (newState != state) {
            state = newState;
            showState();
            loadList();
        }
    }

    private void showParty() {
        ivLeft.setSelected(party == 0);
        ivRight.setSelected(party == 1);
        // The selected side is drawn red and the other in the black text colour.
        ivLeft.setTextColor(getResources().getColor(party == 0 ? R.color.colorRed : R.color.colorBlackText));
        ivRight.setTextColor(getResources().getColor(party == 1 ? R.color.colorRed : R.color.colorBlackText));
    }

    private void showState() {
        // Only the selected tab's marker is visible; INVISIBLE keeps the space of the others so
        // the tabs don't shift.
        ivDsh.setVisibility(state == 0 ? View.VISIBLE : View.INVISIBLE);
        ivShtg.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        ivShbh.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
        tvDsh.setTextColor(getResources().getColor(state == 0 ? R.color.colorRed : R.color.colorBlackText));
        tvShtg.setTextColor(getResources().getColor(state == 1 ? R.color.colorRed : R.color.colorBlackText));
        tvShbh.setTextColor(getResources().getColor(state == 2 ? R.color.colorRed : R.color.colorBlackText));
    }

    @Override
    public void update(Observable o, Object arg) {
        // Every response, errors included, closes the wait dialog.
        dismissWaitDialog();
        if ("findProtocolStateCount".equals(arg)) {
            ProtocolStatus status = presenter.model.getProtocolStatus();
            // For example, a wait count of 3 shows as 待审核(3).
            tvDsh.setText("待审核(" + status.getWaitCount() + ")");
            tvShtg.setText("审核通过(" + status.getPassCount() + ")");
            tvShbh.setText("审核驳回(" + status.getRejectCount() + ")");
        } else if ("reqProtocolList".equals(arg)) {
            protocolBeans.clear();
            protocolBeans.addAll(presenter.model.getProtocolBeans());
            adapter.notifyDataSetChanged();
            // The empty view appears only when the refilled list has no rows.
            rlNodata.setVisibility(protocolBeans.size() > 0 ? View.GONE : View.VISIBLE);
        } else if ("checkPopProtocol".equals(arg)) {
            ProtocolStatus status = presenter.model.getProtocolStatus();
            // Same pop as after a payment: the image opens the contract, or the signing page when
            // there is no contract yet.
            if (status.getPopType() > 0) {
                // The page opened depends only on whether the dialog passes a contract id: a
                // detail page for that id, otherwise the signing page with the user grade.
                ProtocolDialog dialog = new ProtocolDialog(this, (int popType, String protocolId, int userGrade) -> {
                    Intent intent = new Intent(this, SelfWebViewActivity.class);
                    if (!BBCUtil.isEmpty(protocolId)) {
                        intent.putExtra("url", ApiUtil.HOST + "/shop/protocol/protocolDetail?haveClose=1&title=协议详情&isApp=0&ifHaveSave=1&id=" + protocolId);
                    } else {
                        intent.putExtra("url", ApiUtil.HOST + "/shop/protocol/protocolAgree?haveClose=1&isApp=0&title=签订协议&userGrade=" + userGrade);
                    }
                    ActivityUtil.getInstance().start(this, intent);
                }, false, null);
                dialog.setPopType(status.getPopType());
                dialog.setProtocolId(status.getProtocolId());
                dialog.setUserGrade(status.getUserGrade());
                dialog.show();
            }
        } else if ("Error".equals(arg)) {
            // On error the rows already shown stay; the empty view appears only if there are none.
            rlNodata.setVisibility(protocolBeans.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
