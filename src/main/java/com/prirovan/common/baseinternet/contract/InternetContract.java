/*
 * Defines the three roles in a request. The View supplies the address, JSON body and result bean,
 * and shows progress and results. The Presenter starts the request, and the Model performs it and
 * answers through OnInterentListener.
 */
package com.prirovan.common.baseinternet.contract;

public class InternetContract {
    public interface Model {
        void initData(Object bean, String url, String datajson, int model, OnInterentListener onInterentListener);
        void getVerifi(String url, String datajson, OnInterentListener onInterentListener);

    }

    public interface View {
        String getUrl();
        String getJson();
        Object getBean();
        void hideDialog();
        void showDialog();
        void setData(Object oBean);
        void showError(String msg);

    }

    public interface Presenter {
        void initData(int model);
        void getVerifi();

    }

    public interface OnInterentListener {
        void initSuccess(Object oBean);
        void initError(String msg);
    }

}
