/*
 * Collects a recipient phone number typed twice, plus one of two mutually exclusive quantity
 * options, and reports the result to an OnCloseListener. onCreate binds the views, puts text
 * watchers on both phone fields and centres the window. After that, setUser may show a lookup
 * result in tv_user. The watchers call onEditTextChange once both fields hold the same 11
 * characters. The confirm handler checks emptiness, the tv_user text, the chosen option and
 * equality again before calling onClick with confirm true. tv_user is the status line, so its text
 * also decides whether confirm goes through.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.util.BBCUtil;

public class DeliverGoodsDialog extends Dialog {

    private Context mContext;
    private OnCloseListener listener;
    /**
     * Selected option code: "" when nothing is ticked, "1" for check_dsp and "2" for check_ai.
     * Only clicks on those two check boxes change it.
     */
    private String ifBillVip="";
    /**
     * Last text passed to setUser. It is shown again when confirm is blocked by the
     * user-does-not-exist message.
     */
    private String text="";
    public DeliverGoodsDialog(@NonNull Context context, int themeId, OnCloseListener listener) {
        super(context, themeId);
        mContext = context;
        this.listener = listener;
    }
    @BindView(R.id.et_phone_one)
    EditText et_phone_one;
    @BindView(R.id.et_phone_two)
    EditText et_phone_two;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.check_dsp)
    CheckBox check_dsp;
    @BindView(R.id.check_ai)
    CheckBox check_ai;
    @BindView(R.id.rl_ai)
    RelativeLayout rl_ai;

    /**
     * On cancel, onClick gets confirm false, empty strings and type 0. On confirm, type is 1 for
     * option "1" and 40 otherwise.
     */
    public  interface  OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String phone, String ifBillVip, int type);
        void onEditTextChange(String phone);
    }
    /**
     * Call only after onCreate, because tv_user is bound there. The text is kept so the confirm
     * handler can repeat it.
     */
    public void setUser(String text) {
        tv_user.setText(text);
        this.text=text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_deliver_goods);
        // Binding must come before initView, which attaches watchers to the bound fields.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        initView();

        // Applied after setContentView so the dialog wraps its content, sits centred and uses the
        // dialog_lhp animation style.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.windowAnimations = R.style.dialog_lhp;
        window.setAttributes(wl);
    }

    private void initView() {

        et_phone_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only when this field holds exactly 11 characters. If the other field also
                // holds 11, a mismatch shows an error and a match reports the number. Any other
                // length here clears the status line.
                if (s.length()>0&&s.length()==11) {
                    if(et_phone_two.getText().length()==11){
                        if(!s.toString().equals(et_phone_two.getText().toString())){
                            tv_user.setText("两次输入的手机号不同");
                        }else{
                            // Either watcher can report the number, depending on which field
                            // completes the match.
                            listener.onEditTextChange(s.toString());
                        }
                    }
                } else {
                    tv_user.setText("");
                }
            }
        });


        et_phone_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0&&s.length()==11) {

                    // Unlike the first watcher, a complete second entry with an incomplete first
                    // one shows an error instead of doing nothing.
                    if(et_phone_one.getText().length()==11){

                       if(!et_phone_one.getText().toString().equals(s.toString())){
                           tv_user.setText("两次输入的手机号码不一致");
                       }else{
                           listener.onEditTextChange(s.toString());
                       }

                    }else{
                        tv_user.setText("第一次输入的手机号码有误");
                    }

                } else {
                    tv_user.setText("");
                }
            }
        });

        // User type 2 from MMKV storage hides the block holding check_ai, leaving only check_dsp
        // selectable.
        if(MMKVUtil.getInt("USER_TYPE")==2){
            rl_ai.setVisibility(View.GONE);

        }else {
            rl_ai.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.check_dsp, R.id.check_ai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    if (!BBCUtil.isEmpty(et_phone_one.getText().toString())){
                        if (!BBCUtil.isEmpty(et_phone_two.getText().toString())){

                            // The status text is compared with the user-does-not-exist message, so
                            // a failed lookup shown through setUser blocks confirmation.
                            if (!tv_user.getText().toString().equals("用户不存在")) {

                                if(!ifBillVip.equals("")){

                                    if(et_phone_one.getText().toString().equals(et_phone_two.getText().toString())&&!BBCUtil.isEmpty(et_phone_one.getText().toString())){
                                        // The dialog stays open on confirm; the listener receives
                                        // it in order to dismiss it. Option "1" maps to type 1 and
                                        // option "2" to type 40.
                                        listener.onClick(DeliverGoodsDialog.this, true, et_phone_one.getText().toString(),ifBillVip,ifBillVip.equals("1")?1:40);
                                    }else{
                                        ToastUtil.show(mContext, "输入两次的号码不一致", 0);
                                        tv_user.setText("输入两次的号码不一致");
                                    }

                                }else{
                                    ToastUtil.show(mContext, "请选择发货数量", 0);
                                    tv_user.setText("请选择发货数量");
                                }

                            } else {
                                ToastUtil.show(mContext, text, 0);
                                tv_user.setText(text);
                            }

                        }else{
                            ToastUtil.show(mContext, "请再次输入对方手机号", 0);
                            tv_user.setText("请再次输入对方手机号");
                        }
                    }else{
                        ToastUtil.show(mContext, "请输入对方手机号", 0);
                        tv_user.setText("请输入对方手机号");
                    }

                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    // Cancel reports empty values and type 0 before dismissing.
                    listener.onClick(DeliverGoodsDialog.this, false, "","",0);
                }
                dismiss();
                break;

            case R.id.check_dsp:
                // The click handler runs after the box has toggled, so isChecked is the new state.
                // Ticking one box unticks the other. setChecked raises no click, so the other
                // branch does not run and ifBillVip keeps the new code.
                if (check_dsp.isChecked()){
                    ifBillVip="1";
                    if(check_ai.isChecked()){
                        check_ai.setChecked(false);
                    }
                }else{

                    ifBillVip="";
                }

                break;
            case R.id.check_ai:
                if (check_ai.isChecked()){
                    ifBillVip="2";

                    if(check_dsp.isChecked()){
                        check_dsp.setChecked(false);
                    }
                }else{
                    ifBillVip="";
                }

                break;
        }
    }

}
