/*
 * Inflates the company overview layout. newInstance stores its two strings in the arguments Bundle
 * under param1 and param2, and the framework keeps that Bundle when it recreates the fragment.
 */
package com.prirovan.qiuzhi.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirovan.R;

/**
 * The overview tab of GongSiDetileActivity. Built through newInstance with the company id like
 * its sibling ReZhaoZhiWeiFragment.
 */
public class GongSiGaiShuFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The framework recreates fragments through this no-argument constructor. That is why data
     * travels in the arguments rather than in constructor parameters.
     */
    public GongSiGaiShuFragment() {
        // Required empty public constructor
    }

    public static GongSiGaiShuFragment newInstance(String param1, String param2) {
        GongSiGaiShuFragment fragment = new GongSiGaiShuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        return inflater.inflate(R.layout.fragment_gong_si_gai_shu, container, false);
    }
}
