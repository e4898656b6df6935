/*
 * A popup listing level strings in a ListView that reports the chosen string to a SelectI
 * callback. The constructor inflates the layout, binds the list through ButterKnife, installs a
 * LevelSelAdpter and marks the default position as selected. The generated binding sends each item
 * click to clickItem. showWindow sizes the popup from dimension resources and opens or closes it
 * beside an anchor. The adapter's selected position is the only selection state.
 */
package com.nn.videoshop.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.nn.videoshop.R;
import com.nn.videoshop.bean.mine.LevelSelAdpter;
import com.nn.videoshop.myinterface.SelectI;
import com.nn.videoshop.util.BBCUtil;

import java.util.List;

/**
 * 等级选择
 */
public class LevelSelPop extends PopupWindow {

    @BindView(R.id.lv_pop_level)
    ListView lv_pop_level;

    private Activity activity;
    private View contentView;

    private List<String> levelStrList;
    private LevelSelAdpter levelSelAdpter;
    private SelectI selectI;

    /**
     * Used only once, in the constructor, to set the first selection.
     */
    private int defaultPostion;

    public LevelSelPop(Activity activity, List<String> levelStrList, int defaultPostion, SelectI selectI) {
        this.activity = activity;
        this.levelStrList = levelStrList;
        this.selectI = selectI;
        this.defaultPostion = defaultPostion;

        LayoutInflater itemInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = itemInflater.inflate(R.layout.layout_levelsel_pop, null);

        // Must run before the adapter is set, because lv_pop_level is only assigned by this
        // binding and would still be null otherwise.
        ButterKnife.bind(this, contentView);

        levelSelAdpter = new LevelSelAdpter(activity, levelStrList);
        lv_pop_level.setAdapter(levelSelAdpter);
        levelSelAdpter.setSelectPostion(defaultPostion);

        setContentView(contentView);
        // Not focusable and not touchable outside, so the popup stays up until showWindow is
        // called again while it is showing, or until dismiss is called.
        setFocusable(false);
        setOutsideTouchable(false);
    }

    /**
     * Acts as a toggle: the first call shows the popup and a call while it is showing dismisses
     * it. A null anchor does nothing.
     */
    public void showWindow(View anchor) {
        if (anchor == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Vertical offset below the anchor's top: the anchor's height plus the dp_5 gap converted
        // by BBCUtil.
        int bottomMargin = anchor.getHeight() + BBCUtil.dipToPixel(R.dimen.dp_5);
        int viewWidth = anchor.getWidth();
        int mPopWidth = (int) activity.getResources().getDimension(R.dimen.levelsel_pop_width);
        int mPopHeight = (int) activity.getResources().getDimension(R.dimen.levelsel_pop_height);
        this.setWidth(mPopWidth);  //设置宽度
        this.setHeight(mPopHeight); //设置高度

        if (!this.isShowing()) {
            // For example, an anchor at screen (300, 100) that is 80 wide and 40 high places the
            // popup at x = 300 - 80 - 20 = 200 and y = 100 + 40 + gap.
            this.showAtLocation(anchor, Gravity.TOP, location[0] - viewWidth - 20, location[1] + bottomMargin);
        } else {
            this.dismiss();
        }
    }


    /**
     * Tapping a new row selects it, and tapping the selected row again clears the selection to -1.
     * The callback then gets the row's string, or "" when nothing is selected.
     */
    @OnItemClick(R.id.lv_pop_level)
    public void clickItem(int postion){
        if(levelSelAdpter != null){
            if(levelSelAdpter.getSelectPostion() != postion){
                levelSelAdpter.setSelectPostion(postion);
            }else{
                levelSelAdpter.setSelectPostion(-1);
            }
            levelSelAdpter.notifyDataSetChanged();

            String str = "";
            if(levelSelAdpter.getSelectPostion() != -1){
                str = levelStrList.get(levelSelAdpter.getSelectPostion());
            }
            if(selectI != null){
                selectI.selectStr(str);
            }
        }
    }

}
