/*
 * Screen for rating or reporting an item. initView picks the mode from the "type" intent extra,
 * initData asks the presenter for the label set matching that mode, and update refills the shared
 * label list when the presenter's model reports back. The user checks a label and enters text, and
 * tv_commit validates both before submitting them with the item id. A commit tag from the model
 * then closes the screen with a toast.
 */
package com.nn.videoshop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.ResultAdapter;
import com.nn.videoshop.bean.ResultListBean;
import com.nn.videoshop.model.MineCourseModel;
import com.nn.videoshop.presenter.MineCoursePresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.GlideUtil;
import com.nn.videoshop.widget.FeedLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 评论或举报
 */
public class CommendsActivity extends BaseLangActivity<MineCoursePresenter> {


    private ResultAdapter adapter;//标签列表wrap布局适配器

    @BindView(R.id.recy_label)
    RecyclerView recy_label; // 标签列表recyclerview
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.view2)
    View view2;

    /**
     * Holds the id of the most recently checked label, or empty once a label is unchecked;
     * submission is refused while it is empty.
     */
    private  String evaluaId="";//选中的标签id
    private  String  reason="";//评论或举报内容

    /**
     * The same list instance is given to the adapter and indexed by the click listener, so it is
     * cleared and refilled in place and never replaced.
     */
    private List<ResultListBean> resultListBeans; // 标签列表数据源，用于刷新标签列表
    private String labelType="";//标签类型 1-成果评价标签；2-举报成果标签
    /**
     * Id of the item being rated or reported, taken from the "id" extra and passed unchanged to
     * both commit calls.
     */
    private String id="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_commends;
    }


    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        // Only the exact value "result" selects evaluation mode with the header shown; any other
        // value selects report mode. labelType records the choice as "1" or "2" for label loading
        // and submission.
        if(getIntent().getStringExtra("type").equals("result")){
            initTitleBar(true,"评价");
            et_content.setHint("请留下您的宝贵评论！");
            rl_head.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);

            GlideUtil.displayImageRound(this, getIntent().getStringExtra("img"), iv_img,5);
            tv_content.setText(getIntent().getStringExtra("title"));
            labelType="1";
        }else{
            initTitleBar(true,"举报");
            et_content.setHint("请填写您的举报理由");
            view2.setVisibility(View.VISIBLE);
            rl_head.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            labelType="2";

        }




        resultListBeans = new ArrayList<>();

        //标签列表
        adapter = new ResultAdapter(this, resultListBeans);
        FeedLayoutManager manager = new FeedLayoutManager();
        manager.setAutoMeasureEnabled(true); // 调用此方法为了recyclerview的wrap高度
        recy_label.setLayoutManager(manager);
        recy_label.setAdapter(adapter);
        adapter.setOnItemClickListener(new ResultAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, boolean checked) {
                // position indexes resultListBeans, which matches the adapter's rows because both
                // share the list.
                if(checked){
                    evaluaId=resultListBeans.get(position).getId();
                }else{
                    evaluaId="";
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MineCoursePresenter(this, MineCourseModel.class);
    }


    @Override
    public void initData() {
        // Depends on initView having already set labelType from the intent.
        presenter.reqEvaluateLabel(labelType);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Tags are compared with the literal first, so a null or non-String arg is simply ignored.
        if("reqEvaluateLabel".equals(arg)){
            resultListBeans.clear();
            resultListBeans.addAll(((MineCoursePresenter) presenter).model.getResult());
            adapter.setData(resultListBeans);
            adapter.notifyDataSetChanged();

        }else   if("commitReport".equals(arg)) {
            // The toast uses the application context because this activity has just been finished.
            finish();
            ToastUtil.show(MyApp.getContext(), "举报成功");
        }else   if("commitResult".equals(arg)){
            finish();
            ToastUtil.show(MyApp.getContext(),"评价成功");
        }
    }




    @OnClick({ R.id.tv_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Both modes check the label before the text, so the first missing field is the
                // one reported. The text is read only at submit time.
                if(labelType.equals("1")){
                    //评价成果
                    if(BBCUtil.isEmpty(evaluaId)){
                        ToastUtil.show(this, "请选择评价标签");
                        return;
                    }
                    reason =et_content.getText().toString();
                    if(BBCUtil.isEmpty(reason)){
                        ToastUtil.show(this, "请留下您的宝贵评论！");
                        return;
                    }
                    presenter.commitResult(evaluaId,reason,id);
                }else{
                    //举报
                    if(BBCUtil.isEmpty(evaluaId)){
                        ToastUtil.show(this, "请选择举报标签");
                        return;
                    }
                    reason =et_content.getText().toString();
                    if(BBCUtil.isEmpty(reason)){
                        ToastUtil.show(this, "请填写您的举报理由！");
                        return;
                    }
                    presenter.commitReport(evaluaId,reason,id);
                }


                break;

        }
    }

}
