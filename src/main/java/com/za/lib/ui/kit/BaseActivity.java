package com.za.lib.ui.kit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: {@link #mContext} (the activity itself), {@link #_uiObject} (loading
 * dialog and background tasks), {@link #getSubscription()} (rx subscriptions ended with the
 * screen) and {@link #exitApp()}.
 */
public class BaseActivity extends AppCompatActivity {

    /** The activities that are open, oldest first; {@link #exitApp()} closes them all. */
    private static final List<Activity> OPEN_ACTIVITIES = new ArrayList<>();

    public Context mContext;
    public UIObject _uiObject;
    private CompositeSubscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        _uiObject = new UIObject(this);
        OPEN_ACTIVITIES.add(this);
    }

    @Override
    protected void onDestroy() {
        _uiObject.dismiss();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        OPEN_ACTIVITIES.remove(this);
        super.onDestroy();
    }

    /** Subscriptions added here are unsubscribed when the screen is destroyed. */
    public CompositeSubscription getSubscription() {
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
        return subscription;
    }

    /** Closes every open screen of the app. */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(OPEN_ACTIVITIES)) {
            activity.finish();
        }
    }
}
