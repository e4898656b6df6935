/*
 * Sends the login screen's requests: an SMS code, its check, the register-or-login call in two
 * variants, a list of codes and a user lookup by code. Each method builds a parameter map and
 * posts it through BBCHttpUtil with the expected reply type. In the callback it stores any parsed
 * result on the shared LoginModel, then notifies the model with the method's own tag. The two
 * login methods also persist the returned token and profile fields to MMKV under fixed keys, which
 * MainPresenter later reads back, for example USER_ID. No method here waits on or calls another,
 * so callers choose the order.
 */
package com.nn.videoshop.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.DiscountCodeBean;
import com.nn.videoshop.bean.LoginBean;
import com.nn.videoshop.bean.RandomCodeBean;
import com.nn.videoshop.model.LoginModel;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Each request reports back through model.notifyData with a tag, and every empty, error or fail
 * result sends the same "error" tag; reqRandomCode's empty answer is its "no owner" (a null bean).
 */
public class LoginPresenter extends BaseLangPresenter<LoginModel> {

    /**
     * Binds the presenter to an activity; every request below passes the inherited activity field
     * to BBCHttpUtil, and the view model class goes to the base presenter unchanged.
     */
    public LoginPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(activity, viewModelClass);
    }


    /**
     * Fragment-hosted variant; the requests still pass the activity field, not the fragment, to
     * BBCHttpUtil.
     */
    public LoginPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(fragment, activity, viewModelClass);
    }

    /**
     * Left empty, and the callbacks below use the inherited model field directly.
     */
    @Override
    public void initModel() {

    }
    //发送验证码
    public void reqRegisterCode(String mobile){
        // This request uses a String-valued map with postCpsHttp, while the other methods use
        // Object maps with postHttp or postHttpLogin.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("reqsource","99");
        BBCHttpUtil.postCpsHttp(activity, "/yxrweb/user/sendSms", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String bean) {
                // The String reply body is not read; any success notifies reqRegisterCode.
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
    //验证验证码
    public void reqCheckSms(String mobile,String code){
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("smscode",code);
        params.put("loginType","sms");
        params.put("deviceToken",BBCUtil.getIMEI(activity));
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/checkSms", params, Boolean.class, new LangHttpInterface<Boolean>() {
            @Override
            public void success(Boolean bean) {
                // The Boolean reply is not inspected, so even a false value notifies reqCheckSms;
                // only empty, error or fail produce the error tag.
                model.notifyData("reqCheckSms");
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

//    登录
    public void reqCode(HashMap<String, Object> params) {
        // The caller builds the whole register body; params is forwarded as given.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/userregister", params, LoginBean.class, new LangHttpInterface<LoginBean>() {
            @Override
            public void success(LoginBean bean) {
                // The login flag is written before the token check, so it becomes true even when
                // the bean is null or carries no token.
                MMKVUtil.putBoolean(Constants.LOGIN_STATUS,true);
                // Profile fields are written only with a non-empty token; otherwise the values
                // from an earlier login stay in MMKV under the same keys.
                if (bean!=null && !BaseLangUtil.isEmpty(bean.getToken())) {
                    MMKVUtil.putString(ApiUtil.MyToken,bean.getToken());
                    MMKVUtil.putString("USER_PHONE",bean.getMobile());//手机号
                    MMKVUtil.putString("USER_ID",bean.getId());//用户ID
                    MMKVUtil.putString("USER_NAME",bean.getNickName());//用户昵称
                    MMKVUtil.putString("USER_IMGURL",bean.getHeadUrl());
                    MMKVUtil.putString("USER_INVITE_CODE",bean.getRandomCode());
                }
                // The bean, possibly null, is set on the model before the tag fires, so code
                // reacting to reqCode can read it from the model.
                model.setLoginBean(bean);
                model.notifyData("reqCode");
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

    public void reqCodeLogin(HashMap<String, Object> params) {
        // Same endpoint as reqCode, but sent through postHttpLogin, and the reply is split on its
        // code field.
        BBCHttpUtil.postHttpLogin(activity, "/yxrweb/douYin/uesr/userregister", params, LoginBean.class, new LangHttpInterface<LoginBean>() {
            @Override
            public void success(LoginBean bean) {
                // A non-empty code takes the reqCodeLoginYh branch, which also leaves the model's
                // login bean unchanged, not only the stored login data.
                if(!BBCUtil.isEmpty(bean.getCode())){
                    model.notifyData("reqCodeLoginYh");//返回code时不保存登录信息
                }else{
                    // Otherwise the steps match reqCode: flag first, profile fields only with a
                    // token, then the bean and the reqCodeLogin tag.
                    MMKVUtil.putBoolean(Constants.LOGIN_STATUS,true);
                    if (bean!=null && !BaseLangUtil.isEmpty(bean.getToken())) {
                        MMKVUtil.putString(ApiUtil.MyToken,bean.getToken());
                        MMKVUtil.putString("USER_PHONE",bean.getMobile());//手机号
                        MMKVUtil.putString("USER_ID",bean.getId());//用户ID
                        MMKVUtil.putString("USER_NAME",bean.getNickName());//用户昵称
                        MMKVUtil.putString("USER_IMGURL",bean.getHeadUrl());
                        MMKVUtil.putString("USER_INVITE_CODE",bean.getRandomCode());
                    }
                    model.setLoginBean(bean);
                    model.notifyData("reqCodeLogin");
                }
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

    //    获取首码
    public void reqParCode() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 18);
        // The anonymous TypeToken subclass keeps the generic List<DiscountCodeBean> type at run
        // time, so the reply can be parsed into a typed list instead of a raw one.
        Type type = new TypeToken<List<DiscountCodeBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/base/getParCode", params, type, new LangHttpInterface<List<DiscountCodeBean>>() {
            @Override
            public void success(List<DiscountCodeBean> list) {
                // The received list replaces the model's value as is; an empty reply goes to the
                // error tag and does not clear the earlier list.
                model.setDiscountCodeBean(list);
                model.notifyData("reqParCode");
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

    //根据随机码查询用户信息
    public void reqRandomCode(String randomCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("randomCode", randomCode);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douYin/uesr/getUserInfoByRandomCode", params, RandomCodeBean.class, new LangHttpInterface<RandomCodeBean>() {
            @Override
            public void success(RandomCodeBean bean) {
                model.setRandomCodeBean(bean);
                model.notifyData("reqRandomCode");
            }

            @Override
            public void empty() {
                // Routing through success sets the model's RandomCodeBean to null, so a bean from
                // an earlier lookup does not survive a lookup that found nobody, and the
                // reqRandomCode tag still fires.
                success(null);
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
