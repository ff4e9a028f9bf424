package com.za.app.cab.activity.React;

import java.io.Serializable;

/**
 * What a React Native screen starts with: the intent extra "rn" of its host screen. Navigator
 * fills the screen (componentName), the club and the args; DataTransferModule.dataToJS adds the
 * token, base URL, app type and code-push key and hands it all to the JavaScript side.
 */
public class RN implements Serializable {
    private String componentName;
    private String token;
    private String baseUrl;
    private String club;
    private String appType;
    private String args;
    private String codePushKey;

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getClub() {
        return club;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public String getCodePushKey() {
        return codePushKey;
    }

    public void setCodePushKey(String codePushKey) {
        this.codePushKey = codePushKey;
    }
}
