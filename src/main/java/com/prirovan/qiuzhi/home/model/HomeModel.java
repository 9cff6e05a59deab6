/*
 * Both methods pass their arguments straight to one shared InternetModelImpl. A status 1 reply
 * therefore reaches the listener as a new object of oBean's class, and oBean must be non-null for
 * that to work.
 */
package com.prirovan.qiuzhi.home.model;

import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.model.InternetModelImpl;
import com.prirovan.qiuzhi.home.contract.HomeContract;

/**
 * Loads the home list and the banner as model 0 requests of InternetModelImpl.
 */
public class HomeModel implements HomeContract.Model {
    private InternetContract.Model model = new InternetModelImpl();

    @Override
    public void initData(Object oBean, String url, String json, InternetContract.OnInterentListener mOnInterentListener) {
        model.initData(oBean, url, json, 0, mOnInterentListener);
    }

    @Override
    public void initBannerData(Object oBean, String url, String json, InternetContract.OnInterentListener mOnInterentListener) {
        model.initData(oBean, url, json, 0, mOnInterentListener);
    }
}
