/*
 * Plain holder of seven String fields describing one judge's profile, read and written through
 * getters and setters with no checks or logic. Unlike GameStandardModel and GameViewModel it
 * implements neither Parcelable nor Serializable, so it cannot be put into an Intent extra or
 * Bundle as it stands.
 */
package com.za.app.cab.business.game.bean;

public class JudgeIntroduceDetailModel {
    private String citizenship;
    private String introduce;
    private String judgeName;
    /**
     * judgePicture and scheduleImage are plain Strings; nothing here checks their content before
     * use.
     */
    private String judgePicture;
    private String judgeTitle;
    /**
     * judgeTitleShort is stored separately and not derived from judgeTitle, so the two can
     * disagree.
     */
    private String judgeTitleShort;
    private String scheduleImage;

    public String getCitizenship() {
        return citizenship;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getJudgeName() {
        return judgeName;
    }

    public String getJudgePicture() {
        return judgePicture;
    }

    public String getJudgeTitle() {
        return judgeTitle;
    }

    public String getJudgeTitleShort() {
        return judgeTitleShort;
    }

    public String getScheduleImage() {
        return scheduleImage;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setJudgeName(String judgeName) {
        this.judgeName = judgeName;
    }

    public void setJudgePicture(String judgePicture) {
        this.judgePicture = judgePicture;
    }

    public void setJudgeTitle(String judgeTitle) {
        this.judgeTitle = judgeTitle;
    }

    public void setJudgeTitleShort(String judgeTitleShort) {
        this.judgeTitleShort = judgeTitleShort;
    }

    public void setScheduleImage(String scheduleImage) {
        this.scheduleImage = scheduleImage;
    }
}
