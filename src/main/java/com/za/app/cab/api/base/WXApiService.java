/*
 * Retrofit declarations for two WeChat calls: exchanging an authorization code for an access
 * token, and fetching user info with that token and an openid.
 */
package com.za.app.cab.api.base;

import com.za.app.cab.wxapi.WXTokenModel;
import com.za.app.cab.wxapi.WXUserInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WXApiService {

    @GET("/sns/oauth2/access_token")
    Observable<WXTokenModel> getWXToken(@Query("appid")String appId, @Query("secret")String secret,@Query("grant_type")String grant_type,@Query("code")String code);

    @GET("/sns/userinfo")
    Observable<WXUserInfo> getWXUserInfo(@Query("access_token")String access_token, @Query("openid")String openid);
}
