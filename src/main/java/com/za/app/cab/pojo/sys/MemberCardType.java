/*
 * Five card tiers, each pairing a numeric key in steps of ten with a display label.
 */
package com.za.app.cab.pojo.sys;

/**
 * 会员卡类型
 */
public enum MemberCardType {
    ordinary(0, "普卡"),
    silver(10, "银卡"),
    gold(20, "金卡"),
    platinum(30, "铂金卡"),
    violetgold(40, "紫金卡");


    private final int key;
    private final String value;

    MemberCardType(int key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Scans every constant with no early exit; getValueByKey(20) returns gold's label, while an
     * unmatched key such as 15 returns the empty string.
     */
    public static String  getValueByKey(int key){
        String val="";
        for(MemberCardType m:MemberCardType.values()){
            if(m.getKey()==key){
                val=m.getValue();
            }
        }
        return val;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
