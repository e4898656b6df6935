/*
 * Loads the user's team figures and fills the summary screen: today's promotion sales, an optional
 * second sales figure, today's new counts for two groups, and totals for the two entries of the
 * team data list. initData requests the data. The presenter replies through update with
 * "reqTeamNew", which stores the TeamNewBean and the parent info that the click handlers later
 * read. The two total rows open AgentNewActivity for entry 0 or 1. The recommender row shows a
 * dialog with the parent's avatar, nickname and copyable code.
 */
package com.nn.videoshop.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.ParentInfoBean;
import com.nn.videoshop.bean.TeamListBean;
import com.nn.videoshop.bean.TeamNewBean;
import com.nn.videoshop.model.TeamNewModel;
import com.nn.videoshop.presenter.TeamNewPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.GlideUtil;

import java.util.Observable;

public class TeamNewActivity extends BaseLangActivity<TeamNewPresenter> {

    @BindView(R.id.team_image)
    ImageView teamImage;
    @BindView(R.id.tuijain_layout)
    LinearLayout tuijain_layout;

    @BindView(R.id.team_today_cnt_01)
    TextView team_today_cnt_01;
    @BindView(R.id.team_today_cnt_02)
    TextView team_today_cnt_02;

    @BindView(R.id.team_today_title_01)
    TextView team_today_title_01;
    @BindView(R.id.team_today_title_02)
    TextView team_today_title_02;

    @BindView(R.id.tv_today_add_fans_count_01)
    TextView tv_today_add_fans_count_01;
    @BindView(R.id.tv_today_add_fans_count_02)
    TextView tv_today_add_fans_count_02;

    @BindView(R.id.tv_all_add_fans_count_01)
    TextView tv_all_add_fans_count_01;
    @BindView(R.id.tv_all_add_fans_01)
    TextView tv_all_add_fans_01;


    @BindView(R.id.tv_all_add_fans_count_02)
    TextView tv_all_add_fans_count_02;
    @BindView(R.id.tv_all_add_fans_02)
    TextView tv_all_add_fans_02;

    @BindView(R.id.tv_all_fs)
    TextView tv_all_fs;


    @BindView(R.id.today_layout_02)
    LinearLayout today_layout_02;


    /**
     * Null until the first reqTeamNew response; the total-row clicks check it before indexing its
     * data list.
     */
    private TeamNewBean teamNewBean;
    /**
     * Taken from the last response and may stay null when there is no parent, in which case the
     * recommender row does nothing.
     */
    private ParentInfoBean parentInfoBean;

    @Override
    public void initView() {
        initTitleBar(true, "我的市场");
    }

    @Override
    public void initPresenter() {
        presenter = new TeamNewPresenter(this, TeamNewModel.class);
    }

    @Override
    public void initData() {
        // The answer arrives through update under the key reqTeamNew.
        presenter.reqTeamNew();
    }


    @Override
    public void update(Observable o, Object arg) {
        if ("reqTeamNew".equals(arg)) {
            teamNewBean = ((TeamNewPresenter) presenter).model.getTeamNewBean();
            // Sales are converted with Double.valueOf and formatted by BBCUtil.getDoubleFormat;
            // the counts below use the same pattern.
            team_today_cnt_01.setText(BBCUtil.getDoubleFormat(Double.valueOf(teamNewBean.getSales())));//今日推广销售额
            // The second sales block appears only when the stored USER_TYPE equals 3; for other
            // users the layout is set to GONE, so it takes no space.
            if (MMKVUtil.getInt("USER_TYPE") == 3) {
                team_today_cnt_02.setText(teamNewBean.getDiscountSales());
                today_layout_02.setVisibility(View.VISIBLE);
            } else {
                today_layout_02.setVisibility(View.GONE);
            }
            tv_today_add_fans_count_01.setText(BBCUtil.getDoubleFormat(Double.valueOf(teamNewBean.getCnt0())));
            tv_today_add_fans_count_02.setText(BBCUtil.getDoubleFormat(Double.valueOf(teamNewBean.getCnt1())));
            // Expects data to hold at least two entries: index 0 feeds the first total row and
            // index 1 the second, matching the indexes passed to AgentNewActivity on click.
            tv_all_add_fans_count_01.setText(BBCUtil.getDoubleFormat(Double.valueOf(teamNewBean.getData().get(0).getTeam())));
            tv_all_add_fans_01.setText(teamNewBean.getData().get(0).getTitle());
            tv_all_add_fans_count_02.setText(BBCUtil.getDoubleFormat(Double.valueOf(teamNewBean.getData().get(1).getTeam())));
            tv_all_add_fans_02.setText(teamNewBean.getData().get(1).getTitle());
            // The avatar loads only when parent info is present; otherwise the image view keeps
            // what the layout set.
            if (teamNewBean.getParentInfo() != null) {
                GlideUtil.displayImageCircular(this, teamNewBean.getParentInfo().getHeadUrl(), teamImage);
            }
            // The overall fan total shows the same figure as entry 0's team count.
            tv_all_fs.setText(BBCUtil.getDoubleFormat(Double.valueOf(teamNewBean.getData().get(0).getTeam())));
            // Stored even when null, so the recommender click follows the latest response.
            parentInfoBean = teamNewBean.getParentInfo();
        }
    }

    @OnClick({R.id.tuijain_layout, R.id.li_all_add_fans_01, R.id.li_all_add_fans_02})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tuijain_layout:
                // Without parent info the dialog is not shown.
                if (parentInfoBean != null) {
                    showRecoomendDialog(parentInfoBean);
                }
                break;
            case R.id.li_all_add_fans_01:
                if (teamNewBean == null) {
                    break;
                }
                intent = new Intent(this, AgentNewActivity.class);
                // The index and title both refer to data entry 0, the same entry this row
                // displays.
                intent.putExtra("index", 0);
                intent.putExtra("title", teamNewBean.getData().get(0).getTitle());
                startActivity(intent);
                break;
            case R.id.li_all_add_fans_02:
                if (teamNewBean == null) {
                    break;
                }
                intent = new Intent(this, AgentNewActivity.class);
                intent.putExtra("index", 1);
                intent.putExtra("title", teamNewBean.getData().get(1).getTitle());
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    //显示自己上级
    private void showRecoomendDialog(ParentInfoBean data) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View v = View.inflate(this, R.layout.dialog_team_recommed, null);
        // The content view is set before the findViewById calls below, because they search the
        // dialog's content and would find nothing earlier.
        dialog.setContentView(v);
        TextView team_name = dialog.findViewById(R.id.team_name);
        // Fake bold thickens the name text through the paint without needing a bold typeface.
        team_name.getPaint().setFakeBoldText(true);
        TextView team_recommend = dialog.findViewById(R.id.team_recommend);
        ImageView team_image = dialog.findViewById(R.id.team_image);
        GlideUtil.displayImageCircular(this, data.getHeadUrl(), team_image);
        team_name.setText(data.getNickName());
        team_recommend.setText(data.getRandomCode());
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.search_animStyle);  //添加动画
        // The window fills the screen over a translucent colour background instead of wrapping its
        // content.
        dialogWindow.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogWindow.setBackgroundDrawableResource(R.color.colorTra99);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true); //此处设置dialog是否可点击返回，点击屏幕返回
        // Copying puts the parent's random code on the clipboard, confirms with a toast, and
        // closes the dialog.
        dialog.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BBCUtil.copy(data.getRandomCode(), TeamNewActivity.this);
                ToastUtil.show(TeamNewActivity.this, "复制成功");
                dialog.dismiss();
            }
        });
        // Tapping dialog_re_layout also dismisses the dialog.
        dialog.findViewById(R.id.dialog_re_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_new;
    }
}
