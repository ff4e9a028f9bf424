package com.za.app.cab.wxapi;

/**
 * WeChat user info answer; no caller reads its fields.
 */
public class WXUserInfo {
}
