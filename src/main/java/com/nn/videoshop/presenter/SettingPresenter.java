/*
 * Runs four settings-screen POST requests through BBCHttpUtil and reports each outcome through the
 * shared model. On success the parsed bean is stored on the model before notifyData is called with
 * a tag naming the request, so an observer reacting to that tag reads fresh data. Empty, error and
 * fail responses all collapse into the single tag "error". The presenter keeps no state of its
 * own, and the calls need no particular order.
 */
package com.nn.videoshop.presenter;

import android.app.Activity;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.nn.videoshop.bean.AboutBean;
import com.nn.videoshop.bean.CancelAccountBean;
import com.nn.videoshop.model.SettingModel;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BaseLangPresenter<SettingModel> {

    public SettingPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> cls) {
        super(activity, cls);
    }

    /**
     * Does nothing; every request writes straight to the inherited model field.
     */
    @Override
    public void initModel() {

    }

    /**
     * Posts an empty parameter map and stores the AboutBean result. It uses the caller's Activity
     * rather than the inherited one. Its "reqVirtualConfig" tag is the only thing that lets
     * observers tell it apart from reqOpenDate, since both hit the same endpoint and fill the same
     * model slot.
     */
    public void reqVirtualConfig(Activity activity){
        Map<String, Object> params = new HashMap<>();
        BBCHttpUtil.postHttp(activity, "/yxrweb/userVirtual/ifShowVirtual", params, AboutBean.class, new LangHttpInterface<AboutBean>() {
            @Override
            public void success(AboutBean result) {
                model.setAboutBean(result);
                model.notifyData("reqVirtualConfig");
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
     * Same endpoint and bean as reqVirtualConfig, but sent with the presenter's own activity;
     * success is tagged "reqOpenDate".
     */
    public void reqOpenDate(){

        Map<String, Object> params = new HashMap<>();

        BBCHttpUtil.postHttp(activity, "/yxrweb/userVirtual/ifShowVirtual", params, AboutBean.class, new LangHttpInterface<AboutBean>() {
            @Override
            public void success(AboutBean result) {
                model.setAboutBean(result);
                model.notifyData("reqOpenDate");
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
     * Fetches the cancellation screen content as a CancelAccountBean, stored via setResult before
     * the "reqDancellationContent" tag fires.
     */
    public void reqDancellationContent(){

        Map<String, Object> params = new HashMap<>();

        BBCHttpUtil.postHttp(activity, "/yxrweb/user/userCancelInit", params, CancelAccountBean.class, new LangHttpInterface<CancelAccountBean>() {
            @Override
            public void success(CancelAccountBean result) {
                model.setResult(result);
                model.notifyData("reqDancellationContent");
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
     * Submits the cancellation with no parameters. The String body is discarded, so the
     * "reqDancellation" tag itself is the only success signal.
     */
    public void reqDancellation(){

        Map<String, Object> params = new HashMap<>();
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/userCancel", params, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("reqDancellation");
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
