/*
 * Carries one rotating banner entry as eight independent String fields: a name, picture, link,
 * type, explanation, position index and two course-related values. It has no behaviour beyond
 * accessors, so every field is null until set and no combination of values is checked.
 */
package com.za.app.cab.business.groom.bean;

public class TalentBannerModel {
    private String courseId;
    private String rotationCurriculum;
    private String rotationExplain;
    private String rotationHref;
    /**
     * This is kept as a String, so any caller that orders banners by it must parse it first;
     * comparing the raw strings would put 10 before 9.
     */
    private String rotationIndex;
    private String rotationName;
    private String rotationPicture;
    /**
     * It is stored without validation, and the class does not tie its value to which of the link
     * or course fields are filled.
     */
    private String rotationType;

    public String getCourseId() {
        return this.courseId;
    }

    public String getRotationCurriculum() {
        return this.rotationCurriculum;
    }

    public String getRotationExplain() {
        return this.rotationExplain;
    }

    public String getRotationHref() {
        return this.rotationHref;
    }

    public String getRotationIndex() {
        return this.rotationIndex;
    }

    public String getRotationName() {
        return this.rotationName;
    }

    public String getRotationPicture() {
        return this.rotationPicture;
    }

    public String getRotationType() {
        return this.rotationType;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setRotationCurriculum(String rotationCurriculum) {
        this.rotationCurriculum = rotationCurriculum;
    }

    public void setRotationExplain(String rotationExplain) {
        this.rotationExplain = rotationExplain;
    }

    public void setRotationHref(String rotationHref) {
        this.rotationHref = rotationHref;
    }

    public void setRotationIndex(String rotationIndex) {
        this.rotationIndex = rotationIndex;
    }

    public void setRotationName(String rotationName) {
        this.rotationName = rotationName;
    }

    public void setRotationPicture(String rotationPicture) {
        this.rotationPicture = rotationPicture;
    }

    public void setRotationType(String rotationType) {
        this.rotationType = rotationType;
    }
}
