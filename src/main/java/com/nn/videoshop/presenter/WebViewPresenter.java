/*
 * Fetches share details with a GET carrying the share's dataId and type, and stores the ShareBean
 * on the model. The host can be an activity or, through the second constructor, a fragment.
 */
package com.nn.videoshop.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.nn.videoshop.bean.ShareBean;
import com.nn.videoshop.model.WebViewShareModel;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.util.HashMap;
import java.util.Map;

public class WebViewPresenter extends BaseLangPresenter<WebViewShareModel>{
    public WebViewPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> cls) {
        super(activity, cls);
    }

    public WebViewPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> cls) {
        super(fragment, activity, cls);
    }

    @Override
    public void initModel() {}

    public void reqShareInfo(String shareDataId, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", shareDataId);
        params.put("type", type);

        BBCHttpUtil.getHttp(activity, "/yxrweb/core/share/detail", params, ShareBean.class, new LangHttpInterface<ShareBean>() {
            @Override
            public void success(ShareBean result) {
                model.setShareBean(result);
                // The bean is stored for every type, but observers are told only when type is
                // "10". Putting the literal first keeps a null type from throwing.
                if("10".equals(type)){
                    model.notifyData("webViewShareInfo");

                }
            }

            // Only error reaches observers; empty and fail below return silently.
            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {
            }

            @Override
            public void fail() {
            }
        });
    }


}
