package com.app.cab.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.za.app.cab.business.cooperativeagency.bean.SecurityInfoBean;
import com.za.app.cab.session.AppConfig;

/**
 * Builds the object-store (OSS) client for an upload. The endpoint is the one the upload-dir
 * answer put into securityInfo; the temporary credentials come from the backend's security-token
 * service under AppConfig.baseUrl.
 */
public class OssClientFactory {
    private static final OssClientFactory INSTANCE = new OssClientFactory();

    public static OssClientFactory getInstance() {
        return INSTANCE;
    }

    public OSSClient createClient(Context context, SecurityInfoBean securityInfo) {
        OSSAuthCredentialsProvider credentials =
                new OSSAuthCredentialsProvider(AppConfig.baseUrl + "api/sys-user-service/upload/securityToken");
        return new OSSClient(context.getApplicationContext(), securityInfo.getEndpoint(), credentials);
    }
}
