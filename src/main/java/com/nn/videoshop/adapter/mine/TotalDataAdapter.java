/*
 * Fills the team-statistics grid rows from a team summary object. It sets four text fields, shows
 * a divider on every other row, and then picks one of two layouts from mType. With mType "0" the
 * row shows a progress ring from the comm percentage and hides the money block while keeping its
 * space. Otherwise the money block is shown with the contribution values.
 */
package com.nn.videoshop.adapter.mine;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nn.videoshop.R;
import com.nn.videoshop.widget.RoundProgressBar;

public class TotalDataAdapter extends BaseQuickAdapter<com.nn.videoshop.bean.mine.MyTeamTotalInfo, BaseViewHolder> {
    Context context;
    String mType;

    public TotalDataAdapter(Context context, String mType) {
        super(R.layout.activity_item_my_team);
        this.context = context;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, com.nn.videoshop.bean.mine.MyTeamTotalInfo item) {
        // Any exception, including a null mType or an unparsable comm, ends binding silently and
        // leaves the rest of the row as it was.
        try {
            helper.setText(R.id.title_txt, item.getTitle());//标题
            helper.setText(R.id.count_txt, item.getTeam());
            helper.setText(R.id.fenrun_txt, item.getSubtitle());
            helper.setText(R.id.comm_txt, item.getComm());

            // setGone here takes a visible flag, so the divider shows at even layout positions (0,
            // 2, 4) and is removed at odd ones.
            if (helper.getLayoutPosition() % 2 == 0) {
                helper.setGone(R.id.item_split, true);
            } else {
                helper.setGone(R.id.item_split, false);
            }
            if (mType.equals("0")) {
                RoundProgressBar roundProgressBar= helper.getView(R.id.roundProgressBar);
                if(item.getComm()!=null&&item.getComm().contains("%")) {
                    // Only values containing "%" are parsed, e.g. "45%" gives progress 45. "45.5%"
                    // is truncated to 45.
                    roundProgressBar.setProgress((int) Double.parseDouble(item.getComm().replace("%","")));
                }
                helper.setGone(R.id.team_tuiguang_layout,false);
                helper.setGone(R.id.team_my_arr_iv,true);
                // INVISIBLE rather than GONE keeps the money block's space, so rows of both modes
                // stay the same height.
                helper.getView(R.id.month_money_layotu).setVisibility(View.INVISIBLE);
            } else {
                helper.setGone(R.id.team_tuiguang_layout,false);
                helper.setGone(R.id.team_my_arr_iv,true);
                helper.setGone(R.id.month_money_layotu,true);
                helper.setText(R.id.total_money,item.getContribution());
                helper.setText(R.id.total_money_title,item.getContributiontitle());
            }



        } catch (Exception e) {
        }
    }
}
