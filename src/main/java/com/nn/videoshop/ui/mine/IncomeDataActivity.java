/*
 * Shows a wallet screen with two summary tabs, a row of income types with a total, and a paged
 * list of income details. Choosing a tab sets type and calls refershData. Its presenter request
 * ends in update with "reqIncomeData", which fills the type row, totals the amounts and then calls
 * getProfitList. getProfitList posts type, the chosen preType and a page number, and its callbacks
 * fill or extend the detail list. The fields type, subType, position and page are shared by these
 * steps, so each request is built from whatever they hold when it is sent.
 */
package com.nn.videoshop.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.mine.ProfitTypeAdapter;
import com.nn.videoshop.bean.BasePage;
import com.nn.videoshop.bean.mine.IncomeData;
import com.nn.videoshop.model.CashModel;
import com.nn.videoshop.presenter.CashPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class IncomeDataActivity extends BaseLangActivity<CashPresenter> {

    @BindView(R.id.lang_tv_my)
    TextView lang_tv_my;
    @BindView(R.id.lang_tv_share)
    TextView lang_tv_share;
    @BindView(R.id.ll_select_order)
    LinearLayout ll_select_order;
    @BindView(R.id.tv_sum_label)
    TextView tvSumLabel;
    @BindView(R.id.tv_sum)
    TextView mEtSum;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * Holds the income types from the presenter model; clicking an item picks subType for the
     * detail list.
     */
    private ProfitTypeAdapter incomeTypeAdapter = new ProfitTypeAdapter(R.layout.item_income_type, new ArrayList<>());
    /**
     * Sent as selectType with every detail request; selectLeft sets it to 2 and selectRight sets
     * it to 1.
     */
    private int type = 1;
    /**
     * Index of the selected income type. update reads this entry again after each reload, when the
     * reloaded list still has it.
     */
    private int position;
    /**
     * preType of the chosen income type. It keeps its last value when update finds no entry at
     * position.
     */
    private int subType = 1;
    private ProfitInfoAdapter profitInfoAdapter = new ProfitInfoAdapter(R.layout.item_profit_info, new ArrayList<>());
    /**
     * Next page to request. Tab and type changes reset it to 1, load-more raises it, and
     * rollBackPage lowers it when that page fails.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_income_data;
    }

    @Override
    public void initView() {
        initTitleBar(true, "我的钱包");
        setStatusBar(1, R.color.white);
        initLoading();
        // The caller's "position" extra, default 0, picks the income type highlighted first.
        position = getIntent().getIntExtra("position", 0);
        incomeTypeAdapter.setmPosition(position);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);

        // One-column spacing of 10dp, converted to pixels for this screen.
        rvList.addItemDecoration(new GridSpacingItemDecoration(1, UIUtil.dip2px(this, 10.0), true));
        rvIncome.setAdapter(incomeTypeAdapter);
        rvList.setAdapter(profitInfoAdapter);

        // The lambda's position parameter shadows the field, hence the explicit
        // IncomeDataActivity.this. A type click restarts at page 1 and reloads only the detail
        // list, not the totals.
        incomeTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            IncomeDataActivity.this.position = position;
            incomeTypeAdapter.setmPosition(position);
            subType = incomeTypeAdapter.getData().get(position) .getPreType();
            page = 1;
            getProfitList(page, subType);
        });

        // page is raised before the request. If that page fails, rollBackPage moves it back so the
        // next attempt asks for the same page.
        profitInfoAdapter.setOnLoadMoreListener(() -> {
            page++;
            getProfitList(page, subType);
        }, rvList);

        // A click on iv_right would reach the default branch of onViewClicked, which does nothing.
        iv_right.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        presenter = new CashPresenter(this, CashModel.class);
    }

    @Override
    public void initData() {
        // The extra is not stored as type. A value of 1 (also the default) calls selectLeft, which
        // sets type to 2; any other value calls selectRight, which sets type to 1.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            selectLeft();
        } else {
            selectRight();
        }
    }

    private void refershData() {
        showWaitDialog();
        // The reply comes back through update with arg "reqIncomeData".
        presenter.reqIncomeData(type);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqIncomeData".equals(arg)) {
            IncomeDataActivity.this.incomeTypeAdapter.setNewData(((CashModel) presenter.model).getIncomeDataList());
            // The bounds check keeps a stale position from throwing when the reloaded list is
            // shorter, in which case subType keeps its previous value.
            if (position < incomeTypeAdapter.getData().size()) {
                subType = incomeTypeAdapter.getData().get(position).getPreType();
            }
            // Totals realAmount over every income type; for example, 12.5 and 7.25 give 19.75,
            // which getDoubleFormat2 formats for the sum label.
            double sum = 0;
            for (int i = 0; i < ((CashModel) presenter.model).getIncomeDataList().size(); i++) {
                sum += ((IncomeData) ((CashModel) presenter.model).getIncomeDataList().get(i)).getRealAmount().doubleValue();
            }
            mEtSum.setText(BBCUtil.getDoubleFormat2(sum));
            // Uses the page field, which both tab handlers reset to 1 before reloading.
            getProfitList(page, subType);
        }
    }

    @OnClick(R.id.lang_tv_my)
    public void selectLeft() {
        lang_tv_my.setTextColor(getResources().getColor(R.color.color_gold));
        lang_tv_share.setTextColor(getResources().getColor(R.color.white));
        ll_select_order.setBackgroundResource(R.mipmap.income_top_left);
        // The left tab sends selectType 2 and labels the sum as the accumulated total received.
        type = 2;
        tvSumLabel.setText("累计到账总额（元）");
        page = 1;
        refershData();
    }

    /**
     * The page parameter shadows the field. The callbacks read this request's page, so a reply is
     * handled for the page it asked for even if the field has changed since.
     */
    private void getProfitList(int page, int preType) {
        Map<String, Object> map = new HashMap<>();
        map.put("selectType", type);
        map.put("preType", preType);
        map.put("pageNum", page);
        BBCHttpUtil.postHttp(this, "/yxrweb/user/detail/getUserEaringPreList", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                BasePage<IncomeData> basePage = JSONObject.parseObject(s, new TypeReference<BasePage<IncomeData>>() {
                });
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    profitInfoAdapter.setNewData(basePage.getList());
                } else {
                    profitInfoAdapter.addData(basePage.getList());
                }
                // hasNextPage decides whether load-more stays ready for the next page or shows its
                // end state.
                if (basePage.isHasNextPage()) {
                    profitInfoAdapter.loadMoreComplete();
                } else {
                    profitInfoAdapter.loadMoreEnd();
                }
            }

            @Override
            public void empty() {
                // Page 1 clears the list; a later page keeps the loaded rows and ends paging.
                if (page == 1) {
                    profitInfoAdapter.setNewData(new ArrayList<>());
                } else {
                    profitInfoAdapter.loadMoreEnd();
                }
            }

            @Override
            public void error() {
                // A failure on page 1 empties the list; on a later page, rollBackPage undoes the
                // increment.
                if (page == 1) {
                    profitInfoAdapter.setNewData(new ArrayList<>());
                } else {
                    rollBackPage(page);
                }
            }

            @Override
            public void fail() {
                if (page == 1) {
                    profitInfoAdapter.setNewData(new ArrayList<>());
                } else {
                    rollBackPage(page);
                }
            }
        });
    }

    /**
     * Steps back only while the field still equals the failed page. For example, if page 3 fails
     * while page is 3, page becomes 2 and loadMoreFail allows a retry; if a tab switch has reset
     * page to 1, nothing changes.
     */
    private void rollBackPage(int failedPage) {
        if (page == failedPage) {
            page--;
            profitInfoAdapter.loadMoreFail();
        }
    }

    @OnClick(R.id.lang_tv_share)
    public void selectRight() {
        lang_tv_my.setTextColor(getResources().getColor(R.color.white));
        lang_tv_share.setTextColor(getResources().getColor(R.color.color_gold));
        ll_select_order.setBackgroundResource(R.mipmap.income_top_right);
        type = 1;
        tvSumLabel.setText("待到账金额（元）");
        page = 1;
        refershData();
    }

    @OnClick({R.id.lang_ll_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back view acts; every other ID bound to this method falls through.
            case R.id.lang_ll_back:
                goBack();
                break;
            default:
                break;
        }
    }
}
