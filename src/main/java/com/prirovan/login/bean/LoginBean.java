package com.prirovan.login.bean;

/**
 * Reply of a login: data.id is the user id, an empty data.name means the profile is not filled in yet.
 */
public class LoginBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

}
