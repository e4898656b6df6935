/*
 * Lists the reviews of one order. initData reads tradeId from the intent and asks PingjiaPresenter
 * for them, and update builds a MyPingjiaAdapter from the model's list when the reqFindUserComment
 * reply arrives. Rows stack vertically with a MyItemDecoration between them.
 */
package com.nn.videoshop.ui.order;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.order.MyPingjiaAdapter;
import com.nn.videoshop.bean.order.PingjiaBean;
import com.nn.videoshop.model.PingjiaModel;
import com.nn.videoshop.presenter.PingjiaPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.MyItemDecoration;

import java.util.List;
import java.util.Observable;

/**
 * @Describe: 晒单列表
 */
public class ShareListActivity extends BaseLangActivity<PingjiaPresenter> {

    @BindView(R.id.rv_good_pj)
    RecyclerView rv_good_pj;

    /**
     * Order whose reviews are listed, read from the tradeId extra.
     */
    private long tradeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    public void initView() {
        initLoading();

        initTitleBar(true, "我的评价");
        rv_good_pj.setLayoutManager(new LinearLayoutManager(this));
        // Spacing comes from R.dimen.dp_5 passed through BBCUtil.dipToPixel.
        rv_good_pj.addItemDecoration(new MyItemDecoration(this, 0, BBCUtil.dipToPixel(R.dimen.dp_5)));
    }

    @Override
    public void initPresenter() {
        presenter = new PingjiaPresenter(this, PingjiaModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves tradeId at 0, which is still sent in the request.
            tradeId = intent.getLongExtra("tradeId", 0);
        }

        showWaitDialog();
        ((PingjiaPresenter) presenter).reqFindUserComment(tradeId);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Each reply builds a new adapter, replacing any earlier one on the list.
        if ("reqFindUserComment".equals(arg)) {
            List<PingjiaBean> pingjiaBeanList = ((PingjiaModel)(((PingjiaPresenter)presenter).model)).getPingjiaBeanList();
            MyPingjiaAdapter adapter = new MyPingjiaAdapter(this, pingjiaBeanList, null, 0);
            rv_good_pj.setAdapter(adapter);
        }
    }
}
