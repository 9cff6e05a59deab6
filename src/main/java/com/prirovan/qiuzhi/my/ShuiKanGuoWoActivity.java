/*
 * Sets the who-viewed-me layout and its toolbar through BaseActivity with the up arrow on, so
 * tapping the arrow finishes the screen.
 */
package com.prirovan.qiuzhi.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.BaseActivity;

/**
 * 谁看过我 (who viewed me) screen.
 */
public class ShuiKanGuoWoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shui_kan_guo_wo);
        initToolbar((Toolbar) findViewById(R.id.toolbar), true, (TextView) findViewById(R.id.title), "谁看过我");
    }
}
