/*
 * Describes one content item as the server sends it: titles and text, thumbnails, links, counters,
 * the author, int flags, a creation Date and its comment list. It is a passive Gson target. Its
 * only logic is checkVideo, which sorts a type code string by prefix. Beside it sit the video
 * quality constants, which pair numbers with labels by name.
 */
package com.za.app.cab.pojo.PetFun;

import com.google.gson.annotations.SerializedName;
import com.za.app.cab.pojo.sys.UserModel;

import java.util.Date;
import java.util.List;

public class ContentModel {

    /**
     * commentCount is a boxed Long read independently of commentList. It is null when the key is
     * missing and need not match comments.size().
     */
    @SerializedName(value = "commentCount")
    private Long commentCount;
    @SerializedName(value = "commentList")
    private List<CommentModel> comments;

    @SerializedName(value = "contentBrief")
    private String contentBrief;

    /**
     * createTime is a Date, so its text must fit the pattern of the Gson that reads it, such as
     * yyyy-MM-dd HH:mm:ss in BaseModel.fromJson.
     */
    @SerializedName(value = "createTime")
    private Date createTime;
    /**
     * The key videoTime is stored as a String named duration, so no numeric conversion happens
     * here.
     */
    @SerializedName(value = "videoTime")
    private String duration;

    /**
     * The key id is kept as a String, unlike CommentModel.contentId, which is a Long.
     */
    @SerializedName(value = "id")
    private String contentId;
    @SerializedName(value = "contentType2")
    private String contentType2;
    @SerializedName(value = "contentTypeDesc")
    private String contentTypeDesc;
    @SerializedName(value = "contentTypeName2")
    private String contentTypeName2;

    /**
     * These three flags are ints taken straight from the JSON and default to 0 when absent. This
     * class attaches no meaning to any value.
     */
    @SerializedName(value = "isCreate")
    private int isCreate;
    @SerializedName(value = "isFavorite")
    private int isFavorite;
    @SerializedName(value = "isUp")
    private int isUp;

    @SerializedName(value = "subTitle")
    private String subTitle;
    /**
     * The keys thumb and thumbMin land in imageUri and imageUriMin respectively.
     */
    @SerializedName(value = "thumb")
    private String imageUri;
    @SerializedName(value = "thumbMin")
    private String imageUriMin;
    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "upCount")
    private long upCount;

    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "user")
    private UserModel userModel;

    @SerializedName(value = "videoUrl")
    private String videoUrl;

    @SerializedName(value = "viewCount")
    private Long viewCount;

    /**
     * versions and isCached carry no annotation, so Gson still matches them by field name. A reply
     * without those keys leaves versions null and isCached false.
     */
    private List<VideoVersionModel> versions;
    private boolean isCached;

    /**
     * The int constants and the string constants share the name stems GAO_QING, BIAO_QING and
     * LIU_CHANG, so a caller can map a quality number to its label by stem. ORIGINAL has a label
     * but no number.
     */
    public static final int VIDEO_QUALITY_GAO_QING = 720;
    public static final int VIDEO_QUALITY_BIAO_QING = 640;
    public static final int VIDEO_QUALITY_LIU_CHANG = 480;
    public static final String VIDEO_QUALITY_GAO_QING_STRING = "高清";
    public static final String VIDEO_QUALITY_BIAO_QING_STRING = "标清";
    public static final String VIDEO_QUALITY_LIU_CHANG_STRING = "流畅";
    public static final String VIDEO_QUALITY_ORIGINAL_STRING = "原版";

    /**
     * Returns true when s begins with 02 or 0302. For example, 0201 and 030205 pass, while 0301
     * and an empty string fail. s must not be null, because startsWith is called on it directly.
     */
    public static boolean checkVideo(String s) {
        return s.startsWith("02") || s.startsWith("0302");
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public List<CommentModel> getComments() {
        return comments;
    }

    public String getContentBrief() {
        return contentBrief;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType2() {
        return contentType2;
    }

    public String getContentTypeDesc() {
        return contentTypeDesc;
    }

    public String getContentTypeName2() {
        return contentTypeName2;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getImageUriMin() {
        return imageUriMin;
    }

    public boolean getIsCached() {
        return isCached;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getIsUp() {
        return isUp;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public long getUpCount() {
        return upCount;
    }

    public String getUrl() {
        return url;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public List<VideoVersionModel> getVersions() {
        return versions;
    }
    public String getVideoUrl() {
        return videoUrl;
    }

    public Long getViewCount() {
        return viewCount;
    }
    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public void setComments(List<CommentModel> comments) {
        this.comments = comments;
    }

    public void setContentBrief(String contentBrief) {
        this.contentBrief = contentBrief;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType2(String contentType2) {
        this.contentType2 = contentType2;
    }

    public void setContentTypeDesc(String contentTypeDesc) {
        this.contentTypeDesc = contentTypeDesc;
    }

    public void setContentTypeName2(String contentTypeName2) {
        this.contentTypeName2 = contentTypeName2;
    }

    public void setCreateTime(Date createTime) {
        this
                .createTime = createTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setImageUriMin(String imageUriMin) {
        this.imageUriMin = imageUriMin;
    }

    public void setIsCached(boolean isCached) {
        this.isCached = isCached;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpCount(long upCount) {
        this.upCount = upCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public void setVersions(List<VideoVersionModel> versions) {
        this.versions = versions;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }
}
