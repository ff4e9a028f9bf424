package com.app.cab.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Patterns;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.za.app.cab.business.cooperativeagency.bean.SecurityInfoBean;

/**
 * Builds the object-store (OSS) client for an upload from the upload-token answer that the caller
 * already fetched: its endpoint (which the caller may have replaced with the upload-dir answer's)
 * and its temporary (STS) credentials.
 */
public class OssClientFactory {
    private static final OssClientFactory INSTANCE = new OssClientFactory();

    public static OssClientFactory getInstance() {
        return INSTANCE;
    }

    public OSSClient createClient(Context context, SecurityInfoBean securityInfo) {
        OSSStsTokenCredentialProvider credentials = new OSSStsTokenCredentialProvider(
                securityInfo.getAccessKeyId(), securityInfo.getAccessKeySecret(), securityInfo.getSecurityToken());
        ClientConfiguration configuration = new ClientConfiguration();
        Uri endpoint = Uri.parse(securityInfo.getEndpoint());
        if (endpoint.getHost() != null && Patterns.IP_ADDRESS.matcher(endpoint.getHost()).matches()) {
            // An IP endpoint (such as the backend stand-in's 127.0.0.1:port): the SDK asks it for
            // //KEY with this Host header, which names the token's bucket as OSS's host names do.
            // Sent to the endpoint as to a proxy, the request line carries the whole URL, since
            // servers (the JDK's among them) refuse a path that starts with //.
            configuration.setIpWithHeader(securityInfo.getBucketName() + "." + endpoint.getAuthority());
            configuration.setProxyHost(endpoint.getHost());
            configuration.setProxyPort(endpoint.getPort());
        }
        return new OSSClient(context.getApplicationContext(), securityInfo.getEndpoint(), credentials, configuration);
    }
}
