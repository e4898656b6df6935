/*
 * Drives the order-confirmation and payment screens by sending one HTTP request per public method
 * and writing the reply into the inherited model. Where a goods list is given, it is serialized to
 * JSON with JsonParseUtil.gson3, and optional fields are added only when non-empty. The request is
 * then posted through BBCHttpUtil. On success each handler stores the reply on the model and calls
 * notifyData with a tag named after the method, so the view tells replies apart by that string.
 * Most failures send "Error", order creation, the SMS code and the balance payment use their own
 * error tags, and several calls report nothing on failure. Methods after createOrder take a trade
 * number instead of a goods list, so the caller must already hold one, for example from the
 * CreateOrderBean that createOrder stores.
 */
package com.nn.videoshop.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.GoodSku;
import com.nn.videoshop.bean.mine.Coupon;
import com.nn.videoshop.bean.settle.AmountSettleBean;
import com.nn.videoshop.bean.settle.CouponSettleBean;
import com.nn.videoshop.bean.settle.CreateOrderBean;
import com.nn.videoshop.bean.settle.PayForOtherBean;
import com.nn.videoshop.bean.settle.TradeSkuVO;
import com.nn.videoshop.bean.settle.WxPrePayBean;
import com.nn.videoshop.model.PayModel;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.JsonParseUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单Presenter
 */

public class PayPresenter extends BaseLangPresenter<PayModel> {

    /**
     * Passes the hosting activity and view-model class to the base presenter. The model field used
     * by every request method is not declared here, so it comes from the base class.
     */
    public PayPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClazz) {
        super(activity, viewModelClazz);
    }

    /**
     * Fragment-hosted variant that also hands the fragment to the base presenter; the request
     * methods behave the same with either constructor.
     */
    public PayPresenter(BaseLangFragment fragment,BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClazz) {
        super(fragment,activity, viewModelClazz);
    }

    /**
     * Left empty: no extra setup is done, and each request method writes straight into the
     * inherited model.
     */
    @Override
    public void initModel() {

    }

    /**
     * 获取确认订单页面的信息
     */
    public void reqSettlementInfo(List<TradeSkuVO> paysListStr, String addrId, String idCardId,
                                  String groupId, String tradeGroupCreateId) {
        // Starts as the empty string so a null list still sends a createVo key, just with no goods
        // in it.
        String goodsList = "";
        if (paysListStr != null) {
            goodsList = JsonParseUtil.gson3.toJson(paysListStr);
        }
        Map<String, Object> parameter = new HashMap<>();

        // createVo is always sent, while the four ids below are added only when BBCUtil.isEmpty
        // reports that they hold text.
        parameter.put("createVo", goodsList);

        if (!BBCUtil.isEmpty(addrId)) {
            parameter.put("addrId", addrId);
        }
        if (!BBCUtil.isEmpty(groupId)) {
            parameter.put("groupId", groupId);
        }
        if (!BBCUtil.isEmpty(tradeGroupCreateId)) {
            parameter.put("tradeGroupCreateId", tradeGroupCreateId);
        }
        if (!BBCUtil.isEmpty(idCardId)) {
            parameter.put("idCardId", idCardId);
        }

        // The reply is parsed into a separate PayModel instance, not into the presenter's model;
        // its fields are copied across one by one in the success handler.
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/sure/queryBaseData", parameter, PayModel.class, new LangHttpInterface<PayModel>() {
            @Override
            public void success(PayModel payModel) {

                // Only the fields copied here reach the view. Any other field on the reply is
                // dropped, so a new field from this endpoint needs its own setter call added to
                // this list.
                model.setIfNeedCardId(payModel.isIfNeedCardId());
                model.setIfLiantongCard(payModel.isIfLiantongCard());
                model.setSkuList(payModel.getSkuList());

                model.setSndExpla(payModel.getSndExpla());
                model.setIfNeedShowServiceAgreement(payModel.isIfNeedShowServiceAgreement());
                model.setUserIdcard(payModel.getUserIdcard());
                model.setOrderDelayGoodsReminderList(payModel.getOrderDelayGoodsReminderList());
                model.setGroupUserInfo(payModel.getGroupUserInfo());

                model.setEqualAddress(payModel.isEqualAddress());
                model.setAddressContent(payModel.getAddressContent());
                model.setEqualAddressShow(payModel.isEqualAddressShow());
                model.setAddressPop(payModel.getAddressPop());
                model.setFreePop(payModel.getFreePop());
                model.setFreeReturn(payModel.isFreeReturn());

                model.setIfReturnCash(payModel.isIfReturnCash());
                model.setReturnCashTitle(payModel.getReturnCashTitle());
                model.setReturnAbleCashAmount(payModel.getReturnAbleCashAmount());

                // Sent once, after every field is copied, so the view reads a complete set rather
                // than a partly updated model.
                model.notifyData("reqSettlementInfo");

            }

            @Override
            public void empty() {
                // Empty reply, fail and error all collapse into the same "Error" tag, which the
                // other settlement requests also use, so the view can't tell which request failed
                // from the tag alone.
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }
        });

    }

    /**
     * 计算价格
     */
    public void reqSettlementAmount(List<TradeSkuVO> paysListStr, Coupon coupon, int fareDisType,
                                    int intefaceType, String actType) {
        String goodsList = "";
        if (paysListStr != null) {
            goodsList = JsonParseUtil.gson3.toJson(paysListStr);
        }

        Map<String, Object> parameter = new HashMap<>();
        parameter.put("createVo", goodsList);
        // A coupon is sent only when its id is positive, so a Coupon with id 0 counts as no
        // coupon. createOrder, by contrast, sends the id of any non-null coupon.
        if (coupon != null && coupon.getId() > 0) {
            parameter.put("couponId", coupon.getId());
        }

        // takeType is always sent, even as 0. intefaceType is sent only when it equals 2, so any
        // other value, such as 0 or 1, leaves the key out entirely.
        parameter.put("takeType", fareDisType);
        if (intefaceType == 2) {
            parameter.put("intefaceType", intefaceType);
        }

        // The caller's actType goes out under the activityType key, the same key createOrder uses.
        if (!BBCUtil.isEmpty(actType)) {
            parameter.put("activityType", actType);
        }


        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/sure/getAmount", parameter, AmountSettleBean.class, new LangHttpInterface<AmountSettleBean>() {
            @Override
            public void success(AmountSettleBean bean) {
                // The whole bean replaces the previous amount on the model, so if two amount
                // requests overlap, whichever success arrives last is what the view sees.
                model.setAmountSettleBean(bean);
                model.notifyData("reqSettlementAmount");
            }

            @Override
            public void empty() {
                model.notifyData("Error");

            }

            @Override
            public void fail() {
                model.notifyData("Error");

            }

            @Override
            public void error() {
                model.notifyData("Error");

            }
        });
    }

    /**
     * 价格确认，赠品查询
     */
    public void reqGiftGoodList(List<TradeSkuVO> paysListStr){
        String goodsList = "";
        if (paysListStr != null) {
            goodsList = JsonParseUtil.gson3.toJson(paysListStr);
        }
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("createVo", goodsList);
        // The anonymous TypeToken subclass keeps the generic List<GoodSku> type at runtime, so
        // Gson parses the reply as GoodSku objects instead of untyped maps.
        Type type = new TypeToken<List<GoodSku>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/goods/fingGiveGoods", parameter, type, new LangHttpInterface<List<GoodSku>>() {
            @Override
            public void success(List<GoodSku> list) {
                model.setGiftGoodSkuList(list);
                model.notifyData("reqGiftGoodList");
            }

            @Override
            public void empty() {
                model.notifyData("Error");

            }

            @Override
            public void fail() {
                model.notifyData("Error");

            }

            @Override
            public void error() {
                model.notifyData("Error");

            }
        });
    }

    /**
     * 下订单
     */
    public void createOrder(Coupon coupon, boolean ifAnonymous, boolean ifUseSystemCash,
                            String message, List<TradeSkuVO> paysListStr, String addressId, String idCardId,
                            String mobileNetId, Map<String, Object> additionalParameter,
                            int takeType, int userGrade, int intefaceType, String actType) {

        Map<String, Object> parameter = new HashMap<>();
        // additionalParameter is copied first, so any key set below with the same name overrides
        // the caller's value. The map must not be null, because HashMap.putAll reads it.
        parameter.putAll(additionalParameter);
        if (coupon != null) {
            // Unlike reqSettlementAmount, the id of any non-null coupon is sent here, including 0.
            parameter.put("couponId", coupon.getId());
        }
        parameter.put("ifAnonymous", ifAnonymous);
        parameter.put("ifUseSystemCash", ifUseSystemCash);
        if (!BBCUtil.isEmpty(message)) {
            parameter.put("message", message);
        }
        // createVo and the analytics event are added only for a non-empty list; an empty or null
        // list sends neither.
        if (paysListStr != null && paysListStr.size() > 0) {
            String goodsList = "";
            if (paysListStr != null) {
                goodsList = JsonParseUtil.gson3.toJson(paysListStr);
            }
            parameter.put("createVo", goodsList);
            // Records a settlement_normal event through MobclickAgent, with the serialized goods
            // list as its label, before the order request is posted.
            MobclickAgent.onEvent(activity, "settlement_normal", goodsList);
        }
        if (!BBCUtil.isEmpty(addressId)) {
            // The server keys here are userAddrId and userIdCardId, unlike the addrId and idCardId
            // keys that reqSettlementInfo sends for the same values.
            parameter.put("userAddrId", addressId);
        }
        if (!BBCUtil.isEmpty(idCardId)) {
            parameter.put("userIdCardId", idCardId);
        }
        if (!BBCUtil.isEmpty(mobileNetId)) {
            parameter.put("mobileNetId", mobileNetId);
        }
        // takeType and userGrade are always sent, even as 0; activityType and intefaceType follow
        // the same optional rules as in reqSettlementAmount.
        parameter.put("takeType", takeType);
        parameter.put("userGrade", userGrade);
        if (!BBCUtil.isEmpty(actType)) {
            parameter.put("activityType", actType);
        }

        if (intefaceType == 2) {
            parameter.put("intefaceType", intefaceType);
        }
        // Failures use the dedicated createOrderError tag instead of the shared "Error".
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/sure/createTrade", parameter, CreateOrderBean.class, new LangHttpInterface<CreateOrderBean>() {
            @Override
            public void success(CreateOrderBean createOrderBean) {
                // reqOrderToPay also fills this createOrderBean field, so whichever of the two
                // replies arrives later is what the view reads.
                model.setCreateOrderBean(createOrderBean);
                model.notifyData("createOrder");
            }

            @Override
            public void empty() {
                model.notifyData("createOrderError");
            }

            @Override
            public void fail() {
                model.notifyData("createOrderError");
            }

            @Override
            public void error() {
                model.notifyData("createOrderError");
            }
        });
    }


    /**
     * 查询用户优惠券数量
     */
    public void countCouponsForBuy(List<TradeSkuVO> paysListStr) {
        String goodsList = "";
        if (paysListStr != null) {
            goodsList = JsonParseUtil.gson3.toJson(paysListStr);
        }
        Map<String, Object> parameter = new HashMap<>();
        // This endpoint takes the goods list under tradeSkuVO, not createVo like the other
        // requests.
        parameter.put("tradeSkuVO", goodsList);
        // The count comes back as a plain string and is stored unchanged. The failure handlers
        // notify nothing, so on failure the view keeps whatever count it had.
        BBCHttpUtil.postHttp(activity, "/yxrweb/coupon/countCouponsForBuy", parameter, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                model.setCouponNum(s);
                model.notifyData("countCouponsForBuy");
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
     * 选择优惠券
     */
    public void getCouponsForBuy(List<TradeSkuVO> paysListStr) {
        String goodsList = "";
        if (paysListStr != null) {
            goodsList = JsonParseUtil.gson3.toJson(paysListStr);
        }
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("createVo", goodsList);
        // Fetches the coupons usable for these goods; the reply bean replaces the model's previous
        // coupon data whole.
        BBCHttpUtil.postHttp(activity, "/yxrweb/coupon/queryTradeCanUserCoupons", parameter, CouponSettleBean.class, new LangHttpInterface<CouponSettleBean>() {
            @Override
            public void success(CouponSettleBean bean) {
                model.setCouponSettleBean(bean);
                model.notifyData("getCouponsForBuy");
            }

            @Override
            public void empty() {
                model.notifyData("Error");

            }

            @Override
            public void fail() {
                model.notifyData("Error");

            }

            @Override
            public void error() {
                model.notifyData("Error");

            }
        });
    }


    /**
     * 查询单个订单信息
     */
    public void reqOrderToPay(String tradeNo) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("tradeNo", tradeNo);
        // Re-reads an existing trade by its number and reuses the CreateOrderBean type and model
        // field that createOrder fills.
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/sure/queryToPay", parameter, CreateOrderBean.class, new LangHttpInterface<CreateOrderBean>() {
            @Override
            public void success(CreateOrderBean bean) {
                model.setCreateOrderBean(bean);
                model.notifyData("reqOrderToPay");

            }

            @Override
            public void empty() {
                model.notifyData("Error");

            }

            @Override
            public void fail() {
                model.notifyData("Error");

            }

            @Override
            public void error() {
                model.notifyData("Error");

            }
        });
    }

    /**
     * 获取安全码
     */
    public void sendSafeCode(String tradeNo) {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("tradeNo", tradeNo);
        // Uses postDesHttp, which takes the extra "sendSafeCode" argument, instead of postHttp.
        // The returned string is ignored, and only the tag tells the view the outcome.
        BBCHttpUtil.postDesHttp(activity, "/yxrweb/trade/sure/sendSmsForPay", parameter, String.class, "sendSafeCode", new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                model.notifyData("sendSafeCode");
            }

            @Override
            public void empty() {
                model.notifyData("sendSafeCodeError");
            }

            @Override
            public void fail() {
                model.notifyData("sendSafeCodeError");
            }

            @Override
            public void error() {
                model.notifyData("sendSafeCodeError");
            }
        });
    }

    /**
     * 校验短信验证码并使用余额支付
     */
    public void checkSmsForCachOrder(String smsCode, String tradeNo) {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("captcha", smsCode);
        parameter.put("tradeNo", tradeNo);
        // Sends the SMS code as captcha together with the trade number. The Integer reply is
        // discarded, so the view learns only whether the success tag or the error tag arrived.
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/sure/paySystemCachAmount", parameter, Integer.class, new LangHttpInterface<Integer>() {
            @Override
            public void success(Integer integer) {
                model.notifyData("checkSmsForCachOrder");
            }

            @Override
            public void empty() {
                model.notifyData("checkSmsForCachOrderError");
            }

            @Override
            public void fail() {
                model.notifyData("checkSmsForCachOrderError");
            }

            @Override
            public void error() {
                model.notifyData("checkSmsForCachOrderError");
            }
        });
    }

    /**
     * 查询是否小程序支付方式
     */
    public void reqPreWXPay(String tradeNo) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("tradeNo", tradeNo);
        // Stores the reply bean for the view. The failure handlers are empty, so the view gets no
        // tag at all if this query fails.
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/sure/queryIfMinProgramPay", parameter, WxPrePayBean.class, new LangHttpInterface<WxPrePayBean>() {
            @Override
            public void success(WxPrePayBean wxPrePayBean) {
                model.setWxPrePayBean(wxPrePayBean);
                model.notifyData("reqPreWXPay");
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
     * 代付状态显示
     */
    public void reqPayForOtherShow(String parTradeNo) {
        Map<String, Object> parameter = new HashMap<>();
        // The trade number goes out under parTradeNo rather than tradeNo. As with reqPreWXPay,
        // failures send no notification.
        parameter.put("parTradeNo", parTradeNo);
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/checkIfPayForOther", parameter, PayForOtherBean.class, new LangHttpInterface<PayForOtherBean>() {
            @Override
            public void success(PayForOtherBean payForOtherBean) {
                model.setPayForOtherBean(payForOtherBean);
                model.notifyData("reqPayForOtherShow");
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
     * Requests pre-payment details for a trade and payType, both always sent. The reply is kept as
     * the raw JSON string, and parsing is left to whoever reads setPayResult's value.
     */
    public void reqPrePayDetail(String tradeNo, int payType) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("tradeNo", tradeNo);
        parameter.put("payType", payType);
        BBCHttpUtil.postHttp(activity, "/yxrweb/payment/getPrePayDetail", parameter, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String json) {
                model.setPayResult(json);
                model.notifyData("reqPrePayDetail");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }
        });
    }

    /**
     * 支付回调查询
     */
    public void payTradeQuery(int resultCode, String tradeNo) {
        // A null or empty trade number returns at once without any notification, so nothing
        // reaches the view for that call.
        if (BBCUtil.isEmpty(tradeNo)) {
            return;
        }

        Map<String, Object> parameter = new HashMap<>();
        parameter.put("tradeNo", tradeNo);
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/sure/tradeOrderQuery", parameter, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String payResultStr) {
                // Kept as the raw string from the server; failures stay silent, so a failed query
                // leaves the previous result in place.
                model.setPayResultStr(payResultStr);
                model.notifyData("payTradeQuery");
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
     * 查询是否为VIP订单
     */
    public void reqIfVipOrder(String orderId) {
        // Same early return as payTradeQuery: no request and no notification for an empty id. The
        // id is then sent under the tradeNo key.
        if (BBCUtil.isEmpty(orderId)) {
            return;
        }

        Map<String, Object> parameter = new HashMap<>();
        parameter.put("tradeNo", orderId);
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/sure/getIfVipOrder", parameter, Boolean.class, new LangHttpInterface<Boolean>() {
            @Override
            public void success(Boolean ifShow) {
                // Stored as the boxed Boolean exactly as parsed; failures send no notification and
                // keep the earlier value.
                model.setIfVipOrder(ifShow);
                model.notifyData("reqIfVipOrder");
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
