/*
 * Holds a response made of a message, a phone string and five nested results. Each nested type has
 * the same two fields, a describe text and a boolean flag, but they are separate classes with no
 * shared supertype, so code that walks all five must handle each type on its own.
 */
package com.za.app.cab.pojo.personal;

public class PersonalCancelVerifyBean {

    /**
     * Each nested bean is null when never set, so a call such as getOrder().isFlag() throws
     * NullPointerException unless the result is checked for null first.
     */
    private OrderBean order;
    private String msg;
    private UniqueBean unique;
    private RightsBean rights;
    private BalanceBean balance;
    private AssetsBean assets;
    /**
     * msg and safeMobile are top-level Strings, separate from the describe text inside each nested
     * bean.
     */
    private String safeMobile;

    public OrderBean getOrder() {
        return order;
    }

    public String getMsg() {
        return msg;
    }

    public UniqueBean getUnique() {
        return unique;
    }

    public RightsBean getRights() {
        return rights;
    }

    public BalanceBean getBalance() {
        return balance;
    }

    public AssetsBean getAssets() {
        return assets;
    }

    public String getSafeMobile() {
        return safeMobile;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUnique(UniqueBean unique) {
        this.unique = unique;
    }

    public void setRights(RightsBean rights) {
        this.rights = rights;
    }

    public void setBalance(BalanceBean balance) {
        this.balance = balance;
    }

    public void setAssets(AssetsBean assets) {
        this.assets = assets;
    }

    public void setSafeMobile(String safeMobile) {
        this.safeMobile = safeMobile;
    }

    /**
     * flag is a primitive boolean, so it reads false when never set, and a missing value looks the
     * same as an explicit false.
     */
    public static class OrderBean {

        private String describe;
        private boolean flag;

        public String getDescribe() {
            return describe;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * Has the same shape as OrderBean. A change made to one of the five beans is not carried over
     * to the others.
     */
    public static class UniqueBean {

        private String describe;
        private boolean flag;

        public String getDescribe() {
            return describe;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    public static class RightsBean {

        private String describe;
        private boolean flag;

        public String getDescribe() {
            return describe;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    public static class BalanceBean {

        private String describe;
        private boolean flag;

        public String getDescribe() {
            return describe;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    public static class AssetsBean {

        private String describe;
        private boolean flag;

        public String getDescribe() {
            return describe;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
