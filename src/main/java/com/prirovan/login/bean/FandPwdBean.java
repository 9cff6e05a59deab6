package com.prirovan.login.bean;

/**
 * Reply of the password reset; its msg is shown.
 */
public class FandPwdBean {

    private int status;
    private String msg;
    private Object data;

    public String getMsg() {
        return msg;
    }

}
