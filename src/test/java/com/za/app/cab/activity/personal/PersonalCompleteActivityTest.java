/*
 * Drives the complete-profile screen against a scripted backend. Clicking the nickname row queues
 * an editor intent in mode 3. The test builds the editor from that intent, fills it in and
 * confirms it, then checks the rename request and the editor's result. Next, the age row opens a
 * popup picker; the third row is chosen and confirmed, and saving sends a second request that
 * carries that age. Each test starts the backend under the "b8" script and stops it afterwards, so
 * the request log holds only this test's traffic.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.za.app.cab.application.SystemApplication;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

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

/**
 * B8: the nickname editor (mode 3) sends the new name; complete-profile saves the changed fields,
 * the age picked from the age picker among them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalCompleteActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test means request positions such as get(1) below count from this
        // test's first call.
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
        // getNextStartedActivity takes the intent the click queued; Robolectric does not launch
        // it, so the editor is built from that intent by hand.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, edit.getIntExtra("mode", 0));

        PersonalBasicInfoReTextActivity editor = Robolectric.buildActivity(PersonalBasicInfoReTextActivity.class, edit).setup().get();
        assertTrue(Personal1Backend.texts(editor.getWindow().getDecorView()).contains("昵称"));
        ((EditText) editor.findViewById(R.id.txt_activity_reset_text)).setText("小王");
        ((com.za.lib.ui.kit.TitleBar2ButtonsView) editor.findViewById(R.id.titlebar)).getAction().onRightButtonClick();
        BackendServer.Request rename = Personal1Backend.request(backend, "/caibmobile/user/modify-info.do");
        // The nickname travels URL-encoded as UTF-8 in the query string, so the check looks for
        // the percent-encoded form rather than the raw characters.
        assertTrue(rename.query, rename.query.contains("name=%E5%B0%8F%E7%8E%8B"));
        // The editor finishes only once the response has been handled, so this polls rather than
        // asserting at once.
        Personal1Backend.waitUntil(editor::isFinishing);
        assertEquals("小王", shadowOf(editor).getResultIntent().getStringExtra("text"));

        activity.findViewById(R.id.tv_age).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View ages = picker.getContentView();
        String shown = Personal1Backend.texts(ages);
        assertTrue(shown, shown.contains("年龄") && shown.contains("18岁以下") && shown.contains("55岁以上"));
        ((ViewGroup) ages.findViewById(R.id.ll_picker_rows)).getChildAt(2).performClick();
        ages.findViewById(R.id.tv_picker_confirm).performClick();
        assertEquals("26-35岁", ((TextView) activity.findViewById(R.id.tv_age)).getText().toString());
        assertFalse(picker.isShowing());
        activity.findViewById(R.id.btn_save).performClick();
        // Waiting until the log holds two requests, the rename first and the save second, is what
        // makes get(1) the save call.
        Personal1Backend.waitUntil(() -> backend.getRequests().size() == 2);
        BackendServer.Request save = backend.getRequests().get(1);
        assertTrue(save.query, save.query.contains("age=26-35%E5%B2%81"));
        Personal1Backend.waitUntil(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
