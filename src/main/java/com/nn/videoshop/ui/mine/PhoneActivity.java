/*
 * Runs a two-step phone-number change: the user first confirms the current number with an SMS
 * code, then enters and confirms a new number. Button clicks check the input and call
 * MinePresenter; results come back through update(), where the argument string names the finished
 * request. The isCheck flag switches the form and clickNext() between the two steps. A 60-second
 * CountDownTimer blocks the code button between sends, and the confirmed number is saved under
 * "USER_PHONE" and returned to the caller as "userPhone".
 */
package com.nn.videoshop.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.model.MineModel;
import com.nn.videoshop.presenter.MinePresenter;
import com.nn.videoshop.util.BBCUtil;

import java.util.Observable;

public class PhoneActivity extends BaseLangActivity<MinePresenter> {

    /**
     * Current number taken from the "mobile" intent extra; it is sent as the old number in the
     * second step. It stays null when the extra is missing.
     */
    private String mobile;
    /**
     * Running resend countdown, kept so that a successful first step can stop it early.
     */
    private CountDownTimer count;
    /**
     * False while the current number is being verified, true once the first step succeeds;
     * clickNext() picks its request from this flag.
     */
    private boolean isCheck = false;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_top_line)
    View lang_top_line;
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;

    @BindView(R.id.phone_edit_text)
    EditText phone_edit_text;
    @BindView(R.id.phone_code_btn_text)
    TextView phone_code_btn_text;
    @BindView(R.id.phone_code_btn)
    LinearLayout phone_code_btn;
    @BindView(R.id.phone_btn)
    LinearLayout phone_btn;
    @BindView(R.id.phone_code_edit)
    EditText phone_code_edit;
    @BindView(R.id.phone_tips_text)
    TextView phone_tips_text;
    @BindView(R.id.phone_btn_text)
    TextView phone_btn_text;

    @Override
    public void initView() {
        initTitleBar(true, "更换手机号");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mobile = intent.getStringExtra("mobile");
        }
        // Needs the views to be bound before it runs.
        phone_edit_text.setText(mobile);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    public void update(Observable o, Object arg) {
        // The argument is matched against request names, and any other value is ignored.
        if ("reqRegisterCode".equals(arg)) {
            ToastUtil.show(this, "验证码发送成功");
        } else if ("reqChangePhone1".equals(arg)) {
            phone_tips_text.setText("新手机号");
            phone_edit_text.setText("");
            phone_edit_text.setEnabled(true);
            phone_code_edit.setText("");
            phone_code_btn_text.setText("获取验证码");
            phone_code_btn_text.setTextColor(getResources().getColor(R.color.colorBlackText));
            phone_code_btn.setEnabled(true);
            phone_btn_text.setText("绑定新手机");
            // Stopping the old timer lets the user request a code for the new number at once.
            if (null != count) {
                count.cancel();
                count = null;
            }
            isCheck = true;
        } else if ("reqChangePhone2".equals(arg)) {
            // The saved number is whatever the field holds when this result arrives.
            String phone = phone_edit_text.getText().toString().trim().replaceAll(" ", "");
            MMKVUtil.putString("USER_PHONE", phone);

            Intent intent = new Intent();
            intent.putExtra("userPhone", phone);
            ActivityUtil.getInstance().exitResult(this, intent, RESULT_OK);
            ToastUtil.show(this, "修改成功");
        }
    }

    @OnClick({R.id.phone_code_btn})
    public void clickSendMsg(){
        // Spaces are removed both at the ends and inside, so " 138 0000 0000 " becomes
        // "13800000000" before the format check.
        String phone = phone_edit_text.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "手机号不能为空");
        } else if (!BaseLangUtil.isMobile(phone)) {
            ToastUtil.show(this, "手机号格式不正确，请重新填写");
        } else {
            BBCUtil.hideSoftInput(this, null);
            // The countdown starts before the request is sent, so the button stays locked for the
            // full minute even if sending fails.
            countDown();
            presenter.reqRegisterCode(phone);
        }
    }

    @OnClick({R.id.phone_btn})
    public void clickNext(){
        String phone = phone_edit_text.getText().toString().trim().replaceAll(" ", "");
        if (isCheck) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(this, "手机号不能为空");
            } else if (!BaseLangUtil.isMobile(phone)) {
                ToastUtil.show(this, "手机号格式不正确，请重新填写");
            } else if (TextUtils.isEmpty(phone_code_edit.getText().toString())) {
                ToastUtil.show(this, "验证码不能为空");
            } else if (phone_code_edit.getText().length() < 6) {
                ToastUtil.show(this, "验证码格式不正确，请重新填写");
            } else {
                showWaitDialog();
                presenter.reqChangePhone2(mobile, phone, phone_code_edit.getText().toString());
            }
        } else {
            if (TextUtils.isEmpty(phone_code_edit.getText().toString())) {
                ToastUtil.show(this, "验证码不能为空");
            } else {
                showWaitDialog();
                // The first step sends the number shown in the field, not the mobile field.
                presenter.reqChangePhone1(phone, phone_code_edit.getText().toString());
            }
        }
    }

    private void countDown() {
        // Runs for 60000 ms with a tick each 1000 ms, and re-disables the button on every tick.
        count = new CountDownTimer(1000 * 60, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // A null field means the views are already unbound, so the timer stops itself
                    // instead of touching them.
                    if (null == phone_code_btn_text) {
                        cancel();
                        return;
                    }
                    phone_code_btn.setEnabled(false);
                    phone_code_btn_text.setTextColor(getResources().getColor(R.color.colorBlackText2));
                    // Integer division drops the remainder, so 59500 ms left shows as "59s".
                    phone_code_btn_text.setText(millisUntilFinished / 1000 + "s");
                } catch (Exception ignored){}
            }

            @Override
            public void onFinish() {
                // Any exception raised while updating the views is ignored, here and in onTick.
                try {
                    if (null == phone_code_btn_text) {
                        cancel();
                        return;
                    }
                    phone_code_btn_text.setText("重新发送");
                    phone_code_btn.setEnabled(true);
                    phone_code_btn_text.setTextColor(getResources().getColor(R.color.colorBlackText));
                } catch (Exception ignored){}
            }
        }.start();
    }
}
