/*
 * Shows a paged list of message details for the category given in the type extra and sets the
 * title by category. initData sets up the list with load-more, makes each row open its item's URL
 * through SDJumpUtil, and requests the first page. The presenter answers through update with the
 * key "reqMessageDetailList": the first page replaces the data, later pages are appended, and an
 * empty page ends load-more. After each response the category is marked read with the same type.
 * initData relies on initView having already read type.
 */
package com.nn.videoshop.ui.news;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.mine.NewsDetailsAdapter;
import com.nn.videoshop.bean.mine.NewsDetailsBean;
import com.nn.videoshop.model.MineModel;
import com.nn.videoshop.presenter.MinePresenter;
import com.nn.videoshop.util.SDJumpUtil;
import com.nn.videoshop.widget.MyLayoutManager;

import java.util.Observable;

public class SystemActivity extends BaseLangActivity<MinePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {

    private NewsDetailsAdapter newsDetailsAdapter;
    private LinearLayoutManager manager;
    private String time;
    /**
     * Read once in initView and then passed to the adapter, the list request and the read-status
     * request.
     */
    private String type;
    @BindView(R.id.system_recycler)
    RecyclerView systemRecycler;


    @Override
    public int getLayoutId() {
        return R.layout.activity_system;
    }

    @Override
    public void initView() {
        // This default title stays for any type not matched below.
        initTitleBar(true,"系统消息");
        type = getIntent().getStringExtra("type");
        // The caller must supply the type extra, because a switch on a null String throws
        // NullPointerException.
        switch (type){
            case "1":
                setTitle("券商收益");
                break;
            case "2":
                setTitle("系统消息");
                break;
            case "6":
                setTitle("订单信息");
                break;
            case "5":
                setTitle("自营佣金");
                break;
        }
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        manager = MyLayoutManager.getInstance().LayoutManager(this, false);
        systemRecycler.setLayoutManager(manager);
        // The adapter receives the category too, unlike the adapter built in ChoiceActivity.
        newsDetailsAdapter = new NewsDetailsAdapter(this,type);
        systemRecycler.setAdapter(newsDetailsAdapter);
        newsDetailsAdapter.setPreLoadNumber(2);
        newsDetailsAdapter.setOnLoadMoreListener(this, systemRecycler);
        newsDetailsAdapter.disableLoadMoreIfNotFullPage();
        // position indexes the adapter's full data, including appended pages, so getData is used
        // rather than the latest response.
        newsDetailsAdapter.setOnItemClickListener((adapter1, view, position) -> {
            NewsDetailsBean.NewsDetailsList item = newsDetailsAdapter.getData().get(position);
            SDJumpUtil.goWhere(this,item.getUrl());
        });
        loadData(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqMessageDetailList".equals(arg)) {
            NewsDetailsBean newsDetailsBean = ((MineModel) presenter.model).getNewsDetailsBean();
            time = newsDetailsBean.getSearchtime();
            if (newsDetailsBean.getMessagedata().size() > 0){
                // pageIndex belongs to the presenter. A value of 1 replaces the list and anything
                // higher appends, for example page 2 is added after page 1's rows.
                if (presenter.pageIndex > 1) {
                    newsDetailsAdapter.addData(newsDetailsBean.getMessagedata());
                    newsDetailsAdapter.notifyDataSetChanged();
                } else {
                    newsDetailsAdapter.setNewData(newsDetailsBean.getMessagedata());
                    newsDetailsAdapter.notifyDataSetChanged();
                }
                newsDetailsAdapter.loadMoreComplete();
            } else {
                // An empty page stops further load-more requests.
                newsDetailsAdapter.loadMoreEnd();
            }
            // Runs after every response, including an empty page.
            presenter.reqNewsReadStatus(type);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(true);
    }

    public void loadData(boolean isMore) {
        presenter.reqMessageDetailList(type,isMore);
    }
}
