/*
 * Reacts to two broadcast actions for the recognition screen it was built with. One finishes that
 * screen. The other clears its navigation and detection flags and sets its recognition count to
 * zero, so frames can be recognized again.
 */
package sdk.page.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valberex.dognosesdk.activity.DistinguishActivity;

/**
 * "closeDistinguish" closes the recognition screen; "againDistinguish" lets it recognize again.
 */
public class CloseReceiver extends BroadcastReceiver {

    private final DistinguishActivity activity;

    public CloseReceiver(DistinguishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action falls through both branches and does nothing; the comparisons call
        // equals on the constants, so a null action is ignored.
        if ("closeDistinguish".equals(intent.getAction())) {
            activity.finish();
        } else if ("againDistinguish".equals(intent.getAction())) {
            activity.hasNavigated = false;
            activity.isDetecting = false;
            activity.isDistinguishing = false;
            activity.distinguishCount = 0;
        }
    }
}
