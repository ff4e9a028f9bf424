package com.valberex.dognosesdk.bean;

/**
 * A dog found by a recognition: its code (nose id) on the SDK server.
 */
public class Dog {

    private final String code;

    public Dog(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
