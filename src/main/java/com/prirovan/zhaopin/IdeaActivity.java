/*
 * Shows the feedback layout under a toolbar set up by BaseActivity. The up arrow is on, so tapping
 * it finishes this screen.
 */
package com.prirovan.zhaopin;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.BaseActivity;

/**
 * 意见反馈 (feedback) screen.
 */
public class IdeaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea);
        initToolbar((Toolbar) findViewById(R.id.toolbar), true, (TextView) findViewById(R.id.title), "意见反馈");
    }
}
