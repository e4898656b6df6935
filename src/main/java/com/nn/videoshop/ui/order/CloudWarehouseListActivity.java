/*
 * Shows a paged stock log that the user can narrow to one goods. Typing into etSearch sends a
 * goods-name search, and its results fill a drop-down RecyclerView. Picking a row hides the
 * drop-down and calls filter with that goods id, while clearing the text calls filter with an
 * empty id. filter stores the id in goodsId, passes it to the list adapter and requests the log.
 * update rebuilds the flat row list from the model on every log response.
 */
package com.nn.videoshop.ui.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.order.CloudWarehouseListAdapter;
import com.nn.videoshop.adapter.order.OrderContent;
import com.nn.videoshop.adapter.order.OrderItemBottom2;
import com.nn.videoshop.adapter.order.OrderItemGoods2;
import com.nn.videoshop.adapter.order.OrderItemTop2;
import com.nn.videoshop.adapter.order.SearchSKUAdapter;
import com.nn.videoshop.bean.order.CloudWarehouseBean;
import com.nn.videoshop.bean.order.SearchSKUBean;
import com.nn.videoshop.model.OrderModel;
import com.nn.videoshop.presenter.OrderPresenter;
import com.nn.videoshop.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 库存明细: the paged cloud-warehouse stock log, narrowed to one goods picked from a search by
 * goods name.
 */
public class CloudWarehouseListActivity extends BaseLangActivity<OrderPresenter> {

    private EditText etSearch;
    private RecyclerView rvSearch;
    private View rlNodata;
    private List<OrderContent> contents = new ArrayList<>();
    private CloudWarehouseListAdapter adapter;
    private SearchSKUAdapter searchAdapter;
    /**
     * An empty string means no goods filter; it is tested with isEmpty, so it must never be null.
     */
    private String goodsId = "";
    /**
     * The last trimmed search text, handed to the search adapter with each result set.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_warehouse_list;
    }

    @Override
    public void initView() {
        initTitleBar("库存明细");
        initLoading();
        rlNodata = findViewById(R.id.rl_nodata);
        ((TextView) findViewById(R.id.tv_no_data)).setText("暂无库存记录噢～");
        ((ImageView) findViewById(R.id.iv_no_data)).setImageResource(R.mipmap.no_order);
        rvSearch = findViewById(R.id.rv_search_sku);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        // Created with the initial empty keyword; setNewKeyword brings it up to date when results
        // arrive.
        searchAdapter = new SearchSKUAdapter(R.layout.item_search_sku, new ArrayList<>(), keyword);
        searchAdapter.setOnItemClickListener((a, view, position) -> {
            rvSearch.setVisibility(View.GONE);
            BBCUtil.hideSoftInput(this, etSearch);
            // Picking a goods replaces the current filter and reloads the log.
            filter(searchAdapter.getItem(position).getGoodsId());
        });
        rvSearch.setAdapter(searchAdapter);
        etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                // Each non-empty change sends a search; update shows the results only if the text
                // is still non-empty when they arrive.
                if (!keyword.isEmpty()) {
                    presenter.searchGoodsName(keyword);
                    return;
                }
                // Clearing the search shows the whole log again.
                rvSearch.setVisibility(View.GONE);
                // Reloads only if a filter was active, so clearing an unfiltered search sends no
                // request.
                if (!goodsId.isEmpty()) {
                    filter("");
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
        // The list adapter takes the presenter and the current goods filter, with an empty sku id;
        // filter later updates both ids through setGoodsAndSkuId.
        adapter = new CloudWarehouseListAdapter(this, contents, presenter, goodsId, "");
        ((ListView) findViewById(R.id.lv_warehouse_log)).setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first load uses the empty goodsId, so it shows the unfiltered log.
        filter(goodsId);
    }

    private void filter(String id) {
        goodsId = id;
        adapter.setGoodsAndSkuId(goodsId, "");
        showWaitDialog();
        presenter.reqTradeWarehouseBilllog(false, goodsId, "");
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqTradeWarehouseBilllog".equals(arg)) {
            // Each log entry is a block: title and trade number, the goods line, a spacer.
            contents.clear();
            // For example, two log entries give six rows: top, goods and bottom for each.
            for (CloudWarehouseBean bean : presenter.model.getCloudWarehouseBeanList()) {
                contents.add(new OrderItemTop2(bean));
                OrderItemGoods2 goods = new OrderItemGoods2(bean, bean.getGoodsInfo());
                // Each block holds exactly one goods row, so that row is always the last of its
                // block.
                goods.setLast(true);
                contents.add(goods);
                contents.add(new OrderItemBottom2());
            }
            adapter.notifyDataSetChanged();
            rlNodata.setVisibility(contents.isEmpty() ? View.VISIBLE : View.GONE);
        } else if ("searchGoodsName".equals(arg)) {
            List<SearchSKUBean> list = presenter.model.getSearchSKUBean();
            searchAdapter.setNewKeyword(keyword);
            searchAdapter.setNewData(list);
            // A response that arrives after the text was cleared stays hidden.
            rvSearch.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
        } else if ("error".equals(arg)) {
            // Any error closes the search drop-down.
            rvSearch.setVisibility(View.GONE);
            // A first log page that failed or came back empty leaves an empty list.
            if (presenter.pageIndex == 1) {
                contents.clear();
                adapter.notifyDataSetChanged();
                rlNodata.setVisibility(View.VISIBLE);
            }
        }
    }
}
