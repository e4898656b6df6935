/*
 * Offers two ways to sign in: by phone, which opens LoginSignActivity, or by WeChat through the
 * Umeng SDK. For WeChat, any existing authorization is first removed through umAuthListener2,
 * which then starts getPlatformInfo; umAuthListener stores the returned profile and calls
 * reqCodeLogin with loginType 1. The presenter answers in update(): "reqCodeLogin" goes straight
 * to MainActivity, while "reqCodeLoginYh" opens BindPhoneActivity with the stored profile. Each
 * onResume reads the clipboard and keeps any invite text in MyApp.nnInviteCode so
 * DiscountCodeActivity can prefill it.
 */
package com.nn.videoshop.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.MainActivity;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.model.LoginModel;
import com.nn.videoshop.myinterface.CopyI;
import com.nn.videoshop.presenter.LoginPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.SDJumpUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseLangActivity<LoginPresenter> {

    public static final String REQ_LOGIN_WX = "微信授权登录";
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_top_line)
    View lang_top_line;
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Filled in umAuthListener.onComplete and read in update() when forwarding to
     * BindPhoneActivity, so they must be set before the "reqCodeLoginYh" reply arrives.
     */
    String unionId;
    String nickName;
    String headUrl;

    @Override
    public void initView() {
        // Restyles the shared title bar for this screen: orange status bar, white title, no
        // divider line and a see-through top bar.
        initTitleBar(true, "登录");
        setStatusBar(1, R.color.colorMainOrange);
        lang_top_line.setVisibility(View.GONE);
        lang_tv_title.setTextColor(getResources().getColor(R.color.lang_colorWhite));
        lang_iv_back.setImageResource(R.mipmap.back);
        rl_top.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so an invite link copied in another app is
        // picked up before the user continues.
        checkInviteCode();
    }

    @Override
    public void update(Observable observable, Object arg) {
        if ("reqCodeLogin".equals(arg)) {
            EventBus.getDefault().post("刷新首页信息");
            EventBus.getDefault().post("刷新我的信息");

            ActivityUtil.getInstance().exitToActivity(this, MainActivity.class);
        }else if("reqCodeLoginYh".equals(arg)) {
            // Carries the WeChat profile forward so the phone-binding step can send it again.
            Intent registerIntent = new Intent(LoginActivity.this, BindPhoneActivity.class);
            registerIntent.putExtra("unionId", unionId);
            registerIntent.putExtra("nickName", nickName);
            registerIntent.putExtra("headUrl", headUrl);
            ActivityUtil.getInstance().start(this, registerIntent);
        }
    }


    @OnClick(R.id.btn_login_phone)
    public void clickLoginPhone() {
        Intent registerIntent = new Intent(this, LoginSignActivity.class);
        ActivityUtil.getInstance().start(this, registerIntent);
    }


    @OnClick(R.id.btn_login_wx)
    public void clickWxLogin() {
        // The app is registered with the WeChat SDK before the install check; if WeChat is missing
        // the user sees a message and no authorization starts.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.weChatAppId, false);
        api.registerApp(Constants.weChatAppId);
        boolean isWxAppInstalled = api.isWXAppInstalled();
        if(!isWxAppInstalled) {
            ToastUtil.show(this, "请先安装微信");
            return;
        }
        ToastUtil.show(this, "授权登录中，请稍候...");
        // An existing authorization is deleted first so each login fetches fresh platform info;
        // umAuthListener2 continues to getPlatformInfo once the delete completes.
        if(UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN)){
            UMShareAPI.get(this).deleteOauth(this,SHARE_MEDIA.WEIXIN,umAuthListener2);
        }else {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }

    @Override
    protected void goBack() {
        EventBus.getDefault().post("刷新首页信息");
        SDJumpUtil.goHomeActivity(this, 0, 0);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.e("0.0","微信授权成功");
            unionId=data.get("unionid");
            nickName=data.get("name");
            headUrl=data.get("iconurl");
            HashMap<String, Object> map = new HashMap<>();
            map.put("unionId", unionId);
            map.put("nickName", nickName);
            map.put("headUrl", headUrl);
            map.put("loginType", 1);//1微信登录  0验证码登录
            presenter.reqCodeLogin(map);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show(getApplicationContext(), "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show(getApplicationContext(), "授权取消");
        }
    };

    // Clears an existing WeChat authorization, then requests the platform info again
    private UMAuthListener umAuthListener2 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }

        // If clearing the old authorization fails or is cancelled, platform info is never
        // requested and no message is shown.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng gets the result too, so it can finish authorization flows that return to this
        // activity through onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only clipboard text with the nnInvite marker replaces MyApp.nnInviteCode; any other text
     * leaves the earlier value unchanged.
     */
    private void checkInviteCode(){
        BBCUtil.getCopyTextString(this, new CopyI() {
            @Override
            public void getCopyStr(String copyStr) {
                LogUtil.e("0.0","剪切板里的邀请码"+copyStr);
                if(!TextUtils.isEmpty(copyStr)&&copyStr.contains("nnInvite")) {
                    MyApp.nnInviteCode=copyStr;
                }
            }
        });

    }
}
