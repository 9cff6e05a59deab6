/*
 * Declares the view, model and presenter roles for the home screen. A presenter reads each
 * request's inputs (bean, URL and JSON body) from the View and hands them to the Model with a
 * result listener. It then pushes the outcome back through setData, setBannerData or showError.
 * The list and the banner each have their own three inputs.
 */
package com.prirovan.qiuzhi.home.contract;

import com.prirovan.common.baseinternet.contract.InternetContract;

public interface HomeContract {
    interface View {
        //首页列表数据
        Object getBean();

        String getUrl();

        String getJson();

        //首页轮播图数据
        Object getBannerBean();

        String getBannerUrl();

        String getBannerJson();

        void showDialog();

        void hideDialog();

        void setData(Object oBean);

        void setBannerData(Object oBean);

        void showError(String msg);
    }

    interface Model {
        void initData(Object oBean, String url, String json, InternetContract.OnInterentListener mOnInterentListener);

        void initBannerData(Object oBean, String url, String json, InternetContract.OnInterentListener mOnInterentListener);
    }

    interface Presenter {
        void initData();

        void initBannerData();
    }

    interface OnInterentListener {
        void initSuccess(Object oBean);

        void initError(String msg);
    }
}
