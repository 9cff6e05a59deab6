/*
 * Gson target for one friend's profile, where data is a single object. DataBean adds place and
 * begin_time to the inherited person fields.
 */
package com.prirovan.qiuzhi.renmai.bean;

/**
 * One friend's profile.
 */
public class FriendDetailBena {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends GanXingQuBean.DataBean {
        private String place;
        private String begin_time;

        public String getPlace() {
            return place;
        }

        public String getBegin_time() {
            return begin_time;
        }
    }

}
