/*
 * Holds one banner's image, program id, type and link as four strings. It only stores values, with
 * no checks or derived state, and any field that was never set reads back as null.
 */
package com.za.app.cab.business.professionalbreeder.bean;

public class BreederBannerBean {

    /**
     * img : 地址
     * programId : 内容
     * type : 类型
     * url : 链接
     */

    private String img;
    /**
     * Nothing here ties a type value to whether url or programId is filled, so a reader must
     * handle either being null.
     */
    private String programId;
    private String type;
    private String url;

    public String getImg() {
        return img;
    }

    public String getProgramId() {
        return programId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
