/*
 * Carries one member card's id, icon id, name and upgrade flag as a serializable value object. The
 * single constructor fills all four fields, and each setter can replace one of them later.
 */
package com.za.app.cab.business.member.bean;

import java.io.Serializable;

public class MemberCardBean implements Serializable{
    //会员卡id
    private int cardId;
    private int cardIconId;
    //名称
    private String name;
    //是否可升级
    private boolean canUpgrade;

    /**
     * This is the only constructor, so any code creating a card must supply all four values at
     * once.
     */
    public MemberCardBean(int cardId, int cardIconId, String name, boolean canUpgrade) {
        this.cardId = cardId;
        this.cardIconId = cardIconId;
        this.name = name;
        this.canUpgrade = canUpgrade;
    }

    public int getCardIconId() {
        return cardIconId;
    }

    public int getCardId() {
        return cardId;
    }

    public String getName() {
        return name;
    }

    public boolean isCanUpgrade() {
        return canUpgrade;
    }

    public void setCanUpgrade(boolean canUpgrade) {
        this.canUpgrade = canUpgrade;
    }

    public void setCardIconId(int cardIconId) {
        this.cardIconId = cardIconId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
