/*
 * Sends the product, comment, warehouse and sharing requests for a screen and puts each result
 * into a ProductModel. Each request method builds a parameter map and sends it through BBCHttpUtil
 * with a Gson type for the reply. Its callback stores the parsed data on the model and calls
 * notifyData with a tag, usually the method's own name, which the view uses to tell results apart.
 * Many methods also send "error" from fail, error and empty. Only the cloud warehouse list is
 * paged; pageIndex and haveMore keep its paging state between calls and change both before the
 * request and in its success callback.
 */
package com.nn.videoshop.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.ActivityBean;
import com.nn.videoshop.bean.BasePage;
import com.nn.videoshop.bean.Product;
import com.nn.videoshop.bean.mine.PosterBean;
import com.nn.videoshop.bean.order.CloudWareBean;
import com.nn.videoshop.bean.order.EvaluateBean;
import com.nn.videoshop.bean.order.EvaluateTagBean;
import com.nn.videoshop.bean.order.OrderGoodBean;
import com.nn.videoshop.bean.order.PingjiaBean;
import com.nn.videoshop.bean.settle.TradeSkuVO;
import com.nn.videoshop.model.ProductModel;
import com.nn.videoshop.util.JsonParseUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPresenter extends BaseLangPresenter<ProductModel> {

    /**
     * Next page of the cloud warehouse list to request; it starts at 1 and rises by one after each
     * successful page.
     */
    public int pageIndex = 1;
    /**
     * Whether the server reported a further page; it is false while a follow-on page is loading
     * and takes the reply's hasNextPage on success.
     */
    public boolean haveMore = true;

    public ProductPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(activity, viewModelClass);
    }

    // 请求云仓列表
    public void reqCloudWarehouseGoodsList(int realstock, boolean keepOldData) {
        // keepOldData true continues after the pages already shown: pageIndex is kept and haveMore
        // drops to false until the reply comes. False restarts at page 1. Example: after pages 1
        // and 2 have loaded, pageIndex is 3, so a call with true asks for page 3 and a call with
        // false asks for page 1.
        if (keepOldData) {
            haveMore = false;
        } else {
            pageIndex = 1;
            haveMore = true;
        }
        Map<String, Object> params = new HashMap<>();
        // The page number is captured here so the callback knows which page its reply belongs to,
        // even if pageIndex changes before the reply arrives.
        final int thePageIndex = pageIndex;
        params.put("pageNum", thePageIndex);
        params.put("realstock", realstock);

        Type type = new TypeToken<BasePage<OrderGoodBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/trade/warehouse/findPager", params, type, new LangHttpInterface<BasePage<OrderGoodBean>>() {
            @Override
            public void success(BasePage<OrderGoodBean> d) {
                // The list is created on the first successful reply if the model has none yet.
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<OrderGoodBean>());
                }
                // A page-1 reply replaces the list instead of adding to it; pageIndex is set to 1
                // so that the increment below leaves it at 2.
                if (thePageIndex == 1) {
                    model.getGoodBeanList().clear();
                    pageIndex = 1;
                }
                if (d.getList() != null) {
                    for (OrderGoodBean bean : d.getList()) {
                        // Each loaded item is marked unchecked before it joins the list.
                        bean.setChecked(false);
                    }
                    model.getGoodBeanList().addAll(d.getList());
                }
                // None of this runs on failure: pageIndex stays on the page that failed, so the
                // next keepOldData call asks for it again, and haveMore keeps the value set before
                // the request.
                haveMore = d.isHasNextPage();
                pageIndex++;
                model.notifyData("reqCloudWarehouseGoodsList");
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

    public void reqTradeWarehouseTotalPrice() {
        // Posts with no parameters; on success the returned totals bean replaces the model's copy.
        // The failure callbacks send nothing, so the view hears only about success.
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/warehouse/getTradeWarehouseTotalPrice", null, CloudWareBean.class, new LangHttpInterface<CloudWareBean>() {
            @Override
            public void success(CloudWareBean d) {
                model.setCloudWareBean(d);
                model.notifyData("reqTradeWarehouseTotalPrice");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * The type argument is sent as the "type" field. The returned theme list replaces the model's
     * banner list, and a failure sends no notification, so the view keeps its previous list.
     */
    public void reqBannerList(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        Type type1 = new TypeToken<List<ActivityBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/goods/theme/findThemeListByType", params, type1, new LangHttpInterface<List<ActivityBean>>() {
            @Override
            public void success(List<ActivityBean> data) {
                model.setBannerList(data);
                model.notifyData("reqBannerList");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Fetches one product's details by goodsId and stores the result on the model before notifying
     * with "getProductInfo"; failures send nothing.
     */
    public void getProductInfo(String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        Type type = new TypeToken<Product>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/goods/queryGodosDetail", params, type, new LangHttpInterface<Product>() {
            @Override
            public void success(Product data) {
                model.setProduct(data);
                model.notifyData("getProductInfo");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * Does nothing; no model fields are preset before the first request.
     */
    @Override
    public void initModel() {

    }

    /**
     * 根据手机号获取用户账号
     *
     * @param mobile
     */
    public void reqUser(final String mobile) {
        // The account string the server returns for this mobile number becomes the model's text,
        // which the view can read after the "reqUser" notification.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/getUserAccountByMobile", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String d) {
                model.setText(d);
                model.notifyData("reqUser");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * 发货
     */
    public void reqDeliverGoods(List<TradeSkuVO> tradeSkuVOS, String mobile, String ifBillVip) {
        Map<String, Object> params = new HashMap<>();
        params.put("sndType", 2);
        // The SKU list is sent as one JSON string built with JsonParseUtil.gson3, not as separate
        // fields; a null list is sent as an empty string.
        params.put("createVo", tradeSkuVOS != null ? JsonParseUtil.gson3.toJson(tradeSkuVOS) : "");
        params.put("mobile", mobile);
        params.put("ifBillVip", ifBillVip);

        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/sure/createSndTrade", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String d) {
                // The reply body is ignored; only the notification tells the view that the
                // shipment request succeeded.
                model.notifyData("reqDeliverGoods");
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

    //---------------------- 商详评价


    /**
     * 获取前三条评价
     *
     * @param goodsId
     * @param tagId
     */
    public void getFirstThreeEvaluate(String goodsId, long tagId) {
        Map<String, Object> params = new HashMap<>();
        // goodsId and tagId are sent as query parameters, and the returned comment list replaces
        // the model's list as a whole.
        params.put("goodsId", goodsId);
        params.put("tagId", tagId);
        Type type = new TypeToken<List<PingjiaBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goodsComment/getGoodsComment", params, type, new LangHttpInterface<List<PingjiaBean>>() {
            @Override
            public void success(List<PingjiaBean> data) {
                model.setEvaluateBeanList(data);
                model.notifyData("getFirstThreeEvaluate");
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

    /**
     * 获取评价数量
     *
     * @param goodsId
     */
    public void getEvaluateCount(String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        Type type = new TypeToken<EvaluateBean>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goodsComment/getCommentCount", params, type, new LangHttpInterface<EvaluateBean>() {
            @Override
            public void success(EvaluateBean data) {
                // The count bean replaces the model's copy; any failure path sends "error" instead
                // of "getEvaluateCount".
                model.setEvaluateBean(data);
                model.notifyData("getEvaluateCount");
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

    public void getEvaluateTag(String goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // tagType is always sent as 0 by this method.
        params.put("tagType", 0);
        Type type = new TypeToken<List<EvaluateTagBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goodsComment/getTagNames", params, type, new LangHttpInterface<List<EvaluateTagBean>>() {
            @Override
            public void success(List<EvaluateTagBean> d) {
                model.setEvaluateTagBeanList(d);
                model.notifyData("getEvaluateTag");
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


    /**
     * 点赞取消点赞
     *
     * @param commentId
     */
    public void likeEvaluate(String commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);

        // The reply is parsed as a String and then discarded; the view only gets "likeEvaluate"
        // and must refresh its own state.
        Type type = new TypeToken<String>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goodsComment/commentGiveLike", params, type, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {

                model.notifyData("likeEvaluate");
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

    // 请求分享列表
    public void reqShareAdvList() {
        HashMap<String, Object> params = new HashMap<>();
        // site is always sent as "05"; the returned poster bean replaces the model's copy.
        params.put("site", "05");
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/getAdvListApp", params, PosterBean.class, new LangHttpInterface<PosterBean>() {
            @Override
            public void success(PosterBean data) {
                model.setPosterBean(data);
                model.notifyData("reqShareAdvList");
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

}
