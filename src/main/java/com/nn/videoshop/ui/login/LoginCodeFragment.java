/*
 * Drives an SMS-code login screen. While the user types, the phone field regroups its digits
 * 3-4-4. Both text watchers keep the login button enabled only when the digits form a valid
 * 11-digit mobile number and the code field holds six characters. Tapping the send area validates
 * the number, starts a 60-second countdown and asks the presenter for a code; tapping login checks
 * the agreement box and the fields, then asks the presenter to verify the code. The presenter
 * answers through update with a string tag: a verified code triggers the code-login request, and
 * the login tags either refresh and return to MainActivity or open DiscountCodeActivity.
 */
package com.nn.videoshop.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.MainActivity;
import com.nn.videoshop.R;
import com.nn.videoshop.model.LoginModel;
import com.nn.videoshop.presenter.LoginPresenter;
import com.nn.videoshop.util.BBCUtil;

import java.util.HashMap;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are injected by the matching LoginCodeFragment_ViewBinding, so every view field is null
 * before binding and again after unbind.
 */
public class LoginCodeFragment extends BaseLangFragment<LoginPresenter> {


   @BindView(R.id.login_phone)
    EditText login_phone;
    @BindView(R.id.login_code)
    EditText login_code;
    @BindView(R.id.login_access)
    LinearLayout login_access;
    @BindView(R.id.login_access_text)
    TextView login_access_text;
    @BindView(R.id.login_btn)
    LinearLayout login_btn;
    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;
    @BindView(R.id.register_agreement_user)
    TextView register_agreement_user;

    /**
     * Each call builds a new fragment with no arguments; no state is carried over between
     * instances.
     */
    public static LoginCodeFragment getInstance(){
        LoginCodeFragment loginCodeFragment = new LoginCodeFragment();
        return loginCodeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_code;
    }

    @Override
    public void initData() {

    }

    /**
     * Lets the phone watcher skip exactly one text change. It is set false just before the watcher
     * calls setText itself, so the re-entrant onTextChanged that setText causes only resets it to
     * true. It is also set false on a delete key press, so deleting back over a space does not
     * re-add the space at once.
     */
    private boolean ifCheckInput = true;
    @Override
    public void initView() {
        login_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ifCheckInput = false;
                }
                return false;
            }
        });
        login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped so len counts digits only, e.g. "138 0013 8000" gives 11.
                String phone = s.toString().replaceAll(" ", "");
                int len = phone.length();

                if (ifCheckInput) {
                    // At 11 digits the number is rebuilt from scratch, e.g. "13800138000" becomes
                    // "138 0013 8000", which also regroups pasted numbers. The cursor is then
                    // moved to the end because setText resets it.
                    if (len == 11) {
                        ifCheckInput = false;
                        String newPhone = phone.subSequence(0, 3) + " "
                                + phone.subSequence(3, 7) + " " + phone.subSequence(7, 11);
                        login_phone.setText(newPhone);
                        login_phone.setSelection(login_phone.getText().length());
                    } else if (len == 3 || len == 7) {
                        ifCheckInput = false;
                        login_phone.setText(s + " ");
                        login_phone.setSelection(login_phone.getText().length());
                    }
                } else {
                    ifCheckInput = true;
                }


                // An 11-digit valid number enables the button only when the code already has six
                // characters; an 11-digit invalid number shows a toast and leaves the button as it
                // was.
                if (phone.length() == 11) {
                    if (BaseLangUtil.isMobile(phone)) {
                        if (login_code.getText().toString()
                                .trim().length() == 6) {
                            login_btn.setEnabled(true);
                            login_btn.setBackgroundResource(R.drawable.bg_jb_orange_25dp);
                        }
                    } else {
                        ToastUtil.show(activity, "请输入正确的手机号码");
                    }
                } else {
                    login_btn.setEnabled(false);
                    login_btn.setBackgroundResource(R.mipmap.bg_login_unclick);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        login_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone check from the code side. Six characters plus a valid phone
                // (spaces removed) enables the button; any other length disables it. Here the code
                // is measured untrimmed, whereas the phone side trims.
                if (s.length() == 6) {
                    if (BaseLangUtil.isMobile(login_phone.getText().toString()
                            .trim().replaceAll(" ", ""))) {
                        login_btn.setEnabled(true);
                        login_btn.setBackgroundResource(R.drawable.bg_jb_orange_25dp);
                    }
                } else {
                    login_btn.setEnabled(false);
                    login_btn.setBackgroundResource(R.mipmap.bg_login_unclick);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The button starts disabled; only the two watchers above turn it on.
        login_btn.setEnabled(false);

        BBCUtil.getYszcYhxyStr(activity, register_agreement_user);

    }

    @Override
    public void initPresenter() {
        // The hosting activity is cast to BaseLangActivity, so this fragment throws
        // ClassCastException in any other host.
        presenter = new LoginPresenter(this, (BaseLangActivity) activity, LoginModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Dispatches on the tag the presenter passes as arg; tags not listed here are ignored.
        if ("reqRegisterCode".equals(arg)) {//0.0注册验证码
            ToastUtil.show(activity, "验证码发送成功");
        }else if("reqCodeLogin".equals(arg)) {//0.0快捷登陆
            // Both events are posted before exitToActivity, so their subscribers can refresh as
            // the stack unwinds to MainActivity.
            EventBus.getDefault().post("刷新首页信息");
            EventBus.getDefault().post("刷新我的信息");
            ActivityUtil.getInstance().exitToActivity(activity, MainActivity.class);
        }else if("reqCodeLoginYh".equals(arg)) {//0.0快捷登陆成功(优惠码)
            String loginPhone = login_phone.getText().toString().trim().replaceAll(" ", "");
            // Passes the digits-only phone and the raw code text to the next screen.
            Intent intent = new Intent(activity, DiscountCodeActivity.class);
            intent.putExtra("mobile", loginPhone);
            intent.putExtra("captcha", login_code.getText().toString());
            startActivity(intent);
        }else if("reqCheckSms".equals(arg)) {//0.0校验验证码
            // Second step of login: once reqCheckSms reports back, the same phone and code are
            // sent again to reqCodeLogin with loginType 0.
            final String loginPhone = login_phone.getText().toString().trim().replaceAll(" ", "");
            final HashMap<String, Object> body = new HashMap<>();
            body.put("mobile",loginPhone);
            body.put("smscode",login_code.getText().toString());
            body.put("loginType",0);
            presenter.reqCodeLogin(body);
        }
    }



    @OnClick(R.id.login_access)
    public void clickSendMsg() {
        String phone = login_phone.getText().toString().trim()
                .replaceAll(" ", "");

        // Checks run in order: empty, then format. Only a number that passes both hides the
        // keyboard and sends a request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(activity, "手机号不能为空");
        } else if (!BaseLangUtil.isMobile(phone)) {
            ToastUtil.show(activity, "手机号格式不正确，请重新填写");

        } else {
            BBCUtil.hideSoftInput(activity, null);//0.0隐藏软键盘
            // The countdown starts before the request is made, so the send area locks for 60
            // seconds whatever the request's outcome.
            countDown();
            presenter.reqRegisterCode(phone);//0.0获取短信验证码
        }
    }

    /**
     * 短信验证码登录
     */
    @OnClick(R.id.login_btn)
    public void clickLoginBtn() {
        // The agreement box is checked first, so none of the field checks run until it is ticked.
        if (!cb_protocol.isChecked()) {
            ToastUtil.show(activity, "您还未同意用户协议和隐私政策");
            return;
        }
        final String loginPhone = login_phone.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(loginPhone)) {
            ToastUtil.show(activity, "手机号不能为空");
        } else if (!BaseLangUtil.isMobile(loginPhone)) {
            ToastUtil.show(activity, "手机号格式不正确，请重新填写");

        } else if (TextUtils.isEmpty(login_code.getText().toString())) {
            ToastUtil.show(activity, "验证码不能为空");
        } else {
            ((BaseLangActivity)activity).showWaitDialog();
            presenter.reqCheckSms(loginPhone, login_code.getText().toString());//0.0校验验证码
        }

    }


    /**
     * 倒计时
     */
    private void countDown() {
        // Counts down 60000 ms in 1000 ms ticks, showing the remaining whole seconds, e.g. 59999
        // ms shows "59s".
        new CountDownTimer(60000, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // login_access_text becomes null once the view binding is unbound, so the
                    // timer cancels itself instead of touching a destroyed view.
                    if (login_access_text == null) {
                        cancel();
                    } else {
                        login_access.setEnabled(false);
                        login_access_text.setTextColor(getResources().getColor(R.color.colorBlackText2));
                        login_access_text.setText((millisUntilFinished / 1000) + "s");
                    }
                }catch (Exception e) {
                    LogUtil.e("0.0", "倒计时");
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (login_access_text == null) {
                        cancel();
                    } else {
                        // Restores the send area: new label, clickable again, and normal text
                        // color.
                        login_access_text.setText("重新发送");
                        login_access.setEnabled(true);
                        login_access_text.setTextColor(getResources().getColor(R.color.colorMainBlack));
                    }
                }catch (Exception e) {
                    LogUtil.e("0.0", "倒计时");
                }
            }

        }.start();
    }



}
