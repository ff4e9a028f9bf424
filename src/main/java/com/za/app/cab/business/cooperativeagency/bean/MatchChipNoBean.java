/*
 * Groups one chip number with a list of nose entries to be matched against it. Each NoseIdsBean is
 * built from a nose id and a sort value, and its own chipNo and matchResult are filled in later
 * through setters.
 */
package com.za.app.cab.business.cooperativeagency.bean;

import java.util.List;

public class MatchChipNoBean {

    private String chipNo;
    /**
     * Stored by reference; getNoseIds returns the same list, so a caller's edits affect this bean.
     */
    private List<NoseIdsBean> noseIds;

    public String getChipNo() {
        return chipNo;
    }

    public void setChipNo(String chipNo) {
        this.chipNo = chipNo;
    }

    public List<NoseIdsBean> getNoseIds() {
        return noseIds;
    }

    public void setNoseIds(List<NoseIdsBean> noseIds) {
        this.noseIds = noseIds;
    }

    /**
     * Static nested, so entries can be created without a MatchChipNoBean instance.
     */
    public static class NoseIdsBean {

        private String chipNo;
        private boolean matchResult;
        private String noseId;
        private String sort;

        /**
         * This is the only constructor, so every entry starts with noseId and sort set, chipNo
         * null and matchResult false.
         */
        public NoseIdsBean(String noseId, String sort) {
            this.noseId = noseId;
            this.sort = sort;
        }

        public String getChipNo() {
            return chipNo;
        }

        public void setChipNo(String chipNo) {
            this.chipNo = chipNo;
        }

        public boolean isMatchResult() {
            return matchResult;
        }

        public void setMatchResult(boolean matchResult) {
            this.matchResult = matchResult;
        }

        public String getNoseId() {
            return noseId;
        }

        public void setNoseId(String noseId) {
            this.noseId = noseId;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
