/*
 * Wraps a list of HotKennelBean, which is null until set. The getter and setter pass the same
 * reference without copying.
 */
package com.za.app.cab.business.professionalbreeder.bean;

import com.za.app.cab.business.kennel.bean.HotKennelBean;

import java.util.List;

public class RecommendKennelBean {

    private List<HotKennelBean> kennelBeanList;

    public List<HotKennelBean> getKennelBeanList() {
        return kennelBeanList;
    }

    public void setKennelBeanList(List<HotKennelBean> kennelBeanList) {
        this.kennelBeanList = kennelBeanList;
    }
}
