/*
 * Shows a swipeable carousel of share posters, each paired with a QR code for the app share link,
 * and lets the user copy their invite code or share either a poster or the link. initData asks the
 * presenter for the poster list. The presenter answers through update with the key
 * "reqShareAdvList", which stores the PosterBean, builds the QR bitmap and the pager adapter, and
 * enables poster sharing. onViewClicked reads those stored fields, so the poster-share button
 * stays disabled until a non-empty list has arrived. The title bar action opens a full-screen
 * rules dialog, and onActivityResult relays results to the Umeng share SDK.
 */
package com.nn.videoshop.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.mine.UltraPagerAdapter;
import com.nn.videoshop.bean.ShareBean;
import com.nn.videoshop.bean.mine.PosterBean;
import com.nn.videoshop.model.MineModel;
import com.nn.videoshop.presenter.MinePresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.NNUtil;
import com.nn.videoshop.widget.dialog.CommonShareDialog;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer;
import com.umeng.socialize.UMShareAPI;

import java.util.Observable;

public class ShareDownActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.poster_invitation)
    TextView posterInvitation;
    @BindView(R.id.poster_copy)
    LinearLayout posterCopy;
    @BindView(R.id.poster_share_one)
    LinearLayout posterShareOne;
    @BindView(R.id.poster_share_two)
    LinearLayout posterShareTwo;
    @BindView(R.id.poster_pager_ultra)
    UltraViewPager posterPagerUltra;

    /**
     * Starts as an empty bean rather than null, so the link-share click can call getAppsharelink
     * before the response arrives without dereferencing a null poster.
     */
    private PosterBean poster = new PosterBean();

    /**
     * Null until update builds it; only the poster-share click reads it, and that button is
     * disabled until then.
     */
    private Bitmap QrBitmap;
    private UltraPagerAdapter adapter;

    @Override
    public void initView() {
        // The right-hand title-bar action opens the invitation rules dialog.
        initTitleBar(true, "分享海报", "邀请说明", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRuleDialog();
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // Disabled first because its click indexes into the poster list, which has no entries
        // until update receives them.
        posterShareOne.setEnabled(false);
        // Shows the invite code cached in MMKV under USER_INVITE_CODE; the copy button copies
        // whatever text this view holds.
        posterInvitation.setText(MMKVUtil.getString("USER_INVITE_CODE"));
        posterPagerUltra.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The result comes back asynchronously through update with the key reqShareAdvList.
        presenter.reqShareAdvList();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other notification keys from the presenter are ignored here.
        if ("reqShareAdvList".equals(arg)) {
            poster = ((MinePresenter) presenter).model.getPosterBean();
            // Encodes the share link as a 300 by 300 pixel QR bitmap; the same bitmap goes to
            // every poster page and to the poster share.
            QrBitmap = NNUtil.generateBitmap(poster.getAppsharelink(), 300, 300);
            MMKVUtil.getString("USER_NAME");

            adapter = new UltraPagerAdapter(this, poster.getList(), QrBitmap, "");
            posterPagerUltra.setAdapter(adapter);
            // Each page takes 0.8 of the pager width, so the neighbouring posters show at the
            // edges, scaled by the depth transformer.
            posterPagerUltra.setMultiScreen(0.8f);
            posterPagerUltra.setPageTransformer(false, new UltraDepthScaleTransformer());
            posterPagerUltra.setInfiniteLoop(true);
            // Poster sharing becomes possible only with at least one poster, since the click reads
            // the list entry at the current page.
            posterShareOne.setEnabled(poster.getList() != null && !poster.getList().isEmpty());
        }
    }

    @OnClick({R.id.poster_copy, R.id.poster_share_one, R.id.poster_share_two})
    public void onViewClicked(View view) {
        // Built fresh per click; each branch fills only the fields its dialog needs.
        ShareBean shareBean = new ShareBean();
        switch (view.getId()) {
            case R.id.poster_copy:
                BBCUtil.copy(posterInvitation.getText().toString(), this);
                ToastUtil.show(this, "复制成功");
                break;
            case R.id.poster_share_one:
                shareBean.setQrBitmap(QrBitmap);
                // Uses the pager's current item as the index into the poster list to pick the
                // image URL.
                shareBean.setImgUrl(poster.getList().get(posterPagerUltra.getCurrentItem()).getImageUrl());
                // The poster share passes the QR bitmap and image through the three-argument
                // constructor, while the link share below passes title, description and link
                // instead.
                new CommonShareDialog(this, shareBean, true);
                break;
            case R.id.poster_share_two:
                shareBean.setTitle(Constants.shareTitle);
                shareBean.setDes(Constants.shareContent);
                shareBean.setLinkUrl(poster.getAppsharelink());
                new CommonShareDialog(this, shareBean);
                break;
            default:
                break;
        }
    }

    //显示邀请说明Dialog
    private void showRuleDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View v = View.inflate(this, R.layout.dialog_invite_rule, null);
        TextView invite_01 = v.findViewById(R.id.invite_01);
        TextView invite_02 = v.findViewById(R.id.invite_02);
        TextView invite_03 = v.findViewById(R.id.invite_03);
        // Each rules line is an HTML string resource formatted with a phrase argument and then
        // parsed by Html.fromHtml, so its markup renders.
        invite_01.setText(Html.fromHtml(getResources().getString(R.string.str_invite_01, "邀请信息")));
        invite_02.setText(Html.fromHtml(getResources().getString(R.string.str_invite_02, "下载APP")));
        invite_03.setText(Html.fromHtml(getResources().getString(R.string.str_invite_03, "订单佣金")));

        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.search_animStyle);  //添加动画
        // The window fills the screen over a translucent colour background instead of wrapping its
        // content.
        dialogWindow.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogWindow.setBackgroundDrawableResource(R.color.colorTra99);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        // Both the close button and layout_root dismiss; the dialog is a local, so only these
        // listeners hold it.
        dialog.findViewById(R.id.dis_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so shares launched from the share dialogs can
        // report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_down;
    }
}
