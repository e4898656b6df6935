// Stand-in for the Qiyu customer-service SDK: its chat screen, built in code. Shows the title, the
// visitor, the product card and the messages typed here; nothing is sent anywhere (not served by the registry).
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ServiceMessageActivity extends Activity {

    static final String EXTRA_TITLE = "title";

    private LinearLayout messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UICustomization ui = Unicorn.options == null ? null : Unicorn.options.uiCustomization;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = text(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextSize(18);
        root.addView(title);
        LinearLayout visitor = new LinearLayout(this);
        if (ui != null) {
            // avatarShape is never read, so the avatar keeps the plain square ImageView whatever
            // that setting says, while the SDK's chat screen applies it.
            visitor.addView(image(ui.rightAvatar, 40));
        }
        if (Unicorn.userInfo != null) {
            visitor.addView(text(Unicorn.userInfo.userId + " " + Unicorn.userInfo.data));
        }
        root.addView(visitor);
        TextView tips = text("正在为您接入客服");
        if (ui != null) {
            tips.setTextColor(ui.tipsTextColor);
            tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, ui.tipsTextSize);
        }
        root.addView(tips);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        ProductDetail product = Unicorn.source == null ? null : Unicorn.source.productDetail;
        if (product != null) {
            String card = product.getTitle() + " " + product.getNote();
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(image(product.getPicture(), 60));
            row.addView(text(card), new LinearLayout.LayoutParams(0, -2, 1));
            if (product.isSendByUser()) {
                Button send = new Button(this);
                send.setText("发送");
                send.setOnClickListener(v -> addMessage(card));
                row.addView(send);
            }
            root.addView(row);
            if (product.isAlwaysSend()) {
                addMessage(card);
            }
        }
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (input.length() > 0) {
                addMessage(input.getText().toString());
                input.setText("");
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
    }

    private void addMessage(String message) {
        TextView view = text(message);
        view.setGravity(Gravity.END);
        messages.addView(view, new LinearLayout.LayoutParams(-1, -2));
    }

    private TextView text(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(16, 8, 16, 8);
        return view;
    }

    /** An image of size dp, filled through the app's image loader when both are there. */
    private ImageView image(String uri, int dp) {
        ImageView view = new ImageView(this);
        int px = (int) (dp * getResources().getDisplayMetrics().density);
        view.setLayoutParams(new LinearLayout.LayoutParams(px, px));
        if (Unicorn.imageLoader != null && !TextUtils.isEmpty(uri)) {
            Unicorn.imageLoader.loadImage(uri, px, px, view::setImageBitmap);
        }
        return view;
    }
}
