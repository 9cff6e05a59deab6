/*
 * Callback for a row click, given the clicked view and the row's position.
 */
package com.prirovan.common.callback;

import android.view.View;

/**
 * 列表项点击监听器
 */

public interface MyItemClickListener {
    public void OnClick(View view, int position);
}
