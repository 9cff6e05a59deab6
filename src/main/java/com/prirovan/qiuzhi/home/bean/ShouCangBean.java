package com.prirovan.qiuzhi.home.bean;

/**
 * Reply of adding a favourite; only its msg is shown.
 */
public class ShouCangBean {

    private int status;
    private String msg;
    private Object data;

}
