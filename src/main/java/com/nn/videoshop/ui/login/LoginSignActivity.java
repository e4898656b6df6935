/*
 * Hosts the login entry screen: a ViewPager holding one LoginCodeFragment, under a MagicIndicator
 * tab strip whose titles come from magicName. initView makes the status bar transparent and builds
 * the pager and indicator. On every resume the clipboard is read, and text containing "nnInvite"
 * is stored whole in MyApp.nnInviteCode. The activity's own update does nothing, because login
 * results are handled in the fragment's update.
 */
package com.nn.videoshop.ui.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.adapter.FragmentAdapter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.model.LoginModel;
import com.nn.videoshop.myinterface.CopyI;
import com.nn.videoshop.presenter.LoginPresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Observable;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 登录注册入口
 */
public class LoginSignActivity extends BaseLangActivity<LoginPresenter> {


    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.sign_in_magic)
    MagicIndicator signInMagic;
    @BindView(R.id.sign_in_content)
    ViewPager signInContent;

    /**
     * One title for one fragment; getCount uses this length, so index 0 maps to the
     * LoginCodeFragment page.
     */
    String[] magicName = {"短信登录"};
    private FragmentAdapter fragmentAdapter;
    private FragmentManager fragmentManager;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initLoading();
        hiddenStatusBar();
        // The bar view is shown only on Lollipop and above, where hiddenStatusBar makes the status
        // bar transparent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bar.setVisibility(View.GONE);
        }
        magic();
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_sign;
    }

    @Override
    public void update(Observable o, Object arg) {


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so text copied while the app was in the background is picked up on
        // return.
        checkInviteCode();
    }

    //魔法指示器
    public void magic() {
        fragmentManager = getSupportFragmentManager();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(LoginCodeFragment.getInstance());
        signInMagic.setVisibility(View.VISIBLE);
        fragmentAdapter = new FragmentAdapter(fragmentManager, fragmentList);
        signInContent.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return magicName.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Normal and selected colors are the same, so the selected tab is not marked by
                // color.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(magicName[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorMainBlack));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorMainBlack));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                //0.0点击
                simplePagerTitleView.setOnClickListener(v -> signInContent.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // BBCUtil.dipToPixel receives dimension resource ids here, not raw dp values.
                linePagerIndicator.setLineWidth(BBCUtil.dipToPixel(R.dimen.design_50dp));
                linePagerIndicator.setLineHeight(BBCUtil.dipToPixel(R.dimen.design_2dp));//下划线粗细
                // The color has zero alpha, so the 50dp by 2dp underline is sized but invisible.
                linePagerIndicator.setColors(Color.parseColor("#00000000"));
                return linePagerIndicator;
            }
        });
        signInMagic.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(signInMagic, signInContent);//0.0关联起来
    }

    @OnClick(R.id.back)
    public void clickBack() {
        goBack();
    }

    /**
     * Only delegates to the base class, so back clicks and any other goBack callers behave alike.
     */
    @Override
    protected void goBack() {
        super.goBack();
    }

    public void hiddenStatusBar() {
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarUtils.translateStatusBar(this);
            StatusBarUtils.setTextColorStatusBar(this, false);
        }
        //状态栏背景透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 检测邀请码
     */
    private void checkInviteCode() {
        BBCUtil.getCopyTextString(this, new CopyI() {
            @Override
            public void getCopyStr(String str) {
                LogUtil.e("0.0", "剪切板里的邀请码" + str);
                // The whole clipboard text is stored, not a part of it; empty text or text without
                // the marker leaves any earlier value in place.
                if (!TextUtils.isEmpty(str) && str.contains("nnInvite")) {
                    MyApp.nnInviteCode = str;
                }
            }
        });
    }
}
