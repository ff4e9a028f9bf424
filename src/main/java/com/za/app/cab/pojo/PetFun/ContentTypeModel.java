/*
 * Describes a content category as one node of a tree. Each node has its id, name, image, level,
 * parentTypeId, display settings and counters. It also holds the ContentModel items listed under
 * it, plus subTypeList, which nests further nodes of the same type. Gson builds the whole tree in
 * one pass from the nested JSON.
 */
package com.za.app.cab.pojo.PetFun;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentTypeModel {

    /**
     * canInto, displayMode, level and pushCount are plain ints that default to 0 when their keys
     * are absent. This class attaches no meaning to their values.
     */
    @SerializedName(value = "canInto")
    private int canInto;
    /**
     * The key contentList fills contentModelList. It is null, not empty, when the key is missing.
     */
    @SerializedName(value = "contentList")
    private List<ContentModel> contentModelList;
    @SerializedName(value = "displayMode")
    private int displayMode;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "imgUrl")
    private String imgUrl;
    @SerializedName(value = "level")
    private int level;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "parentTypeId")
    private String parentTypeId;
    @SerializedName(value = "pushCount")
    private int pushCount;
    /**
     * Because the list holds this same type, nesting can go to any depth. Code that walks it must
     * check for null at every node, since a missing subTypeList key leaves the field null rather
     * than empty.
     */
    @SerializedName(value = "subTypeList")
    private List<ContentTypeModel> subTypeList;

    public int getCanInto() {
        return canInto;
    }

    public List<ContentModel> getContentModelList() {
        return contentModelList;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getParentTypeId() {
        return parentTypeId;
    }

    public int getPushCount() {
        return pushCount;
    }

    public List<ContentTypeModel> getSubTypeList() {
        return subTypeList;
    }

    public void setCanInto(int canInto) {
        this.canInto = canInto;
    }

    public void setContentModelList(List<ContentModel> contentModelList) {
        this.contentModelList = contentModelList;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentTypeId(String parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public void setPushCount(int pushCount) {
        this.pushCount = pushCount;
    }

    public void setSubTypeList(List<ContentTypeModel> subTypeList) {
        this.subTypeList = subTypeList;
    }
}
