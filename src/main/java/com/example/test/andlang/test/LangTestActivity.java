/*
 * Debug screen built in code. It has a state line, one button per host tag and one button per type
 * from 0 to 2. Each button writes its value to MMKVUtil and refreshes the state line, so the
 * stored values are visible at once.
 */
package com.example.test.andlang.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.MMKVUtil;

/**
 * Debug screen: picks the server environment (MMKV "TEST_HOST_TAG") and the mini-program type
 * (MMKV "MIN_MiniprogramType_TAG") that the splash screen reads at the next start.
 */
public class LangTestActivity extends Activity {
    /**
     * Each entry is written as-is under TEST_HOST_TAG and also serves as the button label.
     */
    private static final String[] HOST_TAGS = {"SplashActivity_debug", "SplashActivity_prere",
            "SplashActivity_local", "SplashActivity_userlocal", "SplashActivity_press"};
    private TextView tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tvState = new TextView(this);
        root.addView(tvState);
        // Each lambda captures its own tag, because the enhanced for loop gives every iteration a
        // fresh variable.
        for (String tag : HOST_TAGS) {
            Button button = new Button(this);
            button.setText(tag);
            button.setOnClickListener(v -> {
                MMKVUtil.putString("TEST_HOST_TAG", tag);
                showState();
            });
            root.addView(button);
        }
        for (int type = 0; type <= 2; type++) {
            // The copy is needed because the loop counter changes and a lambda can only capture an
            // effectively final value.
            final int minType = type;
            Button button = new Button(this);
            button.setText("MiniprogramType " + type);
            button.setOnClickListener(v -> {
                MMKVUtil.putInt("MIN_MiniprogramType_TAG", minType);
                showState();
            });
            root.addView(button);
        }
        setContentView(root);
        showState();
    }

    /**
     * Before any choice is made, the host shows an empty string and the type shows -1, the
     * defaults MMKVUtil returns for missing keys.
     */
    private void showState() {
        tvState.setText("TEST_HOST_TAG: " + MMKVUtil.getString("TEST_HOST_TAG")
                + "\nMIN_MiniprogramType_TAG: " + MMKVUtil.getInt("MIN_MiniprogramType_TAG")
                + "\n(restart the app to apply)");
    }
}
