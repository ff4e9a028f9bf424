/*
 * Finishes the activity given at construction whenever the view it is attached to is clicked,
 * closing that screen.
 */
package sdk.page.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow: leaves the screen.
 */
public class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
