/*
 * Holds one written-exam submission as a mutable, Serializable bean with paper and info ids, a
 * submit type, two time values and a list of per-question answers. Callers fill it through the
 * setters and read it back through the getters. No method validates, copies or converts anything,
 * so the list is stored and returned as the same reference the caller passed in.
 */
package com.za.app.cab.business.groom.bean;

import java.io.Serializable;
import java.util.List;

public class GroomPostWrittenExamModel implements Serializable {
    private String commitExamType;
    /**
     * Each element records one question's chosen option. The list is null until set, and later
     * changes the caller makes to it show through here.
     */
    private List<WrittenExam> commitWrittenExamDetailRequests;
    /**
     * Times here and in the nested entries are plain strings that are never parsed, so their
     * format is whatever the producer writes.
     */
    private String endExamTime;
    private String examPaperId;
    private String lastSelectedTime;
    private String writtenInfoId;

    public String getCommitExamType() {
        return this.commitExamType;
    }

    public List<WrittenExam> getCommitWrittenExamDetailRequests() {
        return this.commitWrittenExamDetailRequests;
    }

    public String getEndExamTime() {
        return this.endExamTime;
    }

    public String getExamPaperId() {
        return this.examPaperId;
    }

    public String getLastSelectedTime() {
        return this.lastSelectedTime;
    }

    public String getWrittenInfoId() {
        return this.writtenInfoId;
    }

    public void setCommitExamType(String commitExamType) {
        this.commitExamType = commitExamType;
    }

    public void setCommitWrittenExamDetailRequests(List<WrittenExam> commitWrittenExamDetailRequests) {
        this.commitWrittenExamDetailRequests = commitWrittenExamDetailRequests;
    }

    public void setEndExamTime(String endExamTime) {
        this.endExamTime = endExamTime;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public void setLastSelectedTime(String lastSelectedTime) {
        this.lastSelectedTime = lastSelectedTime;
    }

    public void setWrittenInfoId(String writtenInfoId) {
        this.writtenInfoId = writtenInfoId;
    }

    /**
     * Being private and non-static, it can only be constructed from code inside the enclosing
     * class, and each instance is bound to an enclosing instance.
     */
    private class WrittenExam {
        private String questionId;
        private String selectOptionContext;
        private String selectOptionId;
        private String selectOptionTime;

        public String getQuestionId() {
            return this.questionId;
        }

        public String getSelectOptionContext() {
            return this.selectOptionContext;
        }

        public String getSelectOptionId() {
            return this.selectOptionId;
        }

        public String getSelectOptionTime() {
            return this.selectOptionTime;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setSelectOptionContext(String selectOptionContext) {
            this.selectOptionContext = selectOptionContext;
        }

        public void setSelectOptionId(String selectOptionId) {
            this.selectOptionId = selectOptionId;
        }

        public void setSelectOptionTime(String selectOptionTime) {
            this.selectOptionTime = selectOptionTime;
        }
    }
}
