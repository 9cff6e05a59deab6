/*
 * Inflates the messages layout and binds nothing to it. The view is returned unattached so the
 * fragment manager can add it to container.
 */
package com.prirovan.qiuzhi.msg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirovan.R;

/**
 * The 消息 (messages) tab of QiuZhiActivity.
 */
public class MsgFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg, container, false);
    }
}
