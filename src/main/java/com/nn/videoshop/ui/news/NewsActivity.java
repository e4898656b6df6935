/*
 * Message center screen listing message categories. Each time it resumes, it asks the presenter
 * for the category list, and update replaces both the local list and the adapter data when the
 * "reqNewsCenter" result arrives. Tapping a row picks the next screen from that row's message
 * type: types 1, 2, 5 and 6 open SystemActivity with the type passed along, type 0 opens
 * ChoiceActivity, and any other type opens nothing.
 */
package com.nn.videoshop.ui.news;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.mine.NewsItemAdapter;
import com.nn.videoshop.bean.mine.NewsBean;
import com.nn.videoshop.model.MineModel;
import com.nn.videoshop.presenter.MinePresenter;
import com.nn.videoshop.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class NewsActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.news_list)
    RecyclerView news_list;
    private NewsItemAdapter adapter;
    /**
     * The click handler indexes this list by adapter position, so it has to stay the same list the
     * adapter was last given; update assigns both together.
     */
    private List<NewsBean> list = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqNewsCenter".equals(arg)) {
            list = ((MineModel) presenter.model).getNewsBeanList();
            adapter.setNewData(list);
        }
    }

    @Override
    public void initView() {
        initTitleBar(true,"消息中心");
        adapter = new NewsItemAdapter(this);
        news_list.setLayoutManager(MyLayoutManager.getInstance().LayoutManager(this, false));
        news_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stays null for message types not listed below, so those rows do nothing when
                // tapped.
                Intent intent = null;
                switch (list.get(position).getMessagetype()){
                    case "1":
                    case "6":
                    case "5":
                    case "2":
                        intent = new Intent(NewsActivity.this, SystemActivity.class);
                        intent.putExtra("type", list.get(position).getMessagetype());
                        break;
                    case "0"://精选
                        intent = new Intent(NewsActivity.this, ChoiceActivity.class);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this,MineModel.class);
    }

    @Override
    public void initData() {

    }

    private void getMessage() {
        presenter.reqNewsCenter();
    }

    /**
     * Requesting in onResume rather than initData reloads the categories on first show and again
     * on each return from a detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMessage();
    }
}
