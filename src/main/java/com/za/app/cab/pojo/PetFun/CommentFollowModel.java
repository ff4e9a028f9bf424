/*
 * Describes one follow-up under a comment: the comment it belongs to, its text, its own id, its
 * time as a raw string, and the sending and receiving users.
 */
package com.za.app.cab.pojo.PetFun;

import com.google.gson.annotations.SerializedName;
import com.za.app.cab.pojo.sys.UserModel;

public class CommentFollowModel {

    @SerializedName(value = "commentId")
    private Long commentId;
    @SerializedName(value = "content")
    private String content;
    /**
     * The key id lands in followId rather than in a field named id, so code that needs the
     * follow's own id must call getFollowId.
     */
    @SerializedName(value = "id")
    private Long followId;
    /**
     * followTime stays a raw String. The Date pattern set in BaseModel applies only to Date
     * fields, so callers parse or display this text as given.
     */
    @SerializedName(value = "followTime")
    private String time;
    @SerializedName(value = "fromUser")
    private UserModel userFrom;
    @SerializedName(value = "toUser")
    private UserModel userTo;

    public Long getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public Long getFollowId() {
        return followId;
    }

    public String getTime() {
        return time;
    }

    public UserModel getUserFrom() {
        return userFrom;
    }

    public UserModel getUserTo() {
        return userTo;
    }
    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFollowId(Long followId) {
        this.followId = followId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserFrom(UserModel userFrom) {
        this.userFrom = userFrom;
    }

    public void setUserTo(UserModel userTo) {
        this.userTo = userTo;
    }
}
