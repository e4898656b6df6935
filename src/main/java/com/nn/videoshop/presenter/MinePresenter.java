/*
 * Sends the account-area requests through BBCHttpUtil: identity checks, image upload, messages,
 * product and coupon lookups, trade split checks, profile and phone changes, team detail pages,
 * remarks and logout. Each one reports back by storing any parsed result on the MineModel and
 * calling model.notifyData with a tag string. Most methods build a parameter map, name a response
 * type (a class, or a Gson TypeToken for generic lists and pages) and hand over an anonymous
 * callback. Listeners tell requests apart only by the tag, so changing a tag means changing
 * whoever handles it. reqMessageDetailList and reqAgentDetail share pageIndex and haveMore.
 * Several methods read the signed-in user's id, name and avatar URL from MMKV under fixed keys.
 */
package com.nn.videoshop.presenter;

import android.util.Log;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.BasePage;
import com.nn.videoshop.bean.Product;
import com.nn.videoshop.bean.UserAccount;
import com.nn.videoshop.bean.mine.AuthUserBean;
import com.nn.videoshop.bean.mine.Coupon;
import com.nn.videoshop.bean.mine.NewsBean;
import com.nn.videoshop.bean.mine.NewsDetailsBean;
import com.nn.videoshop.bean.mine.PosterBean;
import com.nn.videoshop.bean.mine.VersionBean;
import com.nn.videoshop.bean.order.BreakUpBean;
import com.nn.videoshop.model.MineModel;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePresenter extends BaseLangPresenter<MineModel> {
    /**
     * Page number sent as startindex. It is 1 after a refresh and goes up by one for each load
     * more, and reqMessageDetailList and reqAgentDetail share it. Example: a refresh sends 1, then
     * two load-more calls send 2 and 3.
     */
    public int pageIndex = 1;
    /**
     * Whether another page may exist. A refresh sets it true and a load more sets it false.
     * Success in reqAgentDetail then copies the server's hasNextPage into it, while its empty,
     * error and fail paths leave it false.
     */
    public boolean haveMore = true;

    /**
     * Builds the presenter for an activity and passes the model class to the base class. The
     * activity and model fields used by the requests below come from that base class.
     */
    public MinePresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> mModel) {
        super(activity,mModel);
    }

    /**
     * Variant for a screen inside a fragment. The activity is still passed because the HTTP
     * helpers below take an activity.
     */
    public MinePresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> mModel) {
        super(fragment,activity,mModel);
    }
    @Override
    public void initModel() {

    }

    /**
     * 认证详情
     */
    public void reqAuthDetail(){
        Map<String,Object> map = new HashMap<>();
        // Asks only for the real-name card record through ifRealNameCard, sent as the string "1".
        // The reply is a list, so a TypeToken keeps its element type for parsing.
        map.put("ifRealNameCard","1");
        Type type = new TypeToken<List<UserAccount>>() {}.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/idcard/getUserIdcard", map, type, new LangHttpInterface<List<UserAccount>>() {
            @Override
            public void success(List<UserAccount> result) {
                // Only the first record is kept. A null or empty list still posts reqAuthDetail,
                // and the model keeps whatever user account it held before.
                if (result!=null && result.size()>0){
                    model.setUserAccount(result.get(0));
                }
                model.notifyData("reqAuthDetail");
            }

            // Empty, error and fail all post the same reqAuthDetailError tag, so the listener
            // cannot tell them apart.
            @Override
            public void empty() {
                model.notifyData("reqAuthDetailError");
            }

            @Override
            public void error() {
                model.notifyData("reqAuthDetailError");
            }

            @Override
            public void fail() {
                model.notifyData("reqAuthDetailError");
            }
        });

    }

    /**
     * * 添加身份证实名认证
     * @param realName 实名
     * @param cardNo 证件号
     * @param credentialsUrl 证件图片路径
     * @param ifFlag  认证标记
     * @param cardType    证件类型
     * @param ifFirst    是否第一次认证
     */
    public void reqAddAuth(String realName, String cardNo, String credentialsUrl, boolean ifFlag, String cardType, boolean ifFirst) {
        Map<String,Object> map = new HashMap<>();
        map.put("realName", realName);
        map.put("cardNo",cardNo);
        map.put("credentialsUrl",credentialsUrl);
        // The two flags go in as Boolean values, not as strings like ifRealNameCard in
        // reqAuthDetail.
        map.put("ifFlag",ifFlag);
        map.put("cardType",cardType);
        map.put("ifFirst",ifFirst);

        BBCHttpUtil.postHttp(activity, "/yxrweb/idcard/insertUserIdcard", map, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        // The reply string is stored as authId only when it is not empty. The
                        // reqAddAuth tag is posted either way, so a listener should check authId
                        // before using it.
                        if (!BBCUtil.isEmpty(result)){
                            model.setAuthId(result);
                        }
                        model.notifyData("reqAddAuth");
                    }

                    // Empty, error and fail post nothing, so only a success reaches the listener.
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

    /**
     * * 修改认证状态
     * @param credentialsUrl 证件图片路径，为空时不提交
     * @param id 认证记录id
     * @param type 修改类型
     */
    public void reqEditAuth(String credentialsUrl, String id,int type){
        Map<String,Object> map = new HashMap<>();
        // id names the record to change and type selects the kind of change; both are sent on
        // every call.
        map.put("id",id);
        map.put("type",type);
        // When the image URL is empty its key is left out entirely rather than sent blank, so the
        // request then carries only id and type.
        if (!BBCUtil.isEmpty(credentialsUrl)){
            map.put("credentialsUrl", credentialsUrl);
        }
        BBCHttpUtil.postHttp(activity, "/yxrweb/idcard/updateUserIdcard", map, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("reqEditAuth");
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

    /**
     * *返回身份证图片信息
     * @param url 图片路径
     */
    public void reqCheckIdCardImg(String url){
        Map<String,Object> map = new HashMap<>();
        map.put("url",url);
        // Sends the URL of an uploaded card image, such as the one uploadImage stores as upImgUrl.
        // The reply is parsed into an AuthUserBean.
        BBCHttpUtil.postHttp(activity, "/yxrweb/idcard/checkIdCardImg", map, AuthUserBean.class,
                new LangHttpInterface<AuthUserBean>() {
                    @Override
                    public void success(AuthUserBean result) {
                        // The bean is stored as received before the tag is posted.
                        model.setAuthUserBean(result);
                        model.notifyData("reqCheckIdCardImg");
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

    /**
     * 图片上传
     * @param activity 上下文对象
     * @param file 文件
     * @param fileName 文件名
     * @param ifOpen 是否公开
     * @param type 文件类型
     */
    public void uploadImage(BaseLangActivity activity, File file, String fileName, boolean ifOpen,String type){
        // Uses the activity argument, which hides the presenter's own activity field inside this
        // method. The callback interface has only a success method, so a failed upload posts no
        // tag.
        BBCHttpUtil.upImage(activity, file, fileName, ifOpen, type, true, new LangImageUpInterface() {
            @Override
            public void success(String url) {
                // The returned URL is kept in the model as upImgUrl, for a caller to pass on, for
                // example as credentialsUrl or headUrl.
                model.setUpImgUrl(url);
                model.notifyData("uploadImage");
            }
        });
    }

    /**
     * * 消息中心列表
     */
    public void reqNewsCenter() {
        HashMap<String, Object> map = new HashMap<>();
        // No parameters are sent, and the list type token lets the reply parse into NewsBean
        // items.
        Type type =new TypeToken<List<NewsBean>>(){}.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/userMessage/getMessage",map,type,
                new LangHttpInterface<List<NewsBean>>(){
                    @Override
                    public void success(List<NewsBean> result) {
                        // The list is stored as received and replaces any earlier one.
                        model.setNewsBeanList(result);
                        model.notifyData("reqNewsCenter");
                    }

                    @Override
                    public void empty() {
                        // Every outcome other than success posts reqNewsCenterError.
                        model.notifyData("reqNewsCenterError");
                    }

                    @Override
                    public void error() {
                        model.notifyData("reqNewsCenterError");
                    }

                    @Override
                    public void fail() {
                        model.notifyData("reqNewsCenterError");
                    }
                });
    }

    /**
     * * 消息中心详情列表
     * @param messagetype 消息类型
     * @param isLoadMore true：加载更多，false：刷新
     */
    public void reqMessageDetailList(String messagetype, boolean isLoadMore) {
        // A refresh resets the shared counter to 1 and a load more advances it. Example: after a
        // refresh (page 1), two load-more calls ask for pages 2 and 3. A reqAgentDetail call in
        // between would move the same counter.
        if (!isLoadMore) {
            //刷新
            pageIndex = 1;
            haveMore = true;
        } else {
            //加载更多
            pageIndex++;
            haveMore = false;
        }
        Map<String, Object> map = new HashMap<>();
        // startindex carries pageIndex itself, so its values run 1, 2, 3 with a pagesize of 10.
        map.put("startindex", pageIndex);
        map.put("pagesize", 10);
        map.put("messagetype", messagetype);
        int index = pageIndex;
        // The reply is a page wrapper whose list holds NewsDetailsList items. This is the only
        // request in the class sent through getHttp.
        Type type =new TypeToken<BasePage<NewsDetailsBean.NewsDetailsList>>(){}.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/userMessage/getMessageDetail",
                map, type,
                new LangHttpInterface<BasePage<NewsDetailsBean.NewsDetailsList>>() {
                    @Override
                    public void success(BasePage<NewsDetailsBean.NewsDetailsList> result) {
                        // Each success builds a new NewsDetailsBean holding only this page's list,
                        // so the model keeps the latest page rather than all pages so far. Any
                        // joining of pages has to happen where the tag is handled.
                        NewsDetailsBean newsDetailsBean =new NewsDetailsBean();
                        newsDetailsBean.setMessagedata(result.getList());
                        model.setNewsDetailsBean(newsDetailsBean);
                        model.notifyData("reqMessageDetailList");
                    }

                    @Override
                    public void empty() {
                        // All failures post the generic error tag, which several other methods
                        // here use as well.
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
     * *修改消息阅读状态
     * @param messagetype  消息类型
     */
    public void reqNewsReadStatus(String messagetype){
        Map<String,Object> map=new HashMap<>();
        // Marks the given message type as read. Success posts reqNewsReadStatus; other outcomes
        // post nothing.
        map.put("messagetype",messagetype);
        BBCHttpUtil.postHttp(activity, "/yxrweb/userMessage/setMessageStatusByType", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqNewsReadStatus");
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

    /**
     * * 商品详情
     * @param goodsId
     */
    public void getProductInfo(String goodsId){
        Map<String,Object> map = new HashMap<>();
        map.put("goodsId",goodsId);

        // goodsId is the only parameter. A TypeToken of a plain class parses the same way as
        // Product.class would.
        Type type =new TypeToken<Product>(){}.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/goods/queryGodosDetail", map, type, new LangHttpInterface<Product>() {
            @Override
            public void success(Product result) {
                model.setProduct(result);
                model.notifyData("getProductInfo");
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

    /**
     * * 交易订单查询优惠券详情
     *@param tradeNo  订单编号：查询该订单下优惠券列表
     */
    public void getTradeMyConpou(String tradeNo){
        Map<String,Object> map = new HashMap<>();
        // Asks for the coupons attached to one trade number. The returned list replaces couponList
        // in the model.
        map.put("tradeNo",tradeNo);

        Type type =new TypeToken<List<Coupon>>(){}.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/coupon/getTradeMyConpou", map, type, new LangHttpInterface<List<Coupon>>() {
            @Override
            public void success(List<Coupon> result) {
                model.setCouponList(result);
                model.notifyData("getTradeMyConpou");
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

    /**
     * * 校验支付协议
     */
    public void checkPayProtocl(){
        // Passes null instead of a parameter map and reads the reply as a VersionBean, which is
        // stored on the model.
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/detail/checkPayProtocl",null, VersionBean.class,
                new LangHttpInterface<VersionBean>() {
                    @Override
                    public void success(VersionBean result) {
                        model.setVersionBean(result);
                        model.notifyData("checkPayProtocl");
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

    /**
     * * 查詢交易是否拆分
     * @param tradeNo 交易单号
     */
    public void reqTradeBreakUp(String tradeNo){
        Map<String, Object> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        // The reply is parsed into a BreakUpBean. All three failure paths share
        // reqTradeBreakUpError, so the listener hears of every outcome.
        BBCHttpUtil.postHttp(activity, "/yxrweb/trade/getTradeIsBreakUp", map, BreakUpBean.class,
                new LangHttpInterface<BreakUpBean>() {
                    @Override
                    public void success(BreakUpBean result) {
                        model.setBreakUpBean(result);
                        model.notifyData("reqTradeBreakUp");
                    }

                    @Override
                    public void empty() {
                        model.notifyData("reqTradeBreakUpError");
                    }

                    @Override
                    public void error() {
                        model.notifyData("reqTradeBreakUpError");
                    }

                    @Override
                    public void fail() {
                        model.notifyData("reqTradeBreakUpError");
                    }
                });
    }

    /**
     *  修改个人信息，为空的项使用本地保存的值
     * @param headUrl 头像地址
     * @param nickName 昵称
     */
    public void reqMoidyfyInfo(String headUrl, String nickName) {
        Map<String, Object> map = new HashMap<>();
        // Empty fields fall back to the values stored in MMKV, so both nickName and headUrl are
        // always sent. Example: changing only the avatar sends the new headUrl with the stored
        // USER_NAME as nickName.
        if (BBCUtil.isEmpty(nickName)){
            map.put("nickName", MMKVUtil.getString("USER_NAME"));
        }else {
            map.put("nickName", nickName);
        }
        if (BBCUtil.isEmpty(headUrl)){
            map.put("headUrl", MMKVUtil.getString("USER_IMGURL"));
        }else {
            map.put("headUrl", headUrl);
        }
        // The user id always comes from storage, never from the caller.
        map.put("id", MMKVUtil.getString("USER_ID"));
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/moidyfyInfo", map, String.class,
            new LangHttpInterface<String>() {
                @Override
                public void success(String result) {
                    // Only a new avatar URL is written back to storage. A new nickname is sent,
                    // but USER_NAME stays as it was.
                    if (!BBCUtil.isEmpty(headUrl)){
                        MMKVUtil.putString("USER_IMGURL", headUrl);
                    }
                    model.notifyData("reqMoidyfyInfo");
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

    /**
     *  获取短信验证码
     * @param mobile
     */
    public void reqRegisterCode(String mobile) {
        // Unlike the other methods this one uses a String-valued map and postCpsHttp. All three
        // failure paths post error.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        BBCHttpUtil.postCpsHttp(activity, "/yxrweb/user/sendSms", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqRegisterCode");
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
     * * 修改手机号   第一步  验证旧手机号
     * @param oldMobile 旧手机号
     * @param smsCode 验证码
     */
    public void reqChangePhone1(String oldMobile, String smsCode){
        HashMap<String, Object> map = new HashMap<>();
        // The old number goes under mobile and the code under smscode. Success posts
        // reqChangePhone1, which is the first of the two steps.
        map.put("mobile", oldMobile);
        map.put("smscode", smsCode);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/oldphoneverifica", map, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("reqChangePhone1");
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
     * 修改手机号   第二步   提交新手机号
     * @param oldMobile 旧手机号
     * @param newMobile 新手机号
     * @param smsCode 验证码
     */
    public void reqChangePhone2(String oldMobile,String newMobile, String smsCode){
        HashMap<String, Object> map = new HashMap<>();
        // Sends the stored USER_ID with the old number, the new number and the code. The path is
        // the same one reqMoidyfyInfo uses, but the keys are different.
        map.put("id", MMKVUtil.getString("USER_ID"));
        map.put("oldmobile", oldMobile);
        map.put("newmobile", newMobile);
        map.put("smscode", smsCode);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/moidyfyInfo", map, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("reqChangePhone2");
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
     * * 获取图片列表接口  --- 海报
     */
    public void reqShareAdvList() {
        HashMap<String, Object> map = new HashMap<>();
        // site is fixed at "05". The reply is a PosterBean, which is stored on the model.
        map.put("site", "05");
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/getAdvListApp",map,PosterBean.class,
                new LangHttpInterface<PosterBean>(){
                    @Override
                    public void success(PosterBean result) {
                        model.setPosterBean(result);
                        model.notifyData("reqShareAdvList");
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
     * * 获取代理明细
     * @param index          查询类别
     * @param key            查询关键字
     * @param order          排序字段
     * @param sort           排序方式
     * @param ifBillVip      是否vip
     * @param isLoadMore     true：加载更多，false：刷新
     */
    public void reqAgentDetail(int index, String key, String order, String sort,String ifBillVip, boolean isLoadMore) {
        // Same refresh and load-more handling as reqMessageDetailList, on the same shared fields.
        // haveMore reads false while a load more is pending and takes the server's value once the
        // reply arrives.
        if (!isLoadMore){
            //刷新
            pageIndex = 1;
            haveMore = true;
        } else {
            //加载更多
            pageIndex++;
            haveMore = false;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("startindex", pageIndex);
        map.put("pagesize", 10);
        map.put("key", key);
        map.put("order", order);
        map.put("sort", sort);
        map.put("ifBillVip", ifBillVip);
        final int page = pageIndex;
        // The reply is parsed into a MineModel that only carries a row list and a hasNextPage
        // flag. The rows are copied into the presenter's own model.
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/getMyTeamDetailPage",map,MineModel.class,
                new LangHttpInterface<MineModel>(){
                    @Override
                    public void success(MineModel result) {
                        // Creates the list on first use so that the clear and addAll below always
                        // act on a non-null list.
                        if (model.getList() == null) {
                            model.setList(new ArrayList<>());
                        }
                        // The page number is the one captured when the request was sent. Page
                        // 1 clears the list, so a refresh replaces it, and any later page appends.
                        // Example: a refresh shows 10 rows, and one load more adds up to 10 more
                        // for 20.
                        if (page == 1) {
                            model.getList().clear();
                        }
                        // A null row list adds nothing, but haveMore is still updated and the tag
                        // is still posted.
                        if (result.getList() != null) {
                            model.getList().addAll(result.getList());
                        }
                        // The server's flag decides whether a further load more is offered.
                        haveMore = result.isHasNextPage();
                        Log.d("test_demo","服务器 haveMore = " + haveMore);

                        // Success is posted as reqTeamNew, not under this method's name, so
                        // listeners must match that string.
                        model.notifyData("reqTeamNew");
                    }
                    @Override
                    public void empty() {
                        // Any failure stops further paging by leaving haveMore false before
                        // posting error.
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
     * * 修改备注名
     * @param remarkName
     * @param userId
     */
    public void reqRemarks(String remarkName, String userId) {
        Map<String,Object> map = new HashMap<>();
        // Sets a remark name for the given user id. Only a success posts reqRemarks.
        map.put("remarkName",remarkName);
        map.put("userId", userId);
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/updateUserRemarkName", map, String.class,
                new LangHttpInterface<String>() {
                    @Override
                    public void success(String result) {
                        model.notifyData("reqRemarks");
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

    /**
     * * 登出
     */
    public void regLogout() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty map, and a success posts regLogout. This method does not clear the user
        // values stored in MMKV.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/logout", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
               model.notifyData("regLogout");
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

}
