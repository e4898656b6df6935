/*
 * Wires the product list screen's views into a ProductListActivity. Each required view is looked
 * up in the source hierarchy, cast to its field type and stored on the target. Five of the views
 * get click listeners: four forward to onViewClicked and the back-to-top icon forwards to backTop.
 * unbind() undoes both steps by nulling the target's fields and detaching every listener, and it
 * can only run once. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set when it is called.
 */
package com.nn.videoshop.ui.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.videoshop.R;

public class ProductListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which then uses the null as its "already cleared" marker.
     */
    private ProductListActivity target;

    /**
     * These keep each view that got a click listener so unbind() can detach it; llPriceView has
     * no target field, so this is its only reference.
     */
    private View tvHotSaleView;
    private View tvProfitView;
    private View tvUpNewView;
    private View ivBackToTopView;
    private View llPriceView;
    @UiThread
    public ProductListActivity_ViewBinding(ProductListActivity target) {
        // Searches the whole window, so the layout must already be inflated into it or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, so the layout and the
        // activity's fields must stay in step; the one view serves both as field and as click
        // source.
        view = Utils.findRequiredView(source, R.id.tv_hot_sale, "field 'tvHotSale' and method 'onViewClicked'");
        target.tvHotSale = Utils.castView(view, R.id.tv_hot_sale, "field 'tvHotSale'", TextView.class);
        tvHotSaleView = view;
        // The clicked view is passed through, so onViewClicked, which is shared by four views, can
        // branch on which one fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
         view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'onViewClicked'");
        target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        tvProfitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
         view = Utils.findRequiredView(source, R.id.tv_up_new, "field 'tvUpNew' and method 'onViewClicked'");
        target.tvUpNew = Utils.castView(view, R.id.tv_up_new, "field 'tvUpNew'", TextView.class);
        tvUpNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only become fields and get no listener, so unbind() has nothing to detach
        // for them.
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
        target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
        target.rvHomeOrder = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvHomeOrder'", RecyclerView.class);
        // The id is iv_back_to_top while the field is ivBackTop; only the id has to match the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'backTop'");
        target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
        ivBackToTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other handlers, backTop takes no view argument.
                target.backTop();
            }
        });
        target.ivArrowDownUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down_up, "field 'ivArrowDownUp'", ImageView.class);
        // ll_price is looked up only to hang a listener on it; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
        llPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListActivity target = this.target;
        // A second call fails loudly because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields on the activity sees null.
        target.tvHotSale = null;
        target.tvProfit = null;
        target.tvUpNew = null;
        target.tvOrderPrice = null;
        target.ivArrowUp = null;
        target.ivArrowDown = null;
        target.rvHomeOrder = null;
        target.ivBackTop = null;
        target.ivArrowDownUp = null;

        // Listeners are removed through the saved views because the target's fields are already
        // null, and ll_price never had one.
        tvHotSaleView.setOnClickListener(null);
        tvHotSaleView = null;
        tvProfitView.setOnClickListener(null);
        tvProfitView = null;
        tvUpNewView.setOnClickListener(null);
        tvUpNewView = null;
        ivBackToTopView.setOnClickListener(null);
        ivBackToTopView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;
    }
}
