package com.prirovan.login.bean;

/**
 * Reply of register and of the SMS code request; only its msg is shown.
 */
public class RegisterBean {

    private int status;
    private String msg;
    private Object data;

}
