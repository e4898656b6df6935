/*
 * Shows the activity_popular layout with no presenter, bound views or data loading of its own.
 */
package com.nn.videoshop.ui.news;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nn.videoshop.R;

public class PopularActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular);
    }
}
