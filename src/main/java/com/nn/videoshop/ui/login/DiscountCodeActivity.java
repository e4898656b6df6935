/*
 * Lets the user enter an inviter's code to finish a phone sign-in, or claim without one. initView
 * reads the phone number and SMS code from the intent, prefills the code from MyApp.nnInviteCode
 * and registers this activity as the text watcher. initData stores any WeChat profile extras and
 * asks the presenter for reqParCode. The presenter reports back through update() with a tag
 * string: "reqParCode" shows or hides the tv_tg link, "reqRandomCode" shows the inviter's avatar
 * and name, and "reqCode" ends the flow at MainActivity. Both claim buttons send the same request
 * map, differing only in ifNoParInviteCode and parInviteCode.
 */
package com.nn.videoshop.ui.login;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.videoshop.MainActivity;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.DiscountCodeBean;
import com.nn.videoshop.bean.RandomCodeBean;
import com.nn.videoshop.model.LoginModel;
import com.nn.videoshop.presenter.LoginPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

public class DiscountCodeActivity extends BaseLangActivity<LoginPresenter> implements TextWatcher {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_tg)
    TextView tv_tg;
    @BindView(R.id.invitation_edit)
    CleanableEditText invitation_edit;
    @BindView(R.id.login_btn)
    LinearLayout login_btn;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_yq)
    TextView tv_yq;
    /**
     * Both defaults are replaced in initView by getStringExtra, which returns null when the extra
     * is absent.
     */
    private String mobile = "";
    private String captcha = "";

    /**
     * Set only in initData; when unionId is non-empty all three are added to every claim request
     * so the server can link the WeChat profile.
     */
    private String unionId;
    private String nickName;
    private String headUrl;
    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_code;
    }

    @Override
    public void initView() {
        mobile = getIntent().getStringExtra("mobile");
        captcha = getIntent().getStringExtra("captcha");
        DiscountCodeActivity that = this;
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String copyStr = MyApp.nnInviteCode;
                // Only clipboard text with the nnInvite marker counts; the copyInviteCode URL
                // parameter is preferred, and if BBCUtil finds none the whole string is used.
                // Either way the marker is stripped, e.g. "nnInviteAB12CD" with no parameter
                // becomes "AB12CD".
                if(!TextUtils.isEmpty(copyStr)&&copyStr.contains("nnInvite")) {
                    String parCode = BBCUtil.getUrlParma(copyStr, "copyInviteCode");
                    if(BBCUtil.isEmpty(parCode)){
                        parCode=copyStr;
                    }
                    that.invitation_edit.setText(parCode.replace("nnInvite",""));
                }
            }
        });
        invitation_edit.addTextChangedListener(this);
        // Stays disabled until the field holds at least 6 characters (see onTextChanged).
        login_btn.setEnabled(false);
        tv_tg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_tg.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            unionId = intent.getStringExtra("unionId");
            nickName = intent.getStringExtra("nickName");
            headUrl = intent.getStringExtra("headUrl");
        }
        // The answer arrives asynchronously in update() under the tag "reqParCode".
        presenter.reqParCode();
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Tags not handled here are ignored.
        if ("reqParCode".equals(arg)) {
            List<DiscountCodeBean> discountCodeBeans = ((LoginModel) presenter.model).getDiscountCodeBean();
            DiscountCodeBean parCodeBean=discountCodeBeans.get(0);
            // When the first returned bean's value is "0" the no-code claim link is hidden; any
            // other value shows it.
            if(parCodeBean.getValue().equals("0")){
                tv_tg.setVisibility(View.GONE);
            }else{
                tv_tg.setVisibility(View.VISIBLE);
            }
        } else if ("reqCode".equals(arg)) {
            // Posts two string events so other screens reload their data, then closes back to
            // MainActivity.
            EventBus.getDefault().post("刷新首页信息");
            EventBus.getDefault().post("刷新我的信息");
            ActivityUtil.getInstance().exitToActivity(this, MainActivity.class);
        }else if ("reqRandomCode".equals(arg)) {
            // The length is checked again because the text may have dropped below 6 characters
            // while the lookup was in flight; without this check a late reply could show an
            // inviter for a code that is no longer entered.
            if(invitation_edit.getText().length()>=6&&((LoginPresenter) presenter).model.getRandomCodeBean()!=null){
                rl_head.setVisibility(View.VISIBLE);
                randomCodeBean=((LoginPresenter) presenter).model.getRandomCodeBean();
                GlideUtil.displayImageCircular(this,randomCodeBean.getHeadUrl(),iv_img);
                tv_name.setText(randomCodeBean.getNickName());
            }else{
                rl_head.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The last inviter returned by the lookup; set to null whenever the code gets shorter than 6
     * characters.
     */
    private RandomCodeBean randomCodeBean;

    @OnClick({R.id.back,R.id.login_btn,R.id.tv_tg})
    public void onViewClick(View view) {
        // A fresh map for every click, so values from one claim never reach the next.
        HashMap<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.login_btn://领取
                map.put("mobile", mobile);
                map.put("smscode", captcha);
                map.put("ifNoParInviteCode","0");//0 有邀请码 1 无邀请码
                // Sends the trimmed field text as the inviter code, so leading or trailing spaces
                // are not part of the code.
                map.put("parInviteCode",invitation_edit.getText().toString().trim());
                if(!BBCUtil.isEmpty(unionId)){
                    map.put("unionId",unionId);
                    map.put("nickName",nickName);
                    map.put("headUrl",headUrl);
                }
                map.put("loginType", 0);//1微信登录  0验证码登录
                ((LoginPresenter) presenter).reqCode(map);
                break;
            case R.id.tv_tg://推广领取
                map.put("mobile", mobile);
                map.put("smscode", captcha);
                // This path claims without an inviter: the flag is "1" and the code is sent as an
                // empty string, whatever the field holds.
                map.put("ifNoParInviteCode","1");//0 有邀请码 1 无邀请码
                map.put("parInviteCode","");
                if(!BBCUtil.isEmpty(unionId)){
                    map.put("unionId",unionId);
                    map.put("nickName",nickName);
                    map.put("headUrl",headUrl);
                }
                map.put("loginType", 0);//1微信登录  0验证码登录
                ((LoginPresenter) presenter).reqCode(map);
                break;
        }
    }

    @Override
    protected void goBack() {
        super.goBack();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit. Typing the 6th character enables the button and sends a lookup; each
        // later character sends another. Deleting back to 5 characters disables the button, clears
        // randomCodeBean and hides the inviter block.
        if (s.length() >= 6) {
            login_btn.setEnabled(true);
            login_btn.setBackgroundResource(R.drawable.bg_jb_orange_25dp);
            presenter.reqRandomCode(s.toString());
        } else {
            login_btn.setEnabled(false);
            login_btn.setBackgroundResource(R.mipmap.bg_login_unclick);
            randomCodeBean=null;
            rl_head.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
