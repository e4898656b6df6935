/*
 * Lets the user edit one line of text and return it to the calling screen. The type extra chooses
 * the mode: 111 edits the user's own nickname, and 222 edits a remark for the record named by the
 * id extra. initView fills the title, hint, alert and starting text from intent extras. The
 * confirm button is enabled and styled only while the field is non-empty, and a tap on it runs
 * commitSave. commitSave sends the change through MinePresenter and closes with RESULT_OK and a
 * "nickname" extra. update ignores model notifications, so the screen closes as soon as the
 * request is issued.
 */
package com.nn.videoshop.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.model.MineModel;
import com.nn.videoshop.presenter.MinePresenter;

import java.util.Objects;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新昵称
 */

public class UpdateNickActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.dialog_name_setting_confirm)
    LinearLayout dialog_name_setting_confirm;

    //名称
    @BindView(R.id.nick_name_setting_edit)
    EditText nick_name_setting_edit;
    //提示语
    @BindView(R.id.hint_id)
    TextView alert_id;
    //确定
    @BindView(R.id.setting_confirm_save_txt)
    TextView setting_confirm_save_txt;

    private String title;//标题
    private String hint;//提示语
    private String alert;//提示语
    /**
     * 111 means own nickname and 222 means remark; for any other value commitSave takes no branch,
     * so confirm does nothing.
     */
    private int type;//类别
    private String name;
    /**
     * Replaced only in type 222, so the other modes keep the empty default.
     */
    private String id="";
    private String xjUserId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_update_nick;
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);

        // Only the remark mode needs a target id; the nickname mode edits the current user.
        if (type == 222 ){
            id=intent.getStringExtra("id");
        }
        title = intent.getStringExtra("title");
        hint = intent.getStringExtra("hint");
        alert = intent.getStringExtra("alert");
        xjUserId = intent.getStringExtra("xjUserId");
        initTitleBar(true,title);
        alert_id.setText(alert);
        nick_name_setting_edit.setHint(hint);
        name = intent.getStringExtra("nickname");
        nick_name_setting_edit.setText(name);
        // This sets the starting button state by hand because setText above runs before the
        // watcher is attached, so the watcher never sees the prefilled text.
        if (nick_name_setting_edit.getText().toString().length()>0){
            dialog_name_setting_confirm.setBackgroundResource(R.drawable.yellow_solid22_back);
            setting_confirm_save_txt.setTextColor(Color.parseColor("#ffffff"));
            dialog_name_setting_confirm.setEnabled(true);}else {
            dialog_name_setting_confirm.setBackgroundResource(R.drawable.nocheck_btn_bg);
            setting_confirm_save_txt.setTextColor(Color.parseColor("#999999"));
            dialog_name_setting_confirm.setEnabled(false);
        }
        nick_name_setting_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A disabled view gets no clicks, so an empty field cannot reach commitSave
                // through the button; commitSave still checks the length itself.
                if (nick_name_setting_edit.getText().toString().length()>0){
                    dialog_name_setting_confirm.setBackgroundResource(R.drawable.yellow_solid22_back);
                    setting_confirm_save_txt.setTextColor(Color.parseColor("#ffffff"));
                    dialog_name_setting_confirm.setEnabled(true);
                }else {
                    dialog_name_setting_confirm.setBackgroundResource(R.drawable.nocheck_btn_bg);
                    setting_confirm_save_txt.setTextColor(Color.parseColor("#999999"));
                    dialog_name_setting_confirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this,MineModel.class);
    }

    @Override
    public void initData() {

    }

    public void commitSave() {

        if (type==111){
            // This is the locally stored nickname, compared with the input so that an unchanged
            // name sends no request.
            String userName = MMKVUtil.getString("USER_NAME");

            if(nick_name_setting_edit.getText().toString().length()<1){
                ToastUtil.show(this,"昵称至少要输入一个字！");
            }else if (Objects.equals(userName, nick_name_setting_edit.getText().toString())){
                goBack();
            }else{
                presenter.reqMoidyfyInfo("",nick_name_setting_edit.getText().toString());
                // The stored name is overwritten right after the request is issued, without
                // waiting for a response, so later comparisons use the new value.
                MMKVUtil.putString("USER_NAME",nick_name_setting_edit.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("nickname",nick_name_setting_edit.getText().toString());
                ActivityUtil.getInstance().exitResult(this,intent, Activity.RESULT_OK);
            }
        } else {
            if (type == 222 ){
                if (nick_name_setting_edit.getText().toString().length() < 1){
                    ToastUtil.show(this,"备注至少要输入一个字！");
                }else {
                    // The remark text comes first and the target id second.
                    presenter.reqRemarks(nick_name_setting_edit.getText().toString(),id);

                    Intent intent = new Intent();
                    intent.putExtra("nickname",nick_name_setting_edit.getText().toString());
                    ActivityUtil.getInstance().exitResult(this,intent, Activity.RESULT_OK);
                    // Posts the Integer 1 on the default EventBus after the result is set, so
                    // subscribers to Integer events can refresh.
                    EventBus.getDefault().post(1);
                }

            }
        }

    }

    @OnClick({R.id.dialog_name_setting_confirm})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.dialog_name_setting_confirm:
                commitSave();
                break;
        }
    }

}
