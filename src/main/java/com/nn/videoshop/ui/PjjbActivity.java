/*
 * Report screen for a comment. `initData` reads `commentId` and asks the presenter for the report
 * tag list. `update` draws the returned tag names as selectable labels and records the selection
 * in `mTagIds`. The title bar's submit button checks that the reason text is not empty, hides the
 * keyboard and sends the id, the text and `mTagIds` through `saveReport`. A `"saveReport"` update
 * shows a toast and closes the screen.
 */
package com.nn.videoshop.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.order.PjTagBean;
import com.nn.videoshop.model.PingjiaModel;
import com.nn.videoshop.presenter.PingjiaPresenter;
import com.nn.videoshop.widget.PredicateLayout;
import com.nn.videoshop.widget.pjview.PjPlLayoutI;
import com.nn.videoshop.widget.pjview.PjViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * <pre>
 *     desc  : 评价举报
 * </pre>
 */
public class PjjbActivity extends BaseLangActivity<PingjiaPresenter> {
    @BindView(R.id.pl_jb_tag)
    PredicateLayout pl_jb_tag;
    @BindView(R.id.et_pjjb_ly)
    EditText et_pjjb_ly;
    private String commentId;
    /**
     * Stays empty if no tag was ever selected, and the empty string is then submitted.
     */
    private String mTagIds = "";

    @Override
    public void initView() {
        initTitleBar(true, "举报", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_pjjb_ly.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(PjjbActivity.this, "请输入举报内容");
                    return;
                }
                // Hides the keyboard before the request so the success toast and `finish` are not
                // covered by it.
                hideSoftKeyboard();
                presenter.saveReport(commentId, content, mTagIds);
            }
        });
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftKeyboard() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new PingjiaPresenter(this, PingjiaModel.class);
    }

    @Override
    public void initData() {
        commentId = getIntent().getStringExtra("commentId");
        presenter.reqPjTagList(1);
    }

    @Override
    public void update(Observable o, Object arg) {
        // `arg` is the name of the presenter call that finished, and it selects the branch.
        if ("reqPjTagList".equals(arg)) {
            List<PjTagBean> pjTagBeanList = ((PingjiaModel) presenter.model).getPjTagBeanList();
            List<String> labelList = new ArrayList<>();
            for (int i = 0; i < pjTagBeanList.size(); i++) {
                labelList.add(pjTagBeanList.get(i).getName());
            }
            new PjViewUtil(this).pjLayoutView(pl_jb_tag, labelList, true, new PjPlLayoutI() {
                @Override
                public void setClickListPostion(List<String> clickList) {
                    // An empty selection leaves `mTagIds` at its previous value, so deselecting
                    // every label does not clear it.
                    if (clickList.size() > 0) {
                        // Example: selection `["3","7"]` gives `"[3,7,]"`, because each item,
                        // including the last, is followed by a comma.
                        StringBuffer sb = new StringBuffer();
                        sb.append("[");
                        for (int i = 0; i < clickList.size(); i++) {
                            sb.append(clickList.get(i)).append(",");
                        }
                        sb.append("]");
                        mTagIds = sb.toString();
                    }
                }

                @Override
                public void setClickPostion(int position) {
                }
            });
        } else if ("saveReport".equals(arg)) {
            ToastUtil.show(this, "举报成功");
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pjjb;
    }
}
