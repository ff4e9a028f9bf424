/*
 * Carries the editable part of a kennel: its Chinese and English names, bank card, FCI name and
 * address. Values are stored and returned as given, with no checks.
 */
package com.za.app.cab.business.kennel.bean;

import com.za.app.cab.pojo.sys.User;

public class KennelUpdateBean {
    private String kennelNameCn;
    private String kennelNameEn;
    private String bankCard;
    private String kennelFciName;
    /**
     * The field is named address, while its accessors are getAddressBean and setAddressBean, so
     * code that works by field names sees address and code that works by accessor names sees
     * addressBean.
     */
    private User.AddressBean address;

    /**
     * Returns the stored address object itself, not a copy.
     */
    public User.AddressBean getAddressBean() {
        return address;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getKennelFciName() {
        return kennelFciName;
    }

    public String getKennelNameCn() {
        return kennelNameCn;
    }

    public String getKennelNameEn() {
        return kennelNameEn;
    }

    public void setAddressBean(User.AddressBean addressBean) {
        this.address = addressBean;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setKennelFciName(String kennelFciName) {
        this.kennelFciName = kennelFciName;
    }

    public void setKennelNameCn(String kennelNameCn) {
        this.kennelNameCn = kennelNameCn;
    }

    public void setKennelNameEn(String kennelNameEn) {
        this.kennelNameEn = kennelNameEn;
    }
}
