/*
 * Static hook for instrumented view-adding code: it forwards the call to RnVdsAgent.addView and
 * swallows any Exception, so a tracking failure never breaks the caller's view insertion.
 */
package com.growingio.android.plugin.rn;

import android.view.View;
import android.view.ViewGroup;

import com.growingio.plugin.rnsdk.agent.RnVdsAgent;

/**
 * RN 相关类的插桩入口
 */
public class ReactNativeInjector {

    private ReactNativeInjector() {
    }


    public static void addRNView(Object target, ViewGroup parent, View child, int index){
        try {
            RnVdsAgent.addView(target, parent, child, index);
        } catch (Exception ex) {
           // do nothing
        }
    }

}
