/*
 * Holds one search reply: a PageBean of ContentModel results under the key pb, and a list of
 * KeyWord entries under the key keyword.
 */
package com.za.app.cab.pojo.PetFun;

import com.google.gson.annotations.SerializedName;
import com.za.lib.c.PageBean;

import java.util.List;

public class PetFunSearchModel {

    @SerializedName(value = "pb")
    private PageBean<ContentModel> contentModels;
    /**
     * The outer key keyword holds the whole list, while each KeyWord reads its own text from a key
     * of the same name one level down.
     */
    @SerializedName(value = "keyword")
    private List<KeyWord> hotWords;

    public PageBean<ContentModel> getContentModels() {
        return contentModels;
    }

    public List<KeyWord> getHotWords() {
        return hotWords;
    }

    public void setContentModels(PageBean<ContentModel> contentModels) {
        this.contentModels = contentModels;
    }

    public void setHotWords(List<KeyWord> hotWords) {
        this.hotWords = hotWords;
    }

    /**
     * KeyWord is a non-static inner class, so code that builds one needs an enclosing instance, as
     * in search.new KeyWord().
     */
    public class KeyWord{

        @SerializedName(value = "count")
        private int count;
        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "keyword")
        private String keyword;

        public int getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }

}
