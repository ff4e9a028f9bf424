package com.za.app.cab.wxapi;

/**
 * WeChat OAuth token answer; no caller reads its fields.
 */
public class WXTokenModel {
}
