package com.za.app.cab.activity.personal;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.za.app.cab.TestBackend;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.view.wheel.view.WheelView;

import org.robolectric.Robolectric;

import backend.BackendServer;

/**
 * What the personal-centre tests share: the backend stand-in serving a data folder of
 * src/test/resources/personal1, a logged-in member, a screen hosting the personal tab's fragment,
 * waiting for the screen to show an answer, and dragging a picker's wheel.
 */
public final class Personal1Backend extends TestBackend {

    private Personal1Backend() {
    }

    /** Starts the stand-in on the data folder /personal1/NAME and points the API layer at it. */
    public static BackendServer start(String name) throws Exception {
        BackendServer backend = serve("/personal1/" + name);
        UserModel user = new UserModel();
        user.setToken("token-1");
        user.setClubType("cku");
        user.setName("张三");
        user.setPhone("13812345678");
        user.setVipNum("CKU-0001");
        user.setExpireDays("100");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        return backend;
    }

    /** A screen showing fragment, as the main screen hosts its tab. */
    public static BaseActivity host(Fragment fragment) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(android.view.View.generateViewId());
        host.setContentView(container);
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return host;
    }

    /** Drags the wheel by the given number of rows (down is positive: earlier rows come up) and lets go. */
    public static void drag(WheelView wheel, int rows) throws Exception {
        settle();
        int row = wheel.getHeight() / 7;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 10, 500 + rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 500 + rows * row, 0));
    }
}
