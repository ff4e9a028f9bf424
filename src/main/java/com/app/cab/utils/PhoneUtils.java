package com.app.cab.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * The phone number check of the bind-phone form, with its message.
 */
public class PhoneUtils {

    /** True for a valid mobile number; otherwise shows why and returns false. */
    public static boolean validatePhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCenter("请输入手机号");
            return false;
        }
        if (!ValidateUtils.isMobileNumber(phone)) {
            ToastUtils.showCenter("请输入正确的手机号");
            return false;
        }
        return true;
    }
}
