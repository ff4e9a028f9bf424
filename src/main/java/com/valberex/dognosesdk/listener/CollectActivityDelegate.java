package com.valberex.dognosesdk.listener;

/**
 * What the collection screen reports to the app that started it (Collector).
 */
public interface CollectActivityDelegate {

    interface OnCollectResultListener {

        /**
         * The collected nose is the one already filed under this collection's code: the file is
         * active again and there is no new nose id to report.
         */
        void onCollectActive(boolean active);

        /** The nose was filed as a new nose under the collection's code (the nose id). */
        void onCollectSuccess(String noseId);

        /** The nose is already filed under another code (with repeat detection on). */
        void onCollectRepeat(boolean active, String originNoseId);

        /** The collection failed, timed out or was left. */
        void onCollectFail(int errorCode, String errorMsg);
    }
}
