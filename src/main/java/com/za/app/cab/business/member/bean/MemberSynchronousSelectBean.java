/*
 * Describes the choices offered for a synchronous member step: a list of plans, each with a final
 * date, a BigDecimal price, a type and a description. It also holds kennel and member end dates as
 * strings, a requiredExpireIdentical flag, and a rule with a title and content. Each nested class
 * is also Serializable. Java serialization of the whole object still needs the list held in
 * identicalPlans to be a serializable implementation such as ArrayList, since the field is
 * declared only as List.
 */
package com.za.app.cab.business.member.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MemberSynchronousSelectBean implements Serializable {

    /**
     * The list is stored and returned by reference and is null until set. It may also be empty, so
     * callers must check both cases before indexing.
     */
    private List<IdenticalPlansBean> identicalPlans;
    private String kennelEndTime;
    private String memberEndDate;
    /**
     * A primitive boolean, so it reads false until setRequiredExpireIdentical is called with true.
     */
    private boolean requiredExpireIdentical;
    private RuleBean rule;

    public List<IdenticalPlansBean> getIdenticalPlans() {
        return identicalPlans;
    }

    public String getKennelEndTime() {
        return kennelEndTime;
    }

    public String getMemberEndDate() {
        return memberEndDate;
    }

    public RuleBean getRule() {
        return rule;
    }

    public boolean isRequiredExpireIdentical() {
        return requiredExpireIdentical;
    }

    public void setIdenticalPlans(List<IdenticalPlansBean> identicalPlans) {
        this.identicalPlans = identicalPlans;
    }

    public void setKennelEndTime(String kennelEndTime) {
        this.kennelEndTime = kennelEndTime;
    }

    public void setMemberEndDate(String memberEndDate) {
        this.memberEndDate = memberEndDate;
    }

    public void setRequiredExpireIdentical(boolean requiredExpireIdentical) {
        this.requiredExpireIdentical = requiredExpireIdentical;
    }

    public void setRule(RuleBean rule) {
        this.rule = rule;
    }

    /**
     * Holds one plan option: its final date as an unparsed String, its price, its type code and a
     * readable description.
     */
    public static class IdenticalPlansBean implements Serializable {

        private String finalDate;
        /**
         * The price is a BigDecimal. Use compareTo rather than equals when matching prices,
         * because 5.0 and 5.00 differ under equals.
         */
        private BigDecimal totalPrice;
        private String type;
        private String typeDesc;

        public String getFinalDate() {
            return finalDate;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public String getType() {
            return type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setFinalDate(String finalDate) {
            this.finalDate = finalDate;
        }

        public void setTotalPrice(BigDecimal totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }


    }

    /**
     * Holds a rule's title and content as plain strings. Nothing here formats or interprets the
     * content.
     */
    public static class RuleBean implements Serializable {

        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
