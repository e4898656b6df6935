/*
 * Sends order, payment and cloud-warehouse requests to the server through BBCHttpUtil and stores
 * each parsed result on the presenter's OrderModel. Each request method builds a parameter map and
 * posts it to one path, along with the type the response is parsed into. An anonymous
 * LangHttpInterface handles the reply: its success branch updates the model and calls notifyData
 * with the method's own name, while most other branches send the shared "error" tag. The order
 * list and the warehouse log page through results using the same pageIndex and haveMore fields, so
 * fetching one kind of list moves the paging position of the other.
 */
package com.nn.videoshop.presenter;

import android.util.Log;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.BasePage;
import com.nn.videoshop.bean.order.CloudWarehouseBean;
import com.nn.videoshop.bean.order.OrderBean;
import com.nn.videoshop.bean.order.SearchSKUBean;
import com.nn.videoshop.model.OrderModel;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OrderModel is both the shared state holder for every request and, for the pay request, the class
 * the response body is parsed into.
 */
public class OrderPresenter extends BaseLangPresenter<OrderModel> {

    /**
     * Next page number to ask the server for: reset to 1 by a fresh list call and advanced by one
     * after each successful page.
     */
    public int pageIndex = 1;
    /**
     * Whether the server reported another page; it reads false while a load-more request is in
     * flight and after any outcome other than success.
     */
    public boolean haveMore = true;

    public OrderPresenter(BaseLangActivity baseLangActivity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(baseLangActivity, viewModelClass);
    }

    public OrderPresenter(BaseLangFragment baseLangFragment, BaseLangActivity baseLangActivity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(baseLangFragment, baseLangActivity, viewModelClass);
    }

    @Override
    public void initModel() {
    }

    /**
     * 请求订单列表
     */
    public void reqOrderList(int status, int type, boolean loadMore) {
        // A fresh load restarts at page 1; a load-more keeps the current pageIndex and clears
        // haveMore until the response sets it from the server.
        if (!loadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("type", type);
        map.put("pageNum", pageIndex);
        // Captured so the callback knows which page this request asked for, even if pageIndex
        // changes before the response arrives.
        final int thePageIndex = pageIndex;
        final Type type1 = new TypeToken<BasePage<OrderBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/queryPageTrade", map, type1, new LangHttpInterface<BasePage<OrderBean>>() {
            @Override
            public void success(BasePage<OrderBean> data) {
                // The list is created on first success so the addAll below never runs on null.
                if (model.getOrderBeanList() == null) {
                    model.setOrderBeanList(new ArrayList<>());
                }
                // The first page replaces whatever the list held, and later pages are appended.
                // The page this request asked for decides it, and a first page resets pageIndex.
                if (thePageIndex == 1) {
                    model.getOrderBeanList().clear();
                    pageIndex = 1;
                }
                if (data.getList() != null) {
                    model.getOrderBeanList().addAll(data.getList());
                }
                // Worked sequence: a fresh load sends pageNum 1 and leaves pageIndex at 2; the
                // next load-more sends pageNum 2, appends its rows and leaves 3. Each time,
                // haveMore follows the server's hasNextPage.
                haveMore = data.isHasNextPage();
                Log.d("test_demo", "服务器 haveMore = " + haveMore);
                pageIndex++;
                model.notifyData("reqOrderList");
            }

            // Each outcome other than success reports "error" and clears haveMore, leaving the
            // list already in the model as it was.
            @Override
            public void empty() {
                model.notifyData("error");
                haveMore = false;
            }

            @Override
            public void error() {
                model.notifyData("error");
                haveMore = false;
            }

            @Override
            public void fail() {
                model.notifyData("error");
                haveMore = false;
            }
        });
    }

    /**
     * 订单详情
     */
    public void reqOrderDetial(long tradeId,int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("tradeId", tradeId);
        map.put("type", type);
        final Type type1 = new TypeToken<OrderBean>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/queryDetailByTradeId", map, type1, new LangHttpInterface<OrderBean>() {
            @Override
            public void success(OrderBean data) {
                // The detail result replaces the model's single OrderBean rather than any entry in
                // the order list.
                model.setOrderBean(data);
                model.notifyData("reqOrderDetial");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }
        });
    }

    /**
     * 点击付款
     */
    public void reqOrderToPay(String tradeNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("tradeNo", tradeNo);//支付信息
        // The response body is parsed straight into an OrderModel, and only its amount, SMS-check
        // flag, mobile, trade number and pay countdown are copied onto the presenter's model
        // before observers hear "reqOrderToPay".
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/sure/queryToPay", map, OrderModel.class, new LangHttpInterface<OrderModel>() {
            @Override
            public void success(OrderModel data) {
                model.setAmount(data.getAmount());
                model.setIfCheckSms(data.getIfCheckSms());
                model.setMobile(data.getMobile());
                model.setTradeNo(data.getTradeNo());
                model.setPayCountDown(data.getPayCountDown());
                model.notifyData("reqOrderToPay");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }
        });
    }

    /*
     * 发送短信验证码
     */
    public void sendSafeCode(String tradeNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        // Unlike the other requests, this one goes through postDesHttp, which also receives the
        // method's name as an extra argument; the String body is ignored and only the
        // "sendSafeCode" tag is sent on success.
        BBCHttpUtil.postDesHttp(activity, "/yxrweb/trade/sure/sendSmsForPay", map,
                String.class, "sendSafeCode",new LangHttpInterface<String>() {
                    @Override
                    public void success(String data) {
                        model.notifyData("sendSafeCode");
                    }

                    @Override
                    public void empty() {
                        model.notifyData("error");
                    }

                    @Override
                    public void error() {
                        model.notifyData("error");
                    }

                    @Override
                    public void fail() {
                        model.notifyData("error");
                    }
                });
    }

    /*
     * 验证验证码
     */
    public void checkSmsForCachOrder(String captcha, String tradeNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("captcha", captcha);
        map.put("tradeNo", tradeNo);
        // Sends the captcha and trade number together; only success notifies observers, while the
        // empty, error and fail branches leave the model untouched and send no tag.
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/sure/paySystemCachAmount", map,
                String.class, new LangHttpInterface<String>() {
                    @Override
                    public void success(String data) {
                        model.notifyData("checkSmsForCachOrder");
                    }

                    @Override
                    public void empty() {

                    }

                    @Override
                    public void error() {

                    }

                    @Override
                    public void fail() {

                    }
                });
    }


    /*
     * 删除交易
     */
    public void reqDelOrder(String tradeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("tradeId", tradeId);
        // Deletion carries no data back: the String body is ignored, and observers learn the
        // result only from the "reqDelOrder" or "error" tag.
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/delTrade", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqDelOrder");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }
        });
    }


    /*
     * 取消交易
     */
    public void reqCancelOrder(String tradeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("tradeId", tradeId);
        // Same shape as the delete request but on the cancel path, reported as "reqCancelOrder".
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/cancleTrade", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqCancelOrder");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }
        });
    }

    /**
     * 云仓记录
     */
    public void reqTradeWarehouseBilllog(boolean loadMore,String goodsId,String skuId) {
        // Shares pageIndex and haveMore with the order list, so the reset here also moves the
        // order list's position, and a load-more continues from wherever either list left it.
        if (!loadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageIndex);
        map.put("skuId", skuId);
        map.put("goodsId", goodsId);
        final Type type = new TypeToken<BasePage<CloudWarehouseBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/warehouse/findTradeWarehouseBilllog",
                map, type, new LangHttpInterface<BasePage<CloudWarehouseBean>>() {
            @Override
            public void success(BasePage<CloudWarehouseBean> data) {
                if (model.getCloudWarehouseBeanList() == null) {
                    model.setCloudWarehouseBeanList(new ArrayList<>());
                }
                // Unlike the order list, this reads pageIndex when the response arrives rather
                // than a copy taken when the request was sent, so the list is cleared only if
                // pageIndex is still 1 at that moment.
                if (pageIndex == 1) {
                    model.getCloudWarehouseBeanList().clear();
                }
                if (data.getList() != null) {
                    model.getCloudWarehouseBeanList().addAll(data.getList());
                }
                // As with orders, a fresh load leaves pageIndex at 2 after success, and each later
                // load-more adds one.
                haveMore = data.isHasNextPage();
                Log.d("test_demo", "haveMore = " + haveMore);
                pageIndex++;
                model.notifyData("reqTradeWarehouseBilllog");
            }

            @Override
            public void empty() {
                // Here haveMore is cleared before notifying, so any observer reacting to "error"
                // reads it as false.
                haveMore = false;
                model.notifyData("error");
            }

            @Override
            public void error() {
                haveMore = false;
                model.notifyData("error");
            }

            @Override
            public void fail() {
                haveMore = false;
                model.notifyData("error");
            }
        });
    }

    /**
     * 搜索商品名称
     */
    public void searchGoodsName(String goodsName) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsName", goodsName);
        // Results come as a plain list rather than a BasePage, so there is no paging, and each
        // search replaces the model's previous result list with the new one.
        final Type type = new TypeToken<List<SearchSKUBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/warehouse/searchTradeWarehouseByGoodsName",
                map, type, new LangHttpInterface<List<SearchSKUBean>>() {
            @Override
            public void success(List<SearchSKUBean> searchSKUBeans) {
                model.setSearchSKUBean(searchSKUBeans);
                model.notifyData("searchGoodsName");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }
        });
    }
}
