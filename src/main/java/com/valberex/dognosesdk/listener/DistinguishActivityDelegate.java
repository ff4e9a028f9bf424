package com.valberex.dognosesdk.listener;

import com.valberex.dognosesdk.bean.Dog;

import java.util.List;

/**
 * What the recognition screens report to the app that started them (Distinguisher).
 */
public interface DistinguishActivityDelegate {

    interface OnDistinguishResultListener {

        /** The nose matched: the dogs found (for a search, the candidates in the server's order). */
        void onDistinguishSuccess(List<Dog> dogs);

        void onDistinguishFail();
    }
}
