/*
 * Opens the account bind screen with a backend started through PayBackend under "pay/e8". It waits
 * until the screen shows the WeChat row as unbound, then clicks that row. The test checks for the
 * install toast, checks that the backend never received the WeChat bind request, and checks that
 * the row's label is unchanged.
 */
package com.za.app.cab.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PayBackend;
import com.za.app.cab.activity.personal.Personal1Backend;
import com.za.app.cab.activity.personal.PersonalAccountBindActivity;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * E8: binding WeChat from the account screen sends the login request through WeiXinUtils; the served
 * WeChat SDK finds no WeChat app, so the user is told to install it and nothing is bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class WeiXinUtilsTest {
    /**
     * Started in setUp and stopped in tearDown through Personal1Backend.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("pay/e8");
        // The account screen shows the member's masked mobile.
        UserManager.getInstance().getUser().setPhone("13812345678");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void loginRequestWithoutWeChatAsksToInstallIt() throws Exception {
        PersonalAccountBindActivity activity = Robolectric.buildActivity(PersonalAccountBindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalAccountBindActivity.class)).setup().get();
        TextView state = activity.findViewById(R.id.tv_bind_wx);
        // The bind state is loaded asynchronously, so the test waits until the label reads "去绑定"
        // before clicking.
        Personal1Backend.waitUntil(() -> "去绑定".equals(state.getText().toString()));

        activity.findViewById(R.id.rl_bind_wx).performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        // Lets any outstanding requests finish, so the check below doesn't pass merely because a
        // bind request hadn't been sent yet.
        Personal1Backend.settle();
        assertFalse(backend.getRequests().stream().anyMatch(r -> r.path.equals("/api/sys-user-service/user/bind/wechat")));
        assertEquals("去绑定", state.getText().toString());
    }
}
