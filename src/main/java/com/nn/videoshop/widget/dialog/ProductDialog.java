/*
 * Builds a bottom sheet for choosing a product sku and sends the choice to a Handler. Given a
 * product with a sku list, the constructor inflates the layout into a separate Dialog
 * (overdialog). It adds one clickable label per sku, shows the price or price range and the image,
 * then shows the dialog. A label click stores that sku. buy then posts the sku with the quantity,
 * while showDialog and cancelDialog show and dismiss overdialog. Each of them checks overdialog
 * for null first.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.bean.GoodSku;
import com.nn.videoshop.bean.Product;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.GlideUtil;
import com.nn.videoshop.widget.PredicateLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductDialog extends BaseProductDialog {

    @BindView(R.id.pl_skulist)
    PredicateLayout mPlSkuList;
    @BindView(R.id.iv_product_img)
    ImageView mIvProductImg;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_select_unit)
    TextView tvSelectUnit;
    @BindView(R.id.goodsAmount)
    TextView tvGoodsAmount;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.tv_sku_type)
    TextView tvSkuType;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.tv_post_policy)
    TextView tvPostPolicy;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Quantity sent as arg1 by buy; nothing here changes it from 1.
     */
    int num = 1;

    /**
     * Holds the sku labels in sku order, so index 0 matches skus.get(0).
     */
    private List<TextView> tibList;
    private Handler handler;
    private Activity context;
    private Product product;
    private List<GoodSku> skus;
    private GoodBean goodBean;
    /**
     * Currently chosen sku. It is null until a label is clicked or the only sku is preselected.
     */
    private GoodSku sku;

    /**
     * The window that is actually shown; the inflated content and the bound views belong to it.
     */
    private Dialog overdialog;

    @Override
    public void setLive() {
        // Hides the in-dialog purchase button; buy can still be called directly.
        tvOk.setVisibility(View.GONE);
    }

    public ProductDialog(Activity context, Handler handler, Product product) {
        this.product = product;
        this.handler = handler;
        this.context = context;
        // A null product or sku list leaves overdialog null and skus empty, so showDialog and
        // cancelDialog then do nothing.
        if (product != null && product.getGoodsSkus() != null) {
            this.skus = product.getGoodsSkus();
            this.goodBean = product.getGoodsDetail();
            initView();
            // the dialog is only built when there is at least one sku
            if (overdialog != null) {
                // Shows with the dialog's default window layout; the full-width bottom placement
                // is applied only in showDialog.
                overdialog.show();
            }
        } else {
            skus = new ArrayList<>();
        }
    }

    private void initView() {

        View view = View.inflate(context, R.layout.dialog_product_sku, null);
        // Binds to the inflated view rather than to a window, because overdialog does not exist
        // yet and this view later becomes its content.
        ButterKnife.bind(this, view);
        tibList = new ArrayList<>();
        //处理商品信息
        List<String> skuNames = new ArrayList<>();
        if (skus != null && skus.size() > 0) {
            double maxPrice = skus.get(0).getPrice ();
            double minPrice = skus.get(0).getPrice ();
            for(int i=0;i<skus.size();i++){

               GoodSku sku=skus.get(i);

                TextView tibInfo = new TextView(context);
                skuNames.add(sku.getSkuName());

                tibInfo.setText(sku.getSkuName());
                tibInfo.setClickable(true);
                // Each lambda captures its own sku, so a click selects that sku and updates the
                // selection label.
                tibInfo.setOnClickListener(v -> {
                    this.sku = sku;
                    tvSelectUnit.setText("已选择：" + sku.getSkuName());
                });
                tibInfo.setTextSize(13);
                tibInfo.setBackgroundResource(R.drawable.yellow_solid5_back);
                tibInfo.setTextColor(context.getResources().getColor(R.color.white));

                Resources resources = context.getResources();
                tibInfo.setPadding((int) resources.getDimension(R.dimen.dp_10),
                        (int) resources.getDimension(R.dimen.dp_5),
                        (int) resources.getDimension(R.dimen.dp_10),
                        (int) resources.getDimension(R.dimen.dp_5));

                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                tibInfo.setLayoutParams(layoutParams1);
                tibList.add(tibInfo);
                mPlSkuList.addView(tibInfo);

                if (maxPrice < sku.getPrice()) {
                    maxPrice = sku.getPrice();
                }
                if (minPrice > sku.getPrice()) {
                    minPrice = sku.getPrice();
                }
            }

            // Activity state 1 with a seckill activity shows that activity's prices; otherwise the
            // goods detail prices are used. Min and max doubles are compared exactly. For example,
            // min 10 and max 25 show ¥10~25, and min = max = 10 shows ¥10, each number formatted
            // by getDoubleFormat.
            if(goodBean.getActivityState()==1&&product.getSeckillActivity()!=null){

                if(product.getSeckillActivity().getMinPrice()!=product.getSeckillActivity().getMaxPrice()){
                    mTvProductPrice.setText("¥" + BBCUtil.getDoubleFormat(product.getSeckillActivity().getMinPrice()) + "~" + BBCUtil.getDoubleFormat(product.getSeckillActivity().getMaxPrice()));
                }else{

                    mTvProductPrice.setText("¥" + BBCUtil.getDoubleFormat(product.getSeckillActivity().getMinPrice()) );

                }

            }else{

                if(goodBean.getMinPrice()!=goodBean.getMaxPrice()){
                    mTvProductPrice.setText("¥" + BBCUtil.getDoubleFormat(goodBean.getMinPrice()) + "~" + BBCUtil.getDoubleFormat(goodBean.getMaxPrice()));
                }else{

                    mTvProductPrice.setText("¥" + BBCUtil.getDoubleFormat(goodBean.getMinPrice()));

                }

            }


            // setElevation exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.mIvProductImg.setElevation(4);
            }

            GlideUtil.displayImage(context, goodBean.getImgUrl(), mIvProductImg);
            // With a single sku, performClick runs that label's listener, so the sku is
            // preselected and buy works without a tap.
            if (tibList.size() == 1) {
                tibList.get(0).performClick();
                sku = skus.get(0);
            }
            if (sku != null) {
                tvSelectUnit.setText("已选择：" + sku.getSkuName());
            }
            tvSelectUnit.setTextColor(context.getResources().getColor(R.color.colorBlackText));
            // Takes the populated view as content, so later show calls display the labels, price
            // and image built above.
            overdialog = new Dialog(context, R.style.dialog_lhp);

            overdialog.setContentView(view);

        }
    }


    @OnClick({R.id.iv_close, R.id.tv_ok, R.id.iv_product_img})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_close:
                this.cancelDialog();
                break;

            case R.id.tv_ok:
                this.buy();

                break;

            case R.id.iv_product_img:
                break;
        }

    }

    @Override
    public void buy() {

        if (sku != null) {
            // The message carries what 2, the quantity in arg1 and the GoodSku in obj; the
            // Handler's owner decides what to do with it.
            Message msg = this.handler.obtainMessage();
            msg.what = 2;
            msg.arg1 = num;
            msg.obj = sku;
            handler.sendMessage(msg);
        } else {
            ToastUtil.show(context, "请先选择规格");
        }

    }

    @Override
    public void showDialog() {

        if (overdialog != null) {

            Window dialogWindow = overdialog.getWindow();

            // Shown before its attributes change. The window is then set to full width, wrapped
            // height and bottom gravity, with the decor padding removed so the sheet reaches both
            // screen edges.
            overdialog.show();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            int screenheiht = (int) (BBCUtil.getDisplayHeight(context) * 0.35);
            // The scroll area goes back to wrap content on each show. It is capped at 35% of the
            // display height only when there are more than 6 skus: 8 skus on a 2000 px tall
            // display give 700 px.
            scrollView.getLayoutParams().height=WindowManager.LayoutParams.WRAP_CONTENT;
            if (skus != null && skus.size() > 0 && skus.size() > 6) {
                scrollView.getLayoutParams().height = screenheiht;
            }

            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);

        }

    }

    @Override
    public void cancelDialog() {

        // Only dismisses; the chosen sku stays set, so a later showDialog keeps the same
        // selection.
        if (overdialog != null) {

            overdialog.dismiss();

        }

    }

}
