/*
 * Shows one product's detail page and lets the user browse its media, read and act on its reviews,
 * share it and buy it. Requests go out through the presenter, and each result comes back in
 * update() under a string key, whose branch reads the data from presenter.model and fills the
 * views. The product must have loaded before the banner is built or the buy dialog can open,
 * because both read the product field set in the getProductInfo branch. The like and report
 * listeners store the tapped review in mCurrentPjBean before acting, and the likeEvaluate result
 * and the report screen later read it from there. Choosing a size in the buy dialog sends a
 * message to the handler, which opens settlement with that single sku.
 */
package com.nn.videoshop.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.ActivityUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.PingjiaAdapter;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.bean.GoodSku;
import com.nn.videoshop.bean.ImgsBean;
import com.nn.videoshop.bean.Product;
import com.nn.videoshop.bean.ShareBean;
import com.nn.videoshop.bean.mine.PosterBean;
import com.nn.videoshop.bean.order.EvaluateBean;
import com.nn.videoshop.bean.order.EvaluateTagBean;
import com.nn.videoshop.bean.order.PingjiaBean;
import com.nn.videoshop.model.ProductModel;
import com.nn.videoshop.presenter.ProductPresenter;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.ui.settle.SettlementActivity;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.NNUtil;
import com.nn.videoshop.util.http.BBCHttpUtil;
import com.nn.videoshop.widget.MyItemDecoration;
import com.nn.videoshop.widget.PredicateLayout;
import com.nn.videoshop.widget.banner.ProductSimpleImageBanner;
import com.nn.videoshop.widget.dialog.BaseProductDialog;
import com.nn.videoshop.widget.dialog.CommonShareDialog;
import com.nn.videoshop.widget.dialog.ProductDialog;
import com.nn.videoshop.widget.pjview.PjPlLayoutI;
import com.nn.videoshop.widget.pjview.PjViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 商品详情
 *
 */
public class ProductInfoActivity extends BaseLangActivity<ProductPresenter> {
    /**
     * Set in onPageScrolled by how far the pager has moved past the second-to-last banner page,
     * and cleared once the pager settles there.
     */
    private boolean canJump;//是否可以跳转
    /**
     * False only while the pager is scrolling from index list.size() - 2, the last real banner
     * page; onPageScrollStateChanged snaps back only in that case.
     */
    private boolean canLeft;//是否可以向左滑动
    /**
     * Set true by checkVideo and checkPicture and reset to false by every onPageScrolled call; a
     * true value stops the snap-back in onPageScrollStateChanged.
     */
    private boolean clickVideo;//点击控制-视频
    /**
     * Last page index passed to onPageSelected, compared against list.size() - 2 when the scroll
     * state changes.
     */
    private int currentP;//当前位置

    @BindView(R.id.ll_banner_switch)
    LinearLayout ll_banner_switch;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.tv_banner_index)
    TextView tvIndex;
    @BindView(R.id.tv_banner_length)
    TextView tvLength;
    @BindView(R.id.rl_details)
    RelativeLayout rl_details;
    @BindView(R.id.sib)
    ProductSimpleImageBanner sibSimpleUsage;

    @BindView(R.id.ll_twxq_images)
    LinearLayout ll_twxq_images;
    @BindView(R.id.tv_seq_num)
    TextView tv_seq_num;
    @BindView(R.id.iv_req_num)
    ImageView iv_req_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @BindView(R.id.ll_sucai)
    LinearLayout ll_pingjia;//评价
    @BindView(R.id.rv_pingjia)
    RecyclerView rv_pingjia;//评论列表
    @BindView(R.id.tv_sucai_num)
    TextView tv_sucai_num;//评论数量
    @BindView(R.id.rl_evaluate_info)
    LinearLayout rl_evaluate_info;
    @BindView(R.id.tv_sell_count)
    TextView tv_sell_count;//销售量
    @BindView(R.id.ll_look_more_sucai)
    LinearLayout ll_look_more_sucai;
    @BindView(R.id.pl_pjtaglist)
    PredicateLayout pl_pjtaglist;
    /**
     * Review tag filter for getFirstThreeEvaluate; 0 means no tag and is also the value before any
     * tag is tapped.
     */
    private long mTagId;

    /**
     * Banner source: the real banner items, capped at 5 or 6, followed by one empty ImgsBean, so
     * index size - 2 is always the last real page.
     */
    private List<ImgsBean> list = new ArrayList<>();

    @BindView(R.id.tv_buy)
    TextView tv_buy;//购买

    @BindView(R.id.sv_main)
    NestedScrollView svMain;

    /**
     * Rebuilt on each buy message and holds exactly one sku, the one the dialog sent.
     */
    private ArrayList<GoodSku> buySkuList;
    GoodBean goodBean;
    Product product;

    private BaseProductDialog productDialog;

    private boolean hasVideo;
    /**
     * Read from the intent with a default of 1 and forwarded unchanged to settlement.
     */
    private int takeType;
    private Bitmap QrBitmap;
    private PosterBean poster = new PosterBean();

    private Activity activity;
    private boolean isScrolling;
    private String goodsId;

    CommonShareDialog commonShareDialog;

    @BindView(R.id.rl_customer_service)
    RelativeLayout rl_customer_service;//联系客服
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_info;
    }

    @Override
    public void initView() {
        initTitleBar(true, "商品详情");
        activity = ProductInfoActivity.this;

        // May be null when the caller sets no "goodsId" extra; it is passed as is to every product
        // and review request.
        goodsId = getIntent().getStringExtra("goodsId");
        takeType = getIntent().getIntExtra("takeType", 1);

        // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
        svMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isScrolling = false;
                return false;
            }
        });

        // Opens the full review list for this product, passing goodsId on to it.
        ll_look_more_sucai.setOnClickListener(v -> {
            Intent mIntent = new Intent(activity, GoodpjListActivity.class);
            mIntent.putExtra("goodsId", goodsId);
            activity.startActivity(mIntent);
        });

        rv_pingjia.setLayoutManager ( new LinearLayoutManager ( this ) );
        // Spacing values are converted from dimension resources: 0 and 15dp.
        rv_pingjia.addItemDecoration (new MyItemDecoration(this,BBCUtil.dipToPixel ( R.dimen.dp_0 ), BBCUtil.dipToPixel ( R.dimen.dp_15 ) ));
    }

    @Override
    public void initPresenter() {
        presenter = new ProductPresenter(this, ProductModel.class);
    }


    /**
     * The review requests here run again from onResume.
     */
    @Override
    public void initData() {
        //获取商品信息
        presenter.getProductInfo(goodsId);
        //初始化评价
        initPingJia();
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("getProductInfo".equals(arg)) {
            // Without both the product and its goods detail nothing is drawn, and the banner is
            // not built either.
            if (presenter.model.getProduct()==null || presenter.model.getProduct().getGoodsDetail()==null ){
                return;
            }
            product = presenter.model.getProduct();

            tv_seq_num.setText(product.getSeqNum()+"");
            // Ranks 1 to 3 get a badge image; any other rank hides the badge but still shows the
            // number above.
            switch (product.getSeqNum()){
                case 1:
                    iv_req_num.setImageResource(R.mipmap.number_one_gold);
                    iv_req_num.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    iv_req_num.setImageResource(R.mipmap.number_two);
                    iv_req_num.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    iv_req_num.setImageResource(R.mipmap.number_three);
                    iv_req_num.setVisibility(View.VISIBLE);
                    break;
                default:
                    iv_req_num.setVisibility(View.GONE);
                    break;
            }

            goodBean = product.getGoodsDetail();
            // Both prices go through BBCUtil.getDoubleFormat; the market price gets a yuan sign
            // and a strike-through, so it reads as the old price.
            tv_price.setText(BBCUtil.getDoubleFormat(Double.valueOf(goodBean.getAppPrice())));
            tv_product_price.setText("¥"+ BBCUtil.getDoubleFormat(Double.valueOf(goodBean.getMarketPrice().doubleValue())));
            tv_product_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_product_price.getPaint().setAntiAlias(true);//抗锯齿

            tv_sell_count.setText("已售"+goodBean.getBrandGoodsNum()+"件");
            tv_product_name.setText(goodBean.getDescription());
            // The detail image section is hidden entirely when the product has no detail images.
            if (product.getDetailImgs()==null || product.getDetailImgs().size()<=0){
                ll_twxq_images.setVisibility(View.GONE);
                rl_details.setVisibility(View.GONE);
            }else {
                ll_twxq_images.setVisibility(View.VISIBLE);
                rl_details.setVisibility(View.VISIBLE);
                List<ImageView> images = BBCUtil.addImages(this,product.getDetailImgs(),ll_twxq_images);
                if (images.size()>0){
                    for (ImageView imageView:images){
                        // Returning false leaves the long press unconsumed, so it has no effect of
                        // its own.
                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                return false;
                            }
                        });
                    }
                }
            }

            // Runs only after product is set above, because initBanner reads it.
            initBanner();
        }else if ("getEvaluateCount".equals(arg)){
            EvaluateBean evaluateBean=presenter.model.getEvaluateBean();
            if(evaluateBean==null){
                ll_pingjia.setVisibility(View.GONE);
                rl_evaluate_info.setVisibility(View.GONE);
                return;
            }
            // Two or more reviews show the full header with count and "more" link; zero hides both
            // sections. Any other value, for example 1, takes the last branch, which shows the
            // same views as the first.
            if (evaluateBean.getAll() >= 2){
                ll_pingjia.setVisibility(View.VISIBLE);
                rl_evaluate_info.setVisibility(View.VISIBLE);
                String count=BBCUtil.countFormat( evaluateBean.getAll());
                tv_sucai_num.setText("("+count+")");
                tv_sucai_num.setVisibility(View.VISIBLE);
                ll_look_more_sucai.setVisibility(View.VISIBLE);
            }else if(evaluateBean.getAll()==0){
                ll_pingjia.setVisibility(View.GONE);
                rl_evaluate_info.setVisibility(View.GONE);
            }else{

                String count=BBCUtil.countFormat( evaluateBean.getAll());
                tv_sucai_num.setText("("+count+")");

                tv_sucai_num.setVisibility(View.VISIBLE);
                rl_evaluate_info.setVisibility(View.VISIBLE);
                ll_pingjia.setVisibility(View.VISIBLE);
                ll_look_more_sucai.setVisibility(View.VISIBLE);
            }


        }else if ("getEvaluateTag".equals(arg)){
            //评价标签的点击
            final List<EvaluateTagBean> tagList = ((ProductModel)presenter.model).getEvaluateTagBeanList();
            if(tagList!=null && tagList.size()>0){
                pl_pjtaglist.setVisibility(View.VISIBLE);
                // Names are copied in tagList order, so the index ck given back by the tag layout
                // maps directly to tagList.
                List<String> tagbeanList=new ArrayList<String>();
                for(int i=0;i<tagList.size();i++){
                    tagbeanList.add(tagList.get(i).getName());
                }
                PjViewUtil pjViewUtil=new PjViewUtil(this);
                pjViewUtil.pjLayoutView(pl_pjtaglist, tagbeanList, false, new PjPlLayoutI() {
                    @Override
                    public void setClickPostion(int ck) {
                        // ck of -1 clears the filter (mTagId 0); either way the first reviews are
                        // fetched again with the new filter.
                        if(ck==-1){
                            mTagId = 0;
                        }else{
                            mTagId = tagList.get(ck).getId();
                        }
                        presenter.getFirstThreeEvaluate(goodsId, mTagId);
                    }

                    @Override
                    public void setClickListPostion(List<String> postions) {

                    }
                });
            }else{
                pl_pjtaglist.setVisibility(View.INVISIBLE);
            }

        } else if ("getFirstThreeEvaluate".equals(arg)){
            // A new list and adapter are built on every result, so an empty or null result leaves
            // an empty list instead of the old rows.
            List<PingjiaBean> list = new ArrayList<>();
            //初始化评价列表
            List<PingjiaBean> beanList=((ProductModel)presenter.model).getEvaluateBeanList();

            if (beanList!=null && beanList.size()>0){
                list.addAll(beanList);
            }

            pjAdapter = new PingjiaAdapter(R.layout.recycle_pingjia_item,
                    list, this, onLikeClickListener, onReportClickListener, onShareClickListener);
            rv_pingjia.setAdapter(pjAdapter);

        }else if ("likeEvaluate".equals(arg)){
            //点赞
            int num=mCurrentPjBean.getLikeNum();
            if(mCurrentPjBean.isIfLike()==true){
                if(num>0){
                    mCurrentPjBean.setLikeNum(num-1);
                }
            }else{
                mCurrentPjBean.setLikeNum(num+1);
            }
            mCurrentPjBean.setIfLike(!mCurrentPjBean.isIfLike());
            pjAdapter.notifyItemChanged(mCurrentPjBean.getPosition(), mCurrentPjBean);

        }else if ("reqShareAdvList".equals(arg)){
            //分享
            poster=((ProductPresenter)presenter).model.getPosterBean();
            ShareBean shareBean=new ShareBean();
            shareBean.setTitle(Constants.shareTitle);
            shareBean.setDes(Constants.shareContent);
            shareBean.setLinkUrl(poster.getAppsharelink());
            commonShareDialog = new CommonShareDialog(this, shareBean);
        }

    }

    /**
     * Set by the like and report listeners just before they act; the likeEvaluate branch and the
     * report button read it.
     */
    private PingjiaBean mCurrentPjBean;//当前归属的评价目标Bean


    /**
     * Starts two separate requests whose results arrive as getFirstThreeEvaluate and
     * getEvaluateCount in update(), in whatever order they finish.
     */
    public void initPingJia() {
        //评价列表默认加载
        presenter.getFirstThreeEvaluate(goodsId, mTagId);
        //评价数据量查询
        presenter.getEvaluateCount(goodsId);
    }

    private PingjiaAdapter pjAdapter;

    private PingjiaAdapter.OnLikeClickListener onLikeClickListener = new PingjiaAdapter.OnLikeClickListener() {
        @Override
        public void onLick(PingjiaBean pingjiaBean) {
            // Without a login the user is sent to LoginActivity and no like request is made.
            if (BBCUtil.isLogin()){
                mCurrentPjBean = pingjiaBean;
                presenter.likeEvaluate(pingjiaBean.getId());
            }else {
                Intent intent=new Intent(ProductInfoActivity.this, LoginActivity.class);
                startActivity(intent);
                return;
            }


        }
    };

    /**
     * Created on the first report tap and reused afterwards, keeping the content view inflated
     * that first time.
     */
    private PopupWindow popupWindow;

    private PingjiaAdapter.OnReportClickListener onReportClickListener = new PingjiaAdapter.OnReportClickListener() {
        @Override
        public void onReport(PingjiaBean pingjiaBean) {
            //举报
            if (!BBCUtil.isLogin()){
                Intent intent=new Intent(ProductInfoActivity.this,LoginActivity.class);
                startActivity(intent);
                return;
            }
            mCurrentPjBean = pingjiaBean;
            View popView = getLayoutInflater().inflate(R.layout.popup_report, null);
            if (null == popupWindow) {
                popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                popupWindow.setOutsideTouchable(true);
                // On any dismissal the window's alpha goes back to 1 and the dim flag is cleared,
                // undoing the dimming set when the popup was shown.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
            // A second tap while the popup is showing closes it; otherwise it opens at the bottom
            // and the window behind is dimmed to alpha 0.3.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(getWindow().getDecorView(),
                        Gravity.BOTTOM, 0, 0);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
            // The buttons are looked up in the popup's own content view and their listeners are
            // set again on every report tap.
            TextView cancelTv = popupWindow.getContentView().findViewById(R.id.tv_cancel);
            TextView reportTv = popupWindow.getContentView().findViewById(R.id.tv_report);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(popupWindow!=null&&popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                }
            });
            reportTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mCurrentPjBean is read when the button is tapped, so the report goes to the
                    // review most recently tapped.
                    Intent intent=new Intent(ProductInfoActivity.this,PjjbActivity.class);
                    intent.putExtra("commentId",mCurrentPjBean.getId());
                    ActivityUtil.getInstance().start(ProductInfoActivity.this,intent);
                    //举报
                    if(popupWindow!=null&&popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                }
            });

        }
    };

    private PingjiaAdapter.OnShareClickListener onShareClickListener = new PingjiaAdapter.OnShareClickListener() {
        @Override
        public void onShare(PingjiaBean pingjiaBean) {
            //分享
            Map<String,Object> params = new HashMap<>();
            // Asks the share endpoint for this review's share data; on success the returned JSON
            // is parsed into a ShareBean and a share dialog is built with the extra true flag.
            // Error, fail and empty results are ignored.
            params.put("type", "22");
            params.put("dataId", pingjiaBean.getId());

            BBCHttpUtil.postHttp(ProductInfoActivity.this, "/yxrweb/core/share/detail", params, String.class, new LangHttpInterface<String>() {
                @Override
                public void success(String data) {
                    ShareBean shareBean = new ShareBean();
                    shareBean = JSONObject.parseObject(data, ShareBean.class);

                    commonShareDialog = new CommonShareDialog(ProductInfoActivity.this,shareBean,true);
                }

                @Override
                public void error() {

                }

                @Override
                public void fail() {

                }

                @Override
                public void empty() {

                }
            });
        }
    };

    @Override
    protected void onResume() {
        // Reloads the review list and count each time the activity comes to the front, such as
        // after returning from login or the report screen.
        super.onResume();
        initPingJia();
    }

    @OnClick({R.id.rl_share, R.id.tv_picture, R.id.tv_video, R.id.tv_buy,R.id.rl_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_share:
                presenter.reqShareAdvList();
                break;
            case R.id.rl_customer_service:
                NNUtil.openCustomerServiceProductDetail ( activity, null );
                break;
            // Page 1 is the first picture when a video takes page 0.
            case R.id.tv_picture:
                checkPicture();
                sibSimpleUsage.getViewPager().setCurrentItem(1);
                break;
            case R.id.tv_video:
                checkVideo();
                sibSimpleUsage.getViewPager().setCurrentItem(0);
                break;
            case R.id.tv_buy:
                // Buying requires a login; the dialog opens only for a logged-in user.
                if (!BBCUtil.isLogin()){
                    Intent intent=new Intent(activity, LoginActivity.class);
                    ActivityUtil.getInstance().start(activity,intent);
                    return;
                }
                showProductDialog();

                break;
            default:
                break;
        }
    }


    @OnClick(R.id.ll_look_more_sucai)
    public void clickLookmorePingLun(){
        // Starts the review list without a goodsId extra.
        Intent intent=new Intent(ProductInfoActivity.this,GoodpjListActivity.class);
        ActivityUtil.getInstance().start(this,intent);
    }

    private void initBanner() {
        // 375 / 375 makes the height equal the width, so the banner is square: a width of 1080
        // gives a height of 1080.
        int width = BBCUtil.getDisplayWidth(activity);
        int height = width * 375 / 375;

        // With no banner images, the first video item, if any, becomes the only banner entry. The
        // null list is replaced first so the insert cannot fail.
        if (presenter.model.getProduct ().getBannerImgs ()==null || presenter.model.getProduct ().getBannerImgs ().size()==0 ) {
            ll_indicator.setVisibility( View.GONE );
            ll_banner_switch.setVisibility(View.GONE);
            hasVideo=false;

            if (presenter.model.getProduct ().getBannerImgs ()==null  ){
                presenter.model.getProduct ().setBannerImgs (new ArrayList<> ());
            }
            if ( presenter.model.getProduct ().getVideoImgs ()!=null  && presenter.model.getProduct ().getVideoImgs ().size() > 0) {
                presenter.model.getProduct ().getBannerImgs ().add( 0, presenter.model.getProduct ().getVideoImgs ().get( 0 ) );
            }

        }else {
            // With images and a video, the video is put at index 0 of the model's banner list, and
            // the switch replaces the page indicator.
            if ( presenter.model.getProduct ().getVideoImgs ()!=null  && presenter.model.getProduct ().getVideoImgs ().size() > 0) {

                ll_banner_switch.setVisibility(View.VISIBLE);
                ll_indicator.setVisibility( View.GONE );

                hasVideo=true;

                presenter.model.getProduct ().getBannerImgs ().add( 0, presenter.model.getProduct ().getVideoImgs ().get( 0 ) );
            }else{
                ll_indicator.setVisibility( View.VISIBLE );
                hasVideo=false;

                ll_banner_switch.setVisibility(View.GONE);

            }
        }


        // product is the object returned by presenter.model.getProduct(), so the video inserted
        // above is included here.
        if (product.getBannerImgs ()!=null && product.getBannerImgs ().size ()>0) {
            //设置是否显示点点
            sibSimpleUsage.setIndicatorShow(false);
            sibSimpleUsage.setIndicatorSelectColor(activity.getResources().getColor(R.color.colorRedMain));
            sibSimpleUsage.setIndicatorUnselectColor(activity.getResources().getColor(R.color.colorBlackText2));
            sibSimpleUsage.setAutoScrollEnable(false);
            sibSimpleUsage.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                    clickVideo = false;
                    //向right滑动到最后一个位置
                    if (i == list.size() - 2) {
                        if (positionOffset > 0.25) {
                            canJump = true;
                        } else if (positionOffset > 0 && positionOffset <= 0.25) {
                            canJump = false;
                        }
                        canLeft = false;
                    } else {
                        canLeft = true;
                    }
                }

                @Override
                public void onPageSelected(int i) {
                    currentP = i;
                    // Leaving page 0 pauses the banner, and with a video page 0 is where the video
                    // sits.
                    if (i != 0) {
                        sibSimpleUsage.pause();
                    }
                    if (hasVideo) {
                        ll_banner_switch.setVisibility( View.VISIBLE );
                        // With a video the picture number equals the page index, since the video
                        // holds index 0; without one it is index + 1. Page 2 shows "2" with a
                        // video and "3" without.
                        if (i == 0) {
                            checkVideo();
                            ll_indicator.setVisibility( View.GONE );
                        } else {
                            checkPicture();
                            ll_indicator.setVisibility( View.VISIBLE );
                            tvIndex.setText( i + "" );
                        }
                    } else {
                        ll_banner_switch.setVisibility( View.GONE );
                        tvIndex.setText( (i + 1) + "" );
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // State 2 is the pager's settling state. When it settles after a drag from the
                    // last real page, and no tab was clicked, the pager is sent back to size - 2,
                    // so the empty final page never stays selected. The post runs that after the
                    // current callback returns.
                    if (currentP == list.size() - 2 && !canLeft) {
                        if (i == 2) {
                            if (!clickVideo) {
                                new Handler().post( new Runnable() {
                                    @Override
                                    public void run() {
                                        sibSimpleUsage.getViewPager().setCurrentItem( list.size() - 2 );
                                    }
                                } );

                            }
                            canJump = false;
                        }
                    }
                }
            } );

            RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(width, height);
            sibSimpleUsage.setLayoutParams(rl_params);

            if (product.getBannerImgs ()!=null && product.getBannerImgs ().size ()>0){

                list.clear ();

                // && binds before ||, so this is (hasVideo && size > 6) || size > 5. Example: no
                // video and 8 images copies the first 5; video plus 6 images (size 7) copies the
                // video and 5 images; in both cases tvLength shows "5".
                if (hasVideo&&product.getBannerImgs ().size ()>6||product.getBannerImgs ().size ()>5){
                    tvLength.setText( "5" );
                    int vv=6;
                    if (!hasVideo){
                        vv=5;
                    }
                    for ( int i = 0; i < vv; i++) {
                        list.add ( product.getBannerImgs ().get ( i ) );
                    }
                    list.add ( new ImgsBean() );
                    sibSimpleUsage.setSource ( list ).startScroll();
                }else {

                    // The total excludes the video entry: a video plus 3 images (size 4) shows
                    // "3".
                    if(hasVideo){
                        tvLength.setText(presenter.model.getProduct ().getBannerImgs().size()-1+"");

                    }else{
                        tvLength.setText(presenter.model.getProduct ().getBannerImgs().size()+"");

                    }
                    list.addAll ( product.getBannerImgs () );
                    // The empty ImgsBean added in both branches is the extra final page the scroll
                    // listeners test with list.size() - 2.
                    list.add ( new ImgsBean() );
                    sibSimpleUsage.setSource ( list ).startScroll();

                }
            }
        }

    }

    /**
     * 选择视频
     */
    private void checkVideo() {
        // Highlights the video tab and sets clickVideo; the clicks and onPageSelected both call
        // it.
        clickVideo = true;
        tvVideo.setTextColor(getResources().getColor(R.color.colorWhite));
        tvPicture.setTextColor(getResources().getColor(R.color.colorBlackText));
        tvVideo.setBackgroundResource(R.drawable.bg_rect_red_11dp);
        tvPicture.setBackgroundResource(R.drawable.bg_rect_white_red_stroke_11dp);
    }


    /**
     * 选择图片
     */
    private void checkPicture() {
        // Same as checkVideo with the colours swapped; it also sets clickVideo.
        clickVideo = true;
        tvPicture.setTextColor(getResources().getColor(R.color.colorWhite));
        tvVideo.setTextColor(getResources().getColor(R.color.colorBlackText));
        tvPicture.setBackgroundResource(R.drawable.bg_rect_red_11dp);
        tvVideo.setBackgroundResource(R.drawable.bg_rect_white_red_stroke_11dp);
    }

    /**
     * 显示购买dialog
     */
    private void showProductDialog() {
        // Does nothing until the product has loaded. The dialog is built once, with this product
        // and the handler, and then reused.
        if (this.product==null)return;
        if (productDialog==null){
            productDialog = new ProductDialog(this,handler,this.product);
            productDialog.showDialog ();
        }else {
            productDialog.showDialog ();
        }
    }

    /**
     * Created on the main thread, so messages from the dialog run on the UI thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Message 2 carries the chosen GoodSku in obj and the quantity in arg1.
            if (msg.what == 2) {
                buySkuList = new ArrayList<>();
                GoodSku goodSku = (GoodSku) msg.obj;
                buySkuList.add(goodSku);

                Intent intent = new Intent(ProductInfoActivity.this, SettlementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("skuList", buySkuList);
                // goodBean is set once the product has loaded, which is required before the dialog
                // can send this message.
                bundle.putInt("productType", goodBean.getType());
                bundle.putInt("takeType", takeType);
                // The quantity is set on the sku already placed in the bundle, before the intent
                // is started.
                goodSku.setNum(msg.arg1);
                intent.putExtras(bundle);
                ActivityUtil.getInstance().start(ProductInfoActivity.this, intent);
                productDialog.cancelDialog();
            }
        }
    };


}
