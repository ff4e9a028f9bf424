/*
 * Holds an FCI name and its backup name for looking up FCI records. Because it extends
 * BaseRequestBean, it also carries whatever request fields that base class declares.
 */
package com.za.app.cab.business.kennel.bean;

import com.za.app.cab.pojo.BaseRequestBean;

/**
 * FCI查找记录
 *
 *
 */

public class FCIInformationBean extends BaseRequestBean {

    private String fciName;
    private String fciNameBackup;

    public String getFciName() {
        return fciName;
    }

    public String getFciNameBackup() {
        return fciNameBackup;
    }

    public void setFciName(String fciName) {
        this.fciName = fciName;
    }

    public void setFciNameBackup(String fciNameBackup) {
        this.fciNameBackup = fciNameBackup;
    }
}
