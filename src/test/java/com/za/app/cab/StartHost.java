package com.za.app.cab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.cab.utils.PrefsUtils;
import com.za.app.cab.api.base.ApiManage;
import com.za.app.cab.api.base.RetrofitFactory;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The host's part of a run of the app under Robolectric, shared by the start (AppStart) and the
 * tests: the backend stand-in on 127.0.0.1 with a data folder and the app's base-URL setting
 * pointed at it, opening screens with an intent, doing what a user does (a click on a text, a
 * swipe), letting the clock and the network run, and reading the texts the screen shows.
 * Screens are named by class name, so a run reaches as far as what is in the build.
 */
public final class StartHost {
    public final BackendServer backend;
    private final Application app;
    private ActivityController<? extends Activity> current;
    /** The last screen the app opened that is not in the build, or null. */
    public String notInBuild;

    /** Starts the backend stand-in on the data folder and points the app at it. */
    public StartHost(File dataFolder) throws IOException {
        app = RuntimeEnvironment.getApplication();
        backend = BackendServer.start(dataFolder, 0);
        // The base-URL setting (the debug prefs key that RetrofitFactory reads), and the API layer
        // rebuilt on it, the way the app switches servers.
        PrefsUtils.putString(app, "BASE_URL_CKU", backend.getBaseUrl());
        AppConfig.baseUrl = backend.getBaseUrl();
        RetrofitFactory.getInstance().setRetrofit();
        ApiManage.getInstance().setmCKUApiService();
    }

    /** Stops the backend and logs the user out (the session outlives a test otherwise). */
    public void stop() {
        backend.stop();
        if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().logout();
        }
    }

    /**
     * The state after the privacy notice was agreed to in an earlier run: what the splash does on
     * consent (the flag, then the application's services).
     */
    public void consentGiven() throws Exception {
        PrefsUtils.putBoolean(app, "showPrivacy", false);
        app.getClass().getMethod("initServices", android.content.Context.class).invoke(app, app);
        app.getClass().getMethod("initPrivacyDependent").invoke(app);
    }

    /** A login as it reaches the app: the user JSON the login screen hands back. */
    public void login(String userJson) {
        UserManager.getInstance().saveLoginInfo(userJson);
    }

    public Activity activity() {
        return current == null ? null : current.get();
    }

    /** Opens a screen with an intent, as its caller does. */
    public Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup();
        return current.get();
    }

    /**
     * Opens the screen named by class name with string extras "k=v,k2=v2"; a key written "k:int",
     * "k:long" or "k:boolean" gives an extra of that type (for callers that put numbers or flags).
     */
    public Activity open(String className, String extras) throws ClassNotFoundException {
        Intent intent = new Intent().setComponent(new ComponentName(app, className));
        if (extras != null) {
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String key = pair.substring(0, eq).trim();
                String value = pair.substring(eq + 1).trim();
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (key.endsWith(":long")) {
                    intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
                } else if (key.endsWith(":boolean")) {
                    intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        return open(intent);
    }

    /** Starts the app from its manifest's launcher activity. */
    public Activity openLauncher() throws ClassNotFoundException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            android.content.pm.ActivityInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
            launch = main.setComponent(new ComponentName(info.packageName, info.name));
        }
        return open(launch);
    }

    /** Hands a new intent to the current screen, as when it is opened again (onNewIntent). */
    public void newIntent(Intent intent) {
        current.newIntent(intent);
        idle();
    }

    /** Closes the current screen, as the back key does. */
    public void close() {
        current.get().finish();
        current.pause().stop().destroy();
        idle();
    }

    /** The screen the current one started last, or null. */
    public Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Opens the screen the current one started, if any; true when there was one. A screen that is
     * not in the build yet is noted (notInBuild) and not opened.
     */
    public boolean followStarted() {
        Intent next = nextStarted();
        if (next == null || next.getComponent() == null) {
            return false;
        }
        ActivityController<? extends Activity> previous = current;
        try {
            open(next);
        } catch (ClassNotFoundException e) {
            notInBuild = next.getComponent().getClassName();
            return false;
        }
        if (previous != null && previous.get().isFinishing()) {
            previous.pause().stop().destroy();
        }
        return true;
    }

    /**
     * From the launcher to the first screen that needs the user: consents to the privacy notice
     * ("同意"), lets the splash countdown run, swipes through the first-run guide and taps its
     * button ("立即体验"), following each screen the app opens, until a screen of class
     * stopClassName is shown or nothing more happens. Returns the screen reached.
     */
    public Activity startToScreen(String stopClassName) throws Exception {
        try {
            openLauncher();
        } catch (ClassNotFoundException e) {
            notInBuild = e.getMessage();
            return null;
        }
        for (int step = 0; step < 40 && notInBuild == null; step++) {
            if (activity().getClass().getName().equals(stopClassName)) {
                break;
            }
            if (clickDialogText("同意") || clickText(activity().getWindow().getDecorView(), "立即体验")) {
                idle();
            } else if (!swipeForward()) {
                advance(Duration.ofSeconds(1));
            }
            followStarted();
        }
        settle();
        return activity();
    }

    /** Swipes the first pager of the screen one page on; false when there is none or it is at its end. */
    public boolean swipeForward() {
        ViewPager pager = find(activity().getWindow().getDecorView(), ViewPager.class);
        if (pager == null || pager.getAdapter() == null || pager.getCurrentItem() >= pager.getAdapter().getCount() - 1) {
            return false;
        }
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        idle();
        return true;
    }

    /** Clicks the shown view whose text is text, under root; true when there was one. */
    public boolean clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            return false;
        }
        view.performClick();
        idle();
        return true;
    }

    /** Clicks text in a dialog that is showing; true when there was one. */
    public boolean clickDialogText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && clickText(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /** The last request the app sent for path; fails when there was none. */
    public BackendServer.Request lastRequest(String path) {
        BackendServer.Request found = TestBackend.last(backend, path);
        if (found == null) {
            throw new AssertionError("no request for " + path + " in " + backend.getRequests());
        }
        return found;
    }

    /** Runs what is due on the main thread. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run on by the given time. */
    public void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Lets the network run: keeps the main thread going until the app has sent no request for a
     * second and the answers have arrived (at most 20 seconds).
     */
    public void settle() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(50);
            int count = backend.getRequests().size();
            if (count != seen) {
                seen = count;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1000) {
                break;
            }
        }
        idle();
    }

    /** The texts the current screen shows (its view tree, then the dialogs and the last toast). */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Prints the screen reached and what it shows. */
    public void print() {
        if (notInBuild != null) {
            System.out.println("== opens " + notInBuild + ", which is not in the build yet");
        }
        if (activity() == null) {
            return;
        }
        System.out.println("== " + activity().getClass().getName());
        for (String text : visibleTexts()) {
            System.out.println("  " + text);
        }
        if (lastToast() != null) {
            System.out.println("== toast: " + lastToast());
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
