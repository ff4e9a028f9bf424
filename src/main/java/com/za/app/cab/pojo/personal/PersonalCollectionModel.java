/*
 * Holds one entry of a personal collection list: content metadata, counters, int flags, a nested
 * user and a checked mark. Every member is a plain field behind a getter and setter. Nothing is
 * validated or derived, so values stay exactly as set, and String and object fields read null and
 * numbers 0 until assigned. The checked mark sits apart from the content fields, and toString
 * prints it first.
 */
package com.za.app.cab.pojo.personal;

public class PersonalCollectionModel {

    /**
     * This counter and favoriteCount, upCount and viewCount are ints with no bounds check, so a
     * negative or overflowing value is stored as given.
     */
    private int commentCount;
    private String contentBrief;
    private String contentType;
    private String contentType2;
    private String contentType3;
    private String contentTypeName;
    private String contentTypeName2;
    private String contentTypeName3;
    /**
     * Kept as an unparsed String, so any date handling happens wherever the value is read.
     */
    private String createTime;
    private int favoriteCount;
    private String headerBanner;
    private int id;
    /**
     * The is* fields are int, not boolean, so they carry any number they receive and an unset one
     * reads 0. Tests must compare them to a number rather than use them directly as conditions.
     */
    private int isCreate;
    private int isFavorite;
    private int isFirst;
    private int isTop;
    private int isUp;
    private int status;
    private String subTitle;
    private String thumb;
    private String thumbMin;
    private String title;
    private int upCount;
    private String url;
    /**
     * Null until set. toString renders it through UserBean, which has no toString of its own, so
     * it prints in Object's default class-name-and-hash form.
     */
    private UserBean user;
    private String videoTime;
    private String videoUrl;
    private int viewCount;

    /**
     * Defaults to false. Its accessors use the boolean form isChecked/setChecked, while the int
     * is* flags above use getIsX/setIsX.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContentBrief() {
        return contentBrief;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentType2() {
        return contentType2;
    }

    public String getContentType3() {
        return contentType3;
    }

    public String getContentTypeName() {
        return contentTypeName;
    }

    public String getContentTypeName2() {
        return contentTypeName2;
    }

    public String getContentTypeName3() {
        return contentTypeName3;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public String getHeaderBanner() {
        return headerBanner;
    }

    public int getId() {
        return id;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getIsUp() {
        return isUp;
    }

    public int getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumbMin() {
        return thumbMin;
    }

    public String getTitle() {
        return title;
    }

    public int getUpCount() {
        return upCount;
    }

    public String getUrl() {
        return url;
    }

    public UserBean getUser() {
        return user;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentBrief(String contentBrief) {
        this.contentBrief = contentBrief;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentType2(String contentType2) {
        this.contentType2 = contentType2;
    }

    public void setContentType3(String contentType3) {
        this.contentType3 = contentType3;
    }

    public void setContentTypeName(String contentTypeName) {
        this.contentTypeName = contentTypeName;
    }

    public void setContentTypeName2(String contentTypeName2) {
        this.contentTypeName2 = contentTypeName2;
    }

    public void setContentTypeName3(String contentTypeName3) {
        this.contentTypeName3 = contentTypeName3;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setHeaderBanner(String headerBanner) {
        this.headerBanner = headerBanner;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumbMin(String thumbMin) {
        this.thumbMin = thumbMin;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    @Override
    public String toString() {
        // Builds one line by string concatenation and wraps String values in single quotes; a null
        // String prints inside them, so a null title gives title='null'.
        return "ItemsBean{" +
                "isChecked=" + isChecked +
                ", commentCount=" + commentCount +
                ", contentBrief='" + contentBrief + '\'' +
                ", contentType='" + contentType + '\'' +
                ", contentType2='" + contentType2 + '\'' +
                ", createTime='" + createTime + '\'' +
                ", favoriteCount=" + favoriteCount +
                ", headerBanner='" + headerBanner + '\'' +
                ", id=" + id +
                ", isCreate=" + isCreate +
                ", isFavorite=" + isFavorite +
                ", isFirst=" + isFirst +
                ", isTop=" + isTop +
                ", isUp=" + isUp +
                ", status=" + status +
                ", subTitle='" + subTitle + '\'' +
                ", thumb='" + thumb + '\'' +
                ", thumbMin='" + thumbMin + '\'' +
                ", title='" + title + '\'' +
                ", upCount=" + upCount +
                ", url='" + url + '\'' +
                ", user=" + user +
                ", videoTime='" + videoTime + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", viewCount=" + viewCount +
                '}';
    }

    /**
     * Minimal nested holder for the item's user: an int id that reads 0 when unset and the hasPpsw
     * boolean that reads false when unset. hasPpsw is declared after its accessors, which has no
     * effect in Java.
     */
    public static class UserBean {

        private int id;

        public int getId() {
            return id;
        }

        public boolean isHasPpsw() {
            return hasPpsw;
        }

        public void setHasPpsw(boolean hasPpsw) {
            this.hasPpsw = hasPpsw;
        }

        private boolean hasPpsw;


        public void setId(int id) {
            this.id = id;
        }
    }

}
