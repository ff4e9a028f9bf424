/*
 * Holds one dog's video appraisal data as a serializable object graph: dog attributes as plain
 * strings, the owner in a nested MemberVoBean, image references in ImgIdsBean items and videos in
 * VideoBean items. There is no logic beyond getters and setters, so every field starts as null and
 * keeps whatever a caller sets. The outer class and its three nested classes each implement
 * Serializable, which Java serialization needs for the whole graph to be written; the two lists
 * also need serializable List implementations at runtime.
 */
package com.za.app.cab.business.cooperativeagency.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and breaks reading of instances serialized before the change.
 */
public class VideoAppraisalBean implements Serializable {

    private MemberVoBean memberVo;
    private String dogBirth;
    private String dogColor;
    private String dogNose;
    private String dogName;
    private String dogGender;
    /**
     * Kept as a string, not a boolean, so any text, including null, is stored and returned as
     * given.
     */
    private String newMemberFlag;
    /**
     * Stored independently of dogColor; setting one never updates the other, and the same holds
     * for dogBreedCn and dogBreed.
     */
    private String dogColorCn;
    private String dogBreedCn;
    private String dogBreed;
    /**
     * Null until set; the getter hands back the same list object the setter stored, so changes
     * made through either reference are seen by both.
     */
    private List<ImgIdsBean> imgIds;
    private List<VideoBean> vods;

    public String getDogBirth() {
        return dogBirth;
    }

    public String getDogBreed() {
        return dogBreed;
    }

    public String getDogBreedCn() {
        return dogBreedCn;
    }

    public String getDogColor() {
        return dogColor;
    }

    public String getDogColorCn() {
        return dogColorCn;
    }

    public String getDogGender() {
        return dogGender;
    }

    public String getDogName() {
        return dogName;
    }

    public String getDogNose() {
        return dogNose;
    }

    public List<ImgIdsBean> getImgIds() {
        return imgIds;
    }

    public MemberVoBean getMemberVo() {
        return memberVo;
    }

    public String getNewMemberFlag() {
        return newMemberFlag;
    }

    public List<VideoBean> getVods() {
        return vods;
    }

    public void setDogBirth(String dogBirth) {
        this.dogBirth = dogBirth;
    }

    public void setDogBreed(String dogBreed) {
        this.dogBreed = dogBreed;
    }

    public void setDogBreedCn(String dogBreedCn) {
        this.dogBreedCn = dogBreedCn;
    }

    public void setDogColor(String dogColor) {
        this.dogColor = dogColor;
    }

    public void setDogColorCn(String dogColorCn) {
        this.dogColorCn = dogColorCn;
    }

    public void setDogGender(String dogGender) {
        this.dogGender = dogGender;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;
    }

    public void setDogNose(String dogNose) {
        this.dogNose = dogNose;
    }

    public void setImgIds(List<ImgIdsBean> imgIds) {
        this.imgIds = imgIds;
    }

    public void setMemberVo(MemberVoBean memberVo) {
        this.memberVo = memberVo;
    }

    public void setNewMemberFlag(String newMemberFlag) {
        this.newMemberFlag = newMemberFlag;
    }

    public void setVods(List<VideoBean> vods) {
        this.vods = vods;
    }

    /**
     * Owner details nested in the appraisal; every field is a string, so cardNo and mobile keep
     * any leading zeros or formatting.
     */
    public static class MemberVoBean implements Serializable{

        private String mobile;
        private String city;
        private String cardNo;
        private String memberCode;
        private String province;
        private String street;
        private String memberName;
        private String area;

        public String getArea() {
            return area;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCity() {
            return city;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getStreet() {
            return street;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }

    public static class ImgIdsBean implements Serializable {

        /**
         * Stored as text, so if callers order images by it, string comparison places "10" before
         * "2".
         */
        private String sort;
        private String imgId;

        public String getImgId() {
            return imgId;
        }

        public String getSort() {
            return sort;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }

    /**
     * Declaring this two-argument constructor removes the implicit no-argument one, so instances
     * can only be built with both values, although each can be changed later through the setters.
     */
    public static class VideoBean implements Serializable {

        private String businessCode;
        private String vodName;

        public VideoBean(String businessCode, String vodName) {
            this.businessCode = businessCode;
            this.vodName = vodName;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public String getVodName() {
            return vodName;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public void setVodName(String vodName) {
            this.vodName = vodName;
        }
    }
}
