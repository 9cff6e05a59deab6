package com.prirovan.rongyun;

/**
 * Reply of the IM token request; data.token is handed to RongIM.connect.
 */
public class TokenBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }

}
