/*
 * Holds three text values for one referee entry: citizenship, referee and refereeName.
 * GameJudgeModel keeps a list of these in its refereeInfoList field.
 */
package com.za.app.cab.business.game.bean;

public class GameJudgeInfoModel {
    private String citizenship;
    private String refereeName;
    private String referee;

    public String getCitizenship() {
        return citizenship;
    }

    public String getReferee() {
        return referee;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }
}
