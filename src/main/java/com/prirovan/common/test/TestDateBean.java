package com.prirovan.common.test;

/**
 * Row type of TestAdapter, which reads nothing from it.
 */
public class TestDateBean {
}
