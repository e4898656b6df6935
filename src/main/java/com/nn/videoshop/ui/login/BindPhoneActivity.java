/*
 * Lets a user who signed in through a third-party account, with no phone number on file, attach a
 * mobile number by SMS code. The intent's unionId, nickname and avatar URL are held in fields
 * until the login request. clickSendMsg checks the number, starts a 60-second countdown and asks
 * the presenter for a code; clickLoginBtn requires the protocol checkbox and asks the presenter to
 * check the code. Results come back to update() as string tags: "reqCheckSms" sends the actual
 * login with the third-party details, "reqCodeLogin" returns to MainActivity and "reqCodeLoginYh"
 * opens DiscountCodeActivity. The phone field is shown as 3-4-4 digits with spaces, which are
 * stripped before every use.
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
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.MainActivity;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.model.LoginModel;
import com.nn.videoshop.myinterface.CopyI;
import com.nn.videoshop.presenter.LoginPresenter;
import com.nn.videoshop.util.BBCUtil;

import java.util.HashMap;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号界面---处理第三方登录新用户没绑定手机号的情况，使用验证码登录
 */
public class BindPhoneActivity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.login_phone)
    EditText login_phone;        //输入手机号
    @BindView(R.id.login_code)
    EditText login_code;        //输入验证码
    @BindView(R.id.login_access)
    LinearLayout login_access;        //发送验证码
    @BindView(R.id.login_access_text)
    TextView login_access_text;        //发送验证码
    @BindView(R.id.login_btn)
    LinearLayout login_btn;        //登录按钮
    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;        //是否同意协议
    @BindView(R.id.register_agreement_user)
    TextView register_agreement_user;        //协议文本


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }//是否显示输入完毕后的校验  因为长度限制之类的原因，输入的内容会被改变。当前是否处于改变内容阶段了


    /**
     * Stops the phone watcher from reformatting its own edits: setText inside onTextChanged fires
     * onTextChanged again, so the flag goes false first and that nested call only resets it to
     * true.
     */
    private boolean ifCheckInput = true;//第三方登录之后传过来的用户的信息
    /**
     * Each of these three stays null if the intent lacks the extra, and each is forwarded
     * unchanged.
     */
    private String unionId;//第三方账号 unionId
    private String nickName;//昵称
    private String headUrl;//头像

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "绑定手机号");
        login_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Backspace skips the next formatting pass; otherwise deleting the space in "138 "
                // leaves 3 digits and the watcher would add the space straight back. Returning
                // false still lets the field handle the key.
                if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {//防止删除空格的时候出现混乱
                    ifCheckInput = false;
                }
                return false;
            }

        });
        login_phone.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Spaces are removed so every check counts digits only, e.g. "138 0013 8000"
                // becomes "13800138000", length 11.
                String contents = s.toString().replaceAll(" ", "");
                int length = contents.length();
                if (ifCheckInput) {
                    // Eleven digits are rebuilt as "138 0013 8000", and the cursor is put back at
                    // the end of the new text.
                    if (length == 11) {
                        ifCheckInput = false;
                        CharSequence sub1 = contents.subSequence(0, 3);
                        CharSequence sub2 = contents.subSequence(3, 7);
                        CharSequence sub3 = contents.subSequence(7, 11);
                        String newStr = sub1 + " " + sub2 + " " + sub3;
                        login_phone.setText(newStr);
                        login_phone.setSelection(login_phone.getText().length());
                    } else if (length == 3 || length == 7) {
                        ifCheckInput = false;
                        login_phone.setText(s + " ");
                        login_phone.setSelection(login_phone.getText().length());
                    }
                } else {
                    // The nested call caused by setText, or the change after a backspace, lands
                    // here and only re-arms formatting.
                    ifCheckInput = true;
                }

                // The button is enabled only when the 11 digits pass isMobile and the code already
                // has 6 characters; any other digit count disables it, while an invalid 11-digit
                // number only shows a toast.
                if (contents.length() == 11) {
                    if (BaseLangUtil.isMobile(contents)) {
                        if (login_code.getText().toString().trim().length() == 6) {
                            login_btn.setEnabled(true);
                            login_btn.setBackgroundResource(R.drawable.bg_jb_orange_25dp);
                        }
                    } else {
                        ToastUtil.show(BindPhoneActivity.this, "请输入正确的手机号码");
                    }
                } else {
                    login_btn.setEnabled(false);
                    login_btn.setBackgroundResource(R.mipmap.bg_login_unclick);
                }

            }
        });
        login_code.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The same rule from the code side: 6 characters plus a valid phone enables the
                // button, and any other length disables it.
                if (s.length() == 6) {
                    if (BaseLangUtil.isMobile(login_phone.getText().toString().trim().replaceAll(" ", ""))) {
                        login_btn.setEnabled(true);
                        login_btn.setBackgroundResource(R.drawable.bg_jb_orange_25dp);
                    }
                } else {
                    login_btn.setEnabled(false);
                    login_btn.setBackgroundResource(R.mipmap.bg_login_unclick);
                }

            }
        });
        // Starts disabled until both watchers see a valid pair.
        login_btn.setEnabled(false);
        BBCUtil.getYszcYhxyStr(this, register_agreement_user);
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            unionId = intent.getStringExtra("unionId");
            nickName = intent.getStringExtra("nickName");
            headUrl = intent.getStringExtra("headUrl");
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard is read on every resume, so a code copied while the app was in the
        // background is picked up on return.
        checkInviteCode();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Tags are compared as "literal".equals(data), so null or unknown data does nothing.
        if ("reqRegisterCode".equals(data)) {//发送验证码成功
            ToastUtil.show(BindPhoneActivity.this, "验证码发送成功");
        } else if ("reqCodeLogin".equals(data)) {//验证码登录成功
            //EventBus刷新
            EventBus.getDefault().post("刷新首页信息");
            EventBus.getDefault().post("刷新我的信息");
            ActivityUtil.getInstance().exitToActivity(BindPhoneActivity.this, MainActivity.class);
        }
        else if ("reqCodeLoginYh".equals(data)) {//验证码登录成功
            //跳转到优惠码界面
            String phone = login_phone.getText().toString().trim().replaceAll(" ", "");
            Intent intentYh = new Intent(BindPhoneActivity.this, DiscountCodeActivity.class);
            intentYh.putExtra("mobile", phone);
            intentYh.putExtra("captcha", login_code.getText().toString());
            intentYh.putExtra("unionId", unionId);
            intentYh.putExtra("nickName", nickName);
            intentYh.putExtra("headUrl", headUrl);
            startActivity(intentYh);
        }
        else if ("reqCheckSms".equals(data)) {//验证手机验证码
            String phone = login_phone.getText().toString().trim().replaceAll(" ", "");
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("smscode", login_code.getText().toString());
            params.put("loginType", 0);
            params.put("unionId", unionId);
            params.put("nickName", nickName);
            params.put("headUrl", headUrl);
            presenter.reqCodeLogin(params);
        }
    }

    @OnClick(R.id.login_access)
    public void clickSendMsg() {//点击获取验证码
        // Trim and space removal turn the formatted field back into bare digits before validation.
        String phone = login_phone.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "手机号不能为空");
        } else if (BaseLangUtil.isMobile(phone)) {
            BBCUtil.hideSoftInput(this, null);
            // The countdown starts before the request, so the send button stays locked even if
            // sending fails.
            countDown();
            presenter.reqRegisterCode(phone);
        } else {
            ToastUtil.show(this, "手机号格式不正确，请重新填写");

        }

    }


    @OnClick(R.id.login_btn)
    public void clickLoginBtn() {//点击登录
        // The agreement check comes first, so no other message appears until the box is ticked.
        if (!cb_protocol.isChecked()) {
            ToastUtil.show(this, "您还未同意用户协议和隐私政策");
            return;
        }
        String phone = login_phone.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "手机号不能为空");
        } else if (BaseLangUtil.isMobile(phone)) {
            if (TextUtils.isEmpty(login_code.getText().toString())) {
                ToastUtil.show(this, "验证码不能为空");
            } else {

                showWaitDialog();

                // This only verifies the code; the login itself is sent when update() receives
                // "reqCheckSms".
                presenter.reqCheckSms(phone, login_code.getText().toString());
            }
        } else {
            ToastUtil.show(this, "手机号格式不正确，请重新填写");

        }

    }


    @SuppressLint("SetTextI18n")
    private void countDown() {// 验证码倒计时显示
        // Counts down 60 seconds in 1-second ticks; every call starts a new timer.
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                try {
                    // A null view field means the views have been released, so the timer cancels
                    // itself instead of touching them.
                    if (login_access_text == null) {
                        this.cancel();
                        return;
                    }
                    login_access.setEnabled(false);
                    login_access_text.setTextColor(getResources().getColor(R.color.colorBlackText2));
                    //保留为整数
                    String l = Long.toString((long) Math.floor(millisUntilFinished / 1000));
                    login_access_text.setText(l + "s");
                } catch (Exception e) {
                    LogUtil.e("0.0", "倒计时");
                }
            }

            public void onFinish() {
                try {
                    if (login_access_text == null) {
                        this.cancel();
                        return;
                    }
                    login_access_text.setText("重新发送");
                    login_access.setEnabled(true);
                    login_access_text.setTextColor(getResources().getColor(R.color.colorMainBlack));
                } catch (Exception e) {
                    LogUtil.e("0.0", "倒计时");
                }
            }
        }.start();

    }


    /**
     * 检测剪切板中是否有邀请码
     */
    private void checkInviteCode() {
        BBCUtil.getCopyTextString(this, new CopyI() {
            @Override
            public void getCopyStr(String editStr) {
                LogUtil.e("0.0", "剪切板里的邀请码" + editStr);
                // Only clipboard text containing "nnInvite" is stored, as the whole string, in the
                // static MyApp.nnInviteCode; otherwise the previous value stays.
                if (!TextUtils.isEmpty(editStr) &&
                        editStr.contains("nnInvite")) {
                    MyApp.nnInviteCode = editStr;
                }
            }
        });
    }
}
