/*
 * Shows a paged list of message details for category "0" under the title 活动精选. initData sets up
 * the list and load-more and requests the first page. The presenter answers through update with
 * the key "reqMessageDetailList": the first page replaces the adapter data, later pages are
 * appended, and an empty page ends load-more. Each response is followed by a read-status request
 * for category "0".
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
import com.nn.videoshop.widget.MyLayoutManager;

import java.util.Observable;

public class ChoiceActivity extends BaseLangActivity<MinePresenter> implements BaseQuickAdapter.RequestLoadMoreListener {
    private NewsDetailsAdapter adapter;
    private LinearLayoutManager manager;
    private String time;
    @BindView(R.id.choice_recycler)
    RecyclerView choiceRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice;
    }

    @Override
    public void initView() {
        initTitleBar(true,"活动精选");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this,MineModel.class);
    }

    @Override
    public void initData() {
        manager = MyLayoutManager.getInstance().LayoutManager(this, false);
        choiceRecycler.setLayoutManager(manager);
        adapter = new NewsDetailsAdapter(this);
        choiceRecycler.setAdapter(adapter);
        // Load-more fires when the list scrolls within 2 items of its end.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(this, choiceRecycler);
        // If the first page does not fill the screen, load-more is not triggered on its own.
        adapter.disableLoadMoreIfNotFullPage();
        loadData(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqMessageDetailList".equals(arg)) {
            NewsDetailsBean newsDetailsBean = ((MineModel) presenter.model).getNewsDetailsBean();
            time = newsDetailsBean.getSearchtime();
            if (newsDetailsBean.getMessagedata().size() > 0){
                // pageIndex belongs to the presenter. Example: the first response has pageIndex 1,
                // so setNewData replaces the list; the next has 2, so addData appends.
                if (presenter.pageIndex > 1) {
                    adapter.addData(newsDetailsBean.getMessagedata());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setNewData(newsDetailsBean.getMessagedata());
                    adapter.notifyDataSetChanged();
                }
                adapter.loadMoreComplete();
            } else {
                // An empty page marks the end, so the adapter stops requesting more.
                adapter.loadMoreEnd();
            }
            // Runs after every response, including an empty one.
            presenter.reqNewsReadStatus("0");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(true);
    }

    /**
     * isMore is false only for the first load from initData and true for each scroll-triggered
     * page; the presenter uses it when tracking pageIndex.
     */
    public void loadData(boolean isMore) {
        presenter.reqMessageDetailList("0",isMore);
    }
}
