/*
 * Holds one show's details: text values for times, fee, discount, codes and rules, plus a list of
 * GameJudgeInfoModel entries. It also carries its own single referee, refereeName and citizenship
 * fields beside that list. All members are plain accessors with no logic or validation.
 */
package com.za.app.cab.business.game.bean;

import java.util.List;

public class GameJudgeModel {
    private String cacType;
    private String statisticsState;
    private String mainShowId;
    /**
     * Start and end times are Strings, so ordering or duration checks need parsing by the caller.
     */
    private String endTime;
    private String showCode;
    /**
     * Fee and discount stay as text, so any arithmetic on them needs parsing first, and that
     * parsing fails on empty or non-numeric strings.
     */
    private String fee;
    private String discount;
    /**
     * These three singular fields share their names with GameJudgeInfoModel's fields but are
     * stored apart from refereeInfoList. Setting one does not update the list, and updating the
     * list does not update them.
     */
    private String referee;
    private String id;
    private String startTime;
    private String showName;
    private String refereeName;
    private String citizenship;
    private String shortName;
    /**
     * Null until set. Entries keep the order of the list that was supplied.
     */
    private List<GameJudgeInfoModel> refereeInfoList;
    private String showRules;

    public String getCacType() {
        return cacType;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public String getMainShowId() {
        return mainShowId;
    }

    public String getReferee() {
        return referee;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this model directly.
     */
    public List<GameJudgeInfoModel> getRefereeInfoList() {
        return refereeInfoList;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getShowCode() {
        return showCode;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowRules() {
        return showRules;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatisticsState() {
        return statisticsState;
    }

    public void setCacType(String cacType) {
        this.cacType = cacType;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainShowId(String mainShowId) {
        this.mainShowId = mainShowId;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    /**
     * Keeps the given list reference without copying it, so later changes to that list by the
     * caller show up here.
     */
    public void setRefereeInfoList(List<GameJudgeInfoModel> refereeInfoList) {
        this.refereeInfoList = refereeInfoList;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowRules(String showRules) {
        this.showRules = showRules;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatisticsState(String statisticsState) {
        this.statisticsState = statisticsState;
    }
}
