package com.prirovan.qiuzhi.home.bean;

/**
 * Bean handed out for adding a favourite. That request uses model 2, so no reply is parsed into it.
 */
public class ShouCangBean {

    private int status;
    private String msg;
    private Object data;

}
