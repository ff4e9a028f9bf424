/*
 * Holds one comment with its author, text, creation time as a raw string, and its nested
 * follow-ups in followList, alongside a separate followCount.
 */
package com.za.app.cab.pojo.PetFun;

import com.google.gson.annotations.SerializedName;
import com.za.app.cab.pojo.sys.UserModel;

import java.util.List;

public class CommentModel {

    /**
     * The JSON key id becomes commentId. contentId is a Long here, while ContentModel keeps its
     * own id as a String, so matching the two needs a conversion.
     */
    @SerializedName(value = "id")
    private Long commentId;
    @SerializedName(value = "content")
    private String content;
    @SerializedName(value = "contentId")
    private Long contentId;
    @SerializedName(value = "createTime")
    private String time;
    @SerializedName(value = "user")
    private UserModel userModel;

    @SerializedName(value = "followList")
    private List<CommentFollowModel> followList;

    /**
     * follows is read on its own from followCount and stays 0 when the key is absent. Nothing here
     * keeps it equal to followList.size(), and followList is null rather than empty when its key
     * is missing.
     */
    @SerializedName(value = "followCount")
    private long follows = 0L;

    public Long getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public Long getContentId() {
        return contentId;
    }

    public List<CommentFollowModel> getFollowList() {
        return followList;
    }

    public long getFollows() {
        return follows;
    }

    public String getTime() {
        return time;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public void setFollowList(List<CommentFollowModel> followList) {
        this.followList = followList;
    }

    public void setFollows(long follows) {
        this.follows = follows;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
