package com.za.app.cab.pojo.sys;

/**
 * WeChat pay order; no caller reads its fields yet.
 */
public class WxPayBean {
}
