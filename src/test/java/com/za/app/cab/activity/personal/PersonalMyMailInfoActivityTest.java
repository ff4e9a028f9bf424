package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.lib.ui.kit.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** B1 (my mail row): the mailing list shows what was sent, the courier and the waybill number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMyMailInfoActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b1");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void showsMailings() throws Exception {
        PersonalMyMailInfoActivity activity = Robolectric.buildActivity(PersonalMyMailInfoActivity.class).setup().get();
        // com.za.lib: the loading dialog shows while the list loads and goes once it has come.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertTrue(loading instanceof LoadingDialog);
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(activity.getWindow().getDecorView()).contains("SF1234567890"));
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("我的邮寄信息") && shown.contains("血统证书") && shown.contains("顺丰速运"));
        BackendServer.Request request = Personal1Backend.request(backend, "/oa-web/api/v1/express/list");
        assertTrue(request.query, request.query.contains("pageNo=1"));
        assertFalse(loading.isShowing());
        // The title bar's back button calls its listener, which closes the screen.
        activity.findViewById(R.id.lib_title_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
