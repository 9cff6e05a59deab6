/*
 * Declares the view, presenter and model roles for a screen that loads one record and can send an
 * add request. A single listener type reports success or failure for both calls, and each
 * operation has its own URL, JSON and bean getters on the view.
 */
package com.prirovan.qiuzhi.my.friend.contract;

public interface FriendContract {
    interface Model {
        public void initData(Object bean,String url,String json, OnInterentListener onInterentListener);
        public void addFriend(Object bean, String url, String json, OnInterentListener onInterentListener);
    }

    interface View {
        public String getUrl();
        public String getJson();
        public String getAddUrl();
        public String getAddJson();
        public Object getBean();
        public Object getAddBean();
        public void showDialog();
        public void hideDialog();
        public void setData(Object oBean);
        public void setAddData(Object oBean);
        public void showError(String msg);
    }

    interface Presenter {
        public void initData();
        public void addFriend();

    }

    interface OnInterentListener {
        public void initSuccess(Object oBean);
        public void initError(String msg);

    }
}
