/*
 * Runs paged goods searches and a paged special-topic goods list, and both fill the same goods
 * list on a SearchModel. The two request methods share pageIndex and haveMore, so a page count
 * left by one carries into the other unless that call resets it. Each call either starts at page 1
 * or continues from pageIndex, and it captures the page it asked for. On success it replaces or
 * extends the list, stores hasNextPage and moves pageIndex on before notifying with its own name.
 */
package com.nn.videoshop.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.BasePage;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.model.SearchModel;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchPresenter extends BaseLangPresenter<SearchModel> {
    public int pageIndex = 1;
    public boolean haveMore = true;

    public SearchPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(activity, viewModelClass);
    }

    public SearchPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(fragment, activity, viewModelClass);
    }

    @Override
    public void initModel() {

    }

    // 搜索
    public void reqSolrByParam(Map<String, Object> params, String key, String order, final boolean keepReset) {
        // keepReset true continues from the page in pageIndex and sets haveMore false until the
        // reply comes; false restarts at page 1.
        if (keepReset) {
            haveMore = false;
        } else {
            pageIndex = 1;
            haveMore = true;
        }
        // Sort key and order are written into the caller's map only when they are non-empty, so
        // any earlier values under those keys stay when the new ones are empty.
        if (!BBCUtil.isEmpty(key)) {
            params.put("sort", key);
        }
        if (!BBCUtil.isEmpty(order)) {
            params.put("order", order);
        }
        // The name is URL-encoded as UTF-8 in the caller's map before sending. If reading or
        // encoding it throws, the exception is dropped and the map is sent as it is.
        try {
            String s = (String) params.get("name");
            if (!BBCUtil.isEmpty(s)) {
                params.put("name", URLEncoder.encode(s, "utf-8"));
            }
        } catch (Exception e) {
        }
        params.put("pageNum", pageIndex);
        // The requested page is captured so the callback can tell whether this reply is page 1.
        final int thePageIndex = pageIndex;
        Type type = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goods/queryEsByParam", params, type, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> d) {
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<GoodBean>());
                }
                // A page-1 reply replaces the list, and pageIndex is set to 1 so the increment
                // below leaves it at 2.
                if (thePageIndex == 1) {
                    model.getGoodBeanList().clear();
                    pageIndex = 1;
                }
                if (d.getList() != null) {
                    model.getGoodBeanList().addAll(d.getList());
                }
                // Example: a first search whose reply has hasNextPage true leaves pageIndex at 2
                // and haveMore true, so the next call with keepReset true asks for page 2.
                haveMore = d.isHasNextPage();
                pageIndex++;
                model.notifyData("reqSolrByParam");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }
        });
    }

    // 分页请求专题商品列表
    public void reqSpecialList(String key, String order, boolean keepReset) {
        if (keepReset) {
            haveMore = false;
        } else {
            pageIndex = 1;
            haveMore = true;
        }
        // This method builds its own map, and it sends the page number as "page", not "pageNum".
        Map<String, Object> param = new HashMap<>();
        if (!BBCUtil.isEmpty(key)) {
            param.put("sort", key);
        }
        if (!BBCUtil.isEmpty(order)) {
            param.put("order", order);
        }
        param.put("page", pageIndex);
        final int thePageIndex = pageIndex;
        Type type = new TypeToken<BasePage<GoodBean>>() {
        }.getType();

        BBCHttpUtil.getHttp(activity, "/yxrweb/querySpcialListByPager", param, type, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> d) {
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<GoodBean>());
                }
                // This checks the captured page index and resets pageIndex, so only a page-1
                // response clears the list.
                if (thePageIndex == 1) {
                    model.getGoodBeanList().clear();
                    pageIndex = 1;
                }
                if (d.getList() != null) {
                    model.getGoodBeanList().addAll(d.getList());
                }
                haveMore = d.isHasNextPage();
                pageIndex++;
                model.notifyData("reqSpecialList");
            }

            // fail and empty leave the model and the paging state as they are and send nothing;
            // only error notifies the view.
            @Override
            public void fail() {

            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {

            }
        });
    }
}
