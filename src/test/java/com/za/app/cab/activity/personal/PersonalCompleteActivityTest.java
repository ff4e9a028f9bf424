package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.za.app.cab.application.SystemApplication;
import android.content.Intent;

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
import android.widget.EditText;
import android.widget.TextView;
import com.za.app.cab.R;

/** B8: the nickname editor (mode 3) sends the new name; complete-profile saves the changed fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalCompleteActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b8");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void editsNameAndSavesProfile() throws Exception {
        PersonalCompleteActivity activity = Robolectric.buildActivity(PersonalCompleteActivity.class).setup().get();
        assertTrue(Personal1Backend.texts(activity.getWindow().getDecorView()).contains("完善资料"));
        activity.findViewById(R.id.tv_nickname).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, edit.getIntExtra("mode", 0));

        PersonalBasicInfoReTextActivity editor = Robolectric.buildActivity(PersonalBasicInfoReTextActivity.class, edit).setup().get();
        assertTrue(Personal1Backend.texts(editor.getWindow().getDecorView()).contains("昵称"));
        ((EditText) editor.findViewById(R.id.txt_activity_reset_text)).setText("小王");
        ((com.za.lib.ui.kit.TitleBar2ButtonsView) editor.findViewById(R.id.titlebar)).getAction().onRightButtonClick();
        BackendServer.Request rename = Personal1Backend.request(backend, "/caibmobile/user/modify-info.do");
        assertTrue(rename.query, rename.query.contains("name=%E5%B0%8F%E7%8E%8B"));
        Personal1Backend.waitUntil(editor::isFinishing);
        assertEquals("小王", shadowOf(editor).getResultIntent().getStringExtra("text"));

        ((TextView) activity.findViewById(R.id.tv_age)).setText("30");
        activity.findViewById(R.id.btn_save).performClick();
        Personal1Backend.waitUntil(() -> backend.getRequests().size() == 2);
        BackendServer.Request save = backend.getRequests().get(1);
        assertTrue(save.query, save.query.contains("age=30"));
        Personal1Backend.waitUntil(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
