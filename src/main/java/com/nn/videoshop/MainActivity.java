/*
 * Hosts the four bottom tabs of the main screen and swaps their fragments. setSwPage is the one
 * switching path: it begins a transaction, hides every fragment created so far, resets all tab
 * icons, then highlights the chosen tab and either adds its fragment on first use or shows the
 * existing one. The starting tab comes from the "page" intent extra, and onRestart applies any
 * pending goWhere request. initData asks the presenter for version info, and update may then show
 * a version dialog.
 */
package com.nn.videoshop;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.nn.videoshop.base.BaseActivity;
import com.nn.videoshop.bean.mine.VersionBean;
import com.nn.videoshop.model.MainModel;
import com.nn.videoshop.myinterface.HomeI;
import com.nn.videoshop.presenter.MainPresenter;
import com.nn.videoshop.ui.CurriculumFragment;
import com.nn.videoshop.ui.ExaminationFragment;
import com.nn.videoshop.ui.HomeFragment;
import com.nn.videoshop.ui.MineFragment;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.dialog.VersionDialog;

import java.util.Observable;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements HomeI {

    /**
     * Tab index to jump to the next time this activity restarts; -1 means no pending jump.
     * onRestart consumes it and resets it.
     */
    public static int goWhere = -1; //在后台运行时有需求跳转

    @BindView(R.id.home_tab_img1)
    ImageView home_tab_img1;
    @BindView(R.id.home_tab_img2)
    ImageView home_tab_img2;
    @BindView(R.id.home_tab_img3)
    ImageView home_tab_img3;
    @BindView(R.id.home_tab_img4)
    ImageView home_tab_img4;
    @BindView(R.id.home_tab_text1)
    TextView home_tab_text1;
    @BindView(R.id.home_tab_text2)
    TextView home_tab_text2;
    @BindView(R.id.home_tab_text3)
    TextView home_tab_text3;
    @BindView(R.id.home_tab_text4)
    TextView home_tab_text4;

    private FragmentManager fragementmanager;
    /**
     * Each tab fragment is created lazily on first selection and kept afterwards, so null means
     * that tab has not been opened yet.
     */
    private HomeFragment oneFragment;
    private ExaminationFragment twoFragment;
    private MineFragment threeFragment;
    private CurriculumFragment fourFragment;
    /**
     * Reassigned with a fresh transaction on every setSwPage call.
     */
    private FragmentTransaction transaction;
    /**
     * Set to whatever index setSwPage receives, including values outside 0 to 3.
     */
    private int currentPos = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        initLoading();
        // Must be assigned before setSwPage, which begins its transaction from this manager.
        fragementmanager = getSupportFragmentManager();
        // Falls back to tab 0 when the intent has no "page" extra.
        int page = getIntent().getIntExtra("page",0);
        setSwPage(page);

    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this,MainModel.class);
    }

    @Override
    public void initData() {
        BBCUtil.checkPer(this);
        presenter.reqUpdateInfo();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the notification tagged "reqUpdateInfo" is handled; other notifications are
        // ignored.
        if("reqUpdateInfo".equals(arg)){
            VersionBean versionBean = ((MainPresenter)presenter).model.getVersionBean();
            if(versionBean!=null){
                // The static flag is cleared before updateFlag is checked, so later updates in the
                // same run show nothing, even when the first one had updateFlag 0.
                if(MyApp.isFirstGO){
                    MyApp.isFirstGO = false;
                    // Any non-zero updateFlag shows the dialog; 0 shows nothing.
                    if(versionBean.getUpdateFlag() != 0){
                        VersionDialog versionDialog = new VersionDialog(this, versionBean);
                        Dialog dialog = versionDialog.getDialog();
                        dialog.show();
                    }
                }
            }

        }
    }

    /**
     * Tab views 1 to 4 map to positions 0 to 3.
     */
    @OnClick({R.id.home_tab_1,R.id.home_tab_2 ,R.id.home_tab_3 ,R.id.home_tab_4})
    public void clickHomeTab(View view){
        switch (view.getId()){
            case R.id.home_tab_1:
                setSwPage(0);
                break;
            case R.id.home_tab_2:
                setSwPage(1);
                break;
            case R.id.home_tab_3:
                setSwPage(2);
                break;
            case R.id.home_tab_4:
                setSwPage(3);
                break;
            default:
                break;
        }
    }

    public void setSwPage(int pos){
        transaction = fragementmanager.beginTransaction();
        // Hiding every created fragment first leaves only the one shown below visible.
        hideFragments(transaction);
        // Resets all four icons so that only the tab chosen below ends up highlighted.
        reImgSelect();
         currentPos = pos;
        switch (pos){
            case 0:
                setStatusBar(1,R.color.lang_colorWhite);
                home_tab_img1.setImageResource(R.mipmap.icon_home_1_ed);
                home_tab_text1.setTextColor(getResources().getColor(R.color.colorMainBlack));
                // The first visit adds the fragment to main_container; later visits only show it
                // again, so its existing instance and state are kept.
                if(oneFragment==null){
                    oneFragment = new HomeFragment();
                    transaction.add(R.id.main_container, oneFragment);
                }else{
                    transaction.show(oneFragment);
                }
                break;
            case 1:
                setStatusBar(1,R.color.lang_colorWhite);
                home_tab_img2.setImageResource(R.mipmap.icon_home_2_ed);
                home_tab_text2.setTextColor(getResources().getColor(R.color.colorMainBlack));
                if(twoFragment==null){
                    twoFragment = new ExaminationFragment();
                    transaction.add(R.id.main_container, twoFragment);
                }else{
                    transaction.show(twoFragment);
                }
                break;
            case 2:
                setStatusBar(1,R.color.lang_colorWhite);
                home_tab_img3.setImageResource(R.mipmap.icon_home_3_ed);
                home_tab_text3.setTextColor(getResources().getColor(R.color.colorMainBlack));
                if(threeFragment==null){
                    threeFragment = new MineFragment();
                    transaction.add(R.id.main_container, threeFragment);
                }else{
                    transaction.show(threeFragment);
                }
                break;
            case 3:
                setStatusBar(1,R.color.lang_colorWhite);
                home_tab_img4.setImageResource(R.mipmap.icon_home_4_ed);
                home_tab_text4.setTextColor(getResources().getColor(R.color.colorMainBlack));
                if(fourFragment==null){
                    fourFragment = new CurriculumFragment();
                    // Only the fourth tab gets arguments: a "url" built from ApiUtil.HOST plus the
                    // buy page path, set once when the fragment is created.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ApiUtil.HOST+"/douyin/buypage?isApp=0&title=课程");
                    fourFragment.setArguments(bundle);
                    transaction.add(R.id.main_container, fourFragment);
                }else{
                    transaction.show(fourFragment);
                }

                break;
            // An out-of-range pos leaves every fragment hidden and every tab unhighlighted, and
            // the transaction is still committed.
            default:
                break;
        }
        // Allows the switch to run even after state has been saved, for example from onRestart, at
        // the cost that this change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that were already created are hidden; null ones were never added to the
        // container.
        if (oneFragment != null) {
            transaction.hide(oneFragment);
        }
        if (twoFragment != null) {
            transaction.hide(twoFragment);
        }
        if (threeFragment != null) {
            transaction.hide(threeFragment);
        }
        if (fourFragment != null) {
            transaction.hide(fourFragment);
        }
    }

    /**
     * Puts all four tab icons back to their unselected images; setSwPage then marks the chosen
     * tab.
     */
    public void reImgSelect(){

        home_tab_img1.setImageResource(R.mipmap.icon_home_1);
        home_tab_text1.setTextColor(getResources().getColor(R.color.colorMainBlack));
        home_tab_img2.setImageResource(R.mipmap.icon_home_2);
        home_tab_text2.setTextColor(getResources().getColor(R.color.colorMainBlack));
        home_tab_img3.setImageResource(R.mipmap.icon_home_3);
        home_tab_text3.setTextColor(getResources().getColor(R.color.colorMainBlack));
        home_tab_img4.setImageResource(R.mipmap.icon_home_4);
        home_tab_text4.setTextColor(getResources().getColor(R.color.colorMainBlack));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A jump requested while in the background is applied once on return, then cleared so that
        // later restarts stay on the current tab.
        if(goWhere!=-1){
            setSwPage(goWhere);
            goWhere=-1;
        }
    }

    /**
     * Only pos1 is used as the tab index; pos2 is ignored.
     */
    @Override
    public void clickTab(int pos1, int pos2) {
        setSwPage(pos1);
    }
}
