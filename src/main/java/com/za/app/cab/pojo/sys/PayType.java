package com.za.app.cab.pojo.sys;

/**
 * Payment method picked on the pay screens: WeChat (wx), balance (yu) or Alipay (zfb).
 */
public enum PayType {
    wx, yu, zfb
}
