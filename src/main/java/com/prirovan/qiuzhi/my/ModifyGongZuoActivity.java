/*
 * Only shows the activity_modify_gong_zuo layout; it has no listeners, requests or result handling
 * of its own.
 */
package com.prirovan.qiuzhi.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prirovan.R;

public class ModifyGongZuoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_gong_zuo);
    }
}
