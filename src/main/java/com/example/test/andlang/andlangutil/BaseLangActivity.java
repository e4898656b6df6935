/*
 * Base screen that the other screens extend. onCreate sets the layout, binds views, adds the
 * screen to the ActivityUtil stack and then calls the subclass hooks in a fixed order. onDestroy
 * undoes the observer registration made by the presenter, closes the wait dialog and removes the
 * screen from the stack. The title bar, status bar and wait dialog helpers look up fixed view ids
 * and do nothing for views the layout lacks. The dialog helpers can be called from any thread
 * because they post their work to the UI thread.
 */
package com.example.test.andlang.andlangutil;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.example.test.andlang.util.ActivityUtil;
import com.nn.videoshop.R;

import java.util.Observer;

import butterknife.ButterKnife;

/**
 * Base screen: binds the layout, keeps the presenter, the title bar and the wait dialog.
 * Bindings are kept after onDestroy (subclasses use bound views after super.onDestroy()).
 */
public abstract class BaseLangActivity<T extends BaseLangPresenter> extends AppCompatActivity implements Observer {
    /**
     * Set by the subclass in initPresenter. It stays null until then, so code that runs earlier
     * must not use it.
     */
    protected T presenter;
    /**
     * Created lazily by initLoading and reused after that, so at most one wait dialog exists per
     * screen.
     */
    private Dialog waitDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initPresenter();

    public abstract void initData();

    /**
     * The order matters: views must be bound before initView uses them, and the presenter must
     * exist before initData loads data through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // ActivityUtil's lifecycle callback has usually added this screen already; add ignores the
        // duplicate.
        ActivityUtil.getInstance().add(this);
        initView();
        initPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter registered this screen as the model's observer. Removing it stops later
        // notifyData calls from updating a destroyed screen.
        if (presenter != null && presenter.model != null) {
            presenter.model.deleteObserver(this);
        }
        // Dismissing here means the dialog's window is not left behind when the screen goes away
        // while the dialog is showing.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        ActivityUtil.getInstance().remove(this);
    }

    protected void goBack() {
        ActivityUtil.getInstance().exit(this);
    }

    /**
     * Back presses go through goBack, so a subclass that overrides goBack also changes what the
     * back key does.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    public void initTitleBar(String title) {
        initTitleBar(true, title);
    }

    /**
     * Views missing from the layout are skipped. A null title leaves the layout's own text in
     * place.
     */
    public void initTitleBar(boolean showBack, String title) {
        LinearLayout llBack = findViewById(R.id.lang_ll_back);
        ImageView ivBack = findViewById(R.id.lang_iv_back);
        TextView tvTitle = findViewById(R.id.lang_tv_title);
        if (tvTitle != null && title != null) {
            tvTitle.setText(title);
            tvTitle.setAlpha(1.0f);
        }
        if (llBack != null) {
            if (!showBack) {
                llBack.setVisibility(View.GONE);
            } else {
                llBack.setVisibility(View.VISIBLE);
                // This assumes the layout has lang_iv_back whenever it has lang_ll_back.
                ivBack.getDrawable().setAlpha(255);
                llBack.setOnClickListener(v -> goBack());
            }
        }
    }

    public void initTitleBar(boolean showBack, String title, String rightText, View.OnClickListener listener) {
        initTitleBar(showBack, title);
        // The right-hand text view is only made visible here; without this call it keeps the
        // layout's visibility.
        TextView tvRight = findViewById(R.id.lang_tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(rightText);
            tvRight.setOnClickListener(listener);
        }
    }

    /**
     * Also called by the web pages' bridge on its own thread.
     */
    @Override
    public void setTitle(CharSequence title) {
        // runOnUiThread runs the block at once when called on the UI thread and posts it
        // otherwise, so bridge calls from other threads can touch views.
        runOnUiThread(() -> {
            super.setTitle(title);
            TextView tvTitle = findViewById(R.id.lang_tv_title);
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
        });
    }

    /**
     * Solid status bar of the given colour (type is always 1); dark icons on a light colour.
     */
    public void setStatusBar(int type, int colorResId) {
        int color = ContextCompat.getColor(this, colorResId);
        Window window = getWindow();
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // A light colour gets dark icons. For example, white (luminance 1.0) sets the flag and
            // black (0.0) clears it; 0.5 itself counts as dark.
            if (ColorUtils.calculateLuminance(color) > 0.5) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        // m_statusBar is an optional placeholder view in some layouts; it gets the same colour.
        View statusBar = findViewById(R.id.m_statusBar);
        if (statusBar != null) {
            statusBar.setBackgroundColor(color);
        }
    }

    public void initLoading() {
        // Repeated calls keep the first dialog.
        if (waitDialog != null) {
            return;
        }
        waitDialog = new Dialog(this);
        waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitDialog.setContentView(R.layout.lang_dialog_wait);
        // A transparent window background leaves only the lang_dialog_wait layout visible.
        waitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside touches do not close it; only dismissWaitDialog, onDestroy or the dialog's
        // default cancel on the back key do.
        waitDialog.setCanceledOnTouchOutside(false);
    }

    public void showWaitDialog() {
        runOnUiThread(() -> {
            // This avoids showing a new window for a screen that is already closing.
            if (isFinishing()) {
                return;
            }
            initLoading();
            if (!waitDialog.isShowing()) {
                waitDialog.show();
            }
        });
    }

    public void dismissWaitDialog() {
        runOnUiThread(() -> {
            // The null check covers a dismiss that comes before any show ever created the dialog.
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        });
    }

    /**
     * Retry hook of the no-network state.
     */
    public void refreshNet() {
    }
}
