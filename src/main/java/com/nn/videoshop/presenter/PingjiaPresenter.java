/*
 * Loads and posts product-review data, such as pending reviews for a trade, tag lists, a paged
 * comment list, comment counts, likes and reports. Each result goes into the inherited
 * PingjiaModel, and notifyData is sent with a tag named after the method. Paging state lives in
 * the public mPageIndex and haveMore fields, which getAllEvaluate resets or advances and which the
 * view can read between calls. Tag, list, count and like requests use GET and the rest use POST.
 * Failures of the GET calls notify "error", while the POST calls stay silent on failure.
 */
package com.nn.videoshop.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.BasePage;
import com.nn.videoshop.bean.order.EvaluateBean;
import com.nn.videoshop.bean.order.EvaluateTagBean;
import com.nn.videoshop.bean.order.PingjiaBean;
import com.nn.videoshop.bean.order.PjTagBean;
import com.nn.videoshop.model.PingjiaModel;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品评价Presenter
 */

public class PingjiaPresenter extends BaseLangPresenter<PingjiaModel> {
    /**
     * Next page to request, starting at 1. It is reset to 1 on a fresh load and advanced by one
     * after each successful page.
     */
    public int mPageIndex = 1;
    /**
     * Set to true on a fresh load and cleared as soon as a load-more starts; a successful reply
     * sets it from hasNextPage, while a failed load-more leaves it false.
     */
    public boolean haveMore = true;

    public PingjiaPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClazz) {
        super(activity, viewModelClazz);
    }

    @Override
    public void initModel() {

    }

    /**
     * 待评价
     */
    public void reqFindUserComment(long id) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("tradeId", id);

        Type type = new TypeToken<List<PingjiaBean>>() {
        }.getType();
        // The reply replaces pingjiaBeanList outright, the same list that getAllEvaluate clears
        // and appends to, so the two calls overwrite each other's data.
        BBCHttpUtil.postHttp(activity, "/yxrweb/goodsComment/getGoodsCommentByUserIdAndTradeId", parameter, type, new LangHttpInterface<List<PingjiaBean>>() {
            @Override
            public void success(List<PingjiaBean> bean) {
                model.setPingjiaBeanList(bean);
                model.notifyData("reqFindUserComment");
            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }
        });

    }

    /**
     * 标签查询
     */
    public void getEvaluateTag(String goodsId, int tagType) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("goodsId", goodsId);
        parameter.put("tagType", tagType);

        Type type = new TypeToken<List<EvaluateTagBean>>() {
        }.getType();
        // GET request; the tag list replaces the model's previous one, and every failure path
        // reports "error".
        BBCHttpUtil.getHttp(activity, "/yxrweb/goodsComment/getTagNames", parameter, type, new LangHttpInterface<List<EvaluateTagBean>>() {
            @Override
            public void success(List<EvaluateTagBean> bean) {
                model.setEvaluateTagBeanList(bean);
                model.notifyData("getEvaluateTag");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }
        });
    }


    /**
     * 查询评论列表
     */
    public void getAllEvaluate(String goodsId, long tagId, int type, boolean loadMore) {
        // A fresh load rewinds to page 1 and re-enables paging. A load-more keeps the current
        // mPageIndex and marks haveMore false until the reply arrives.
        if (!loadMore) {
            mPageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }


        Map<String, Object> parameter = new HashMap<>();
        parameter.put("goodsId", goodsId);
        parameter.put("tagId", tagId);
        parameter.put("page", mPageIndex);
        parameter.put("type", type);
        // Captured in a final local so the callback knows which page this reply answers, even if
        // mPageIndex changes before it returns.
        final int thePageIndex = mPageIndex;
        Type type1 = new TypeToken<BasePage<PingjiaBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goodsComment/getGoodsCommentAllPage", parameter, type1, new LangHttpInterface<BasePage<PingjiaBean>>() {
            @Override
            public void success(BasePage<PingjiaBean> basePage) {
                // The list is created on first use, since the model may start without one.
                if (model.getPingjiaBeanList() == null) {
                    model.setPingjiaBeanList(new ArrayList<PingjiaBean>());
                }
                // A page-1 reply clears earlier items, so a refresh does not duplicate them. For
                // example, after pages 1 and 2 have loaded, mPageIndex is 3. A refresh sets it to
                // 1, the reply clears the list and adds page 1, and mPageIndex becomes 2.
                if (thePageIndex == 1) {
                    model.getPingjiaBeanList().clear();
                    mPageIndex = 1;
                }

                if (basePage.getList() != null) {
                    model.getPingjiaBeanList().addAll(basePage.getList());
                }
                // The server's hasNextPage decides whether more exists; mPageIndex is still
                // incremented below even when it is false.
                haveMore = basePage.isHasNextPage();
                mPageIndex++;
                model.notifyData("getAllEvaluate");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("error");

            }

            @Override
            public void error() {
                model.notifyData("error");

            }
        });
    }

    /**
     * 查询单品评论统计情况
     */
    public void getEvaluateCount(String goodsId) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("goodsId", goodsId);
        Type type = new TypeToken<EvaluateBean>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goodsComment/getCommentCount", parameter, type, new LangHttpInterface<EvaluateBean>() {
            @Override
            public void success(EvaluateBean bean) {
                model.setEvaluateBean(bean);
                model.notifyData("getEvaluateCount");
            }

            @Override
            public void empty() {
                model.notifyData("error");

            }

            @Override
            public void fail() {
                model.notifyData("error");

            }

            @Override
            public void error() {
                model.notifyData("error");

            }
        });
    }

    /**
     * 评论点赞
     */
    public void likeEvaluate(String id) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("commentId", id);
        // The TypeToken asks for the reply as a String; the value itself is not used, since only
        // the tag is sent.
        Type type = new TypeToken<String>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goodsComment/commentGiveLike", parameter, type, new LangHttpInterface<String>() {
            @Override
            public void success(String bean) {
                model.notifyData("likeEvaluate");
            }

            @Override
            public void empty() {
                model.notifyData("error");

            }

            @Override
            public void fail() {
                model.notifyData("error");

            }

            @Override
            public void error() {
                model.notifyData("error");

            }
        });
    }

    /**
     * 评论举报
     */
    public void saveReport(String id, String complaintContent, String imgeStr) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("commentId", id);
        parameter.put("reason", complaintContent);
        // The imgeStr argument is sent under the tagIds key.
        parameter.put("tagIds", imgeStr);
        Type type = new TypeToken<String>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/goodsComment/saveCommentReport", parameter, type, new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                model.notifyData("saveReport");
            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 评价标签查询
     */
    public void reqPjTagList(int type) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("type",type);
        Type type1 = new TypeToken<List<PjTagBean>>() {
        }.getType();
        // POST request; on success the tag list replaces the model's previous one, while failures
        // send no notification.
        BBCHttpUtil.postHttp(activity, "/yxrweb/goodsTag/queryGoodsTagList", parameter, type1, new LangHttpInterface<List<PjTagBean>>() {
            @Override
            public void success(List<PjTagBean> bean) {
                model.setPjTagBeanList(bean);
                model.notifyData("reqPjTagList");
            }

            @Override
            public void empty() {
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {

            }
        });

    }

}
