/*
 * Checks the main screen's talent tab against "h1" data. `openTalentTab` reaches the tab through
 * the main activity's goTalentTraining intent. It drains whatever the main screen started on its
 * own, and returns the view of the visible fragment. The tests then look for texts in that view,
 * tap entries, and inspect the intents those taps start. The second test switches sections to see
 * the groom course rows disappear and come back.
 */
package com.za.app.cab.business.groom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.ui.dialog.CertificationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * H1: the talent tab shows the groomer events, hot courses, schools and courses the server has;
 * "more" opens the groomer event list and a register tap the event hub.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the course rows below the tab's long header are laid out too.
@Config(qualifiers = "h2000dp")
public class HomeTalentTrainingFragmentTest {
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h1");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    /** The main screen's talent tab, reached by its route (goTalentTraining). */
    private View openTalentTab() throws Exception {
        host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.activity.MainActivity"));
        // The route is delivered as a new intent to the already open main activity, not by
        // starting a second one.
        host.newIntent(new Intent().putExtra("type", "goTalentTraining"));
        host.settle();
        // Drains the queue of started intents, so later `nextStarted` calls only see what the
        // tab's own clicks start. The empty body is intended.
        while (host.nextStarted() != null) {
            // What the main screen opened on its own is not the tab's.
        }
        // The fragment is found by the tag "HomeTalentTrainingFragment". It must be both present
        // and visible before its view is returned.
        androidx.fragment.app.Fragment tab = ((androidx.fragment.app.FragmentActivity) host.activity()).getSupportFragmentManager().findFragmentByTag("HomeTalentTrainingFragment");
        assertTrue(tab != null && tab.isVisible());
        return tab.getView();
    }

    @Test
    public void showsTheGroomTabAndOpensItsEvents() throws Exception {
        View screen = openTalentTab();
        // The tab asks for schools with type=3, the same query the school list screen sends.
        String query = host.lastRequest("/oa-web/api/v1/person/trainingInstitutionList").query;
        assertTrue(query, query.contains("type=3"));
        assertNotNull(TalentBackend.findText(screen, "2026春季美容师考试"));
        assertNotNull(TalentBackend.findText(screen, "剪毛入门"));
        assertNotNull(TalentBackend.findText(screen, "东方美容学校"));
        assertNotNull(TalentBackend.findText(screen, "犬美容B级精修班"));

        // The "活动报名" entry starts the event list with key "groom", the same extra the event list
        // test opens it with.
        TalentBackend.findText(screen, "活动报名").performClick();
        Intent more = host.nextStarted();
        assertEquals("com.za.app.cab.business.groom.activity.GroomEventListActivity", more.getComponent().getClassName());
        assertEquals("groom", more.getStringExtra("key"));

        TalentBackend.findText(screen, "立即报名").performClick();
        Intent hub = host.nextStarted();
        assertEquals("com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity", hub.getComponent().getClassName());
        // The hub reads its mode from an extra whose name is the hub's own class name. It is
        // "groom" here and "partnerTrainer" from the trainer list.
        assertEquals("groom", hub.getStringExtra("GroomAndTrainContentActivity"));

        // The certificate button asks first; "去认证" opens the groomer's certificate page.
        screen.findViewById(R.id.tv_cert).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CertificationDialog && ask.isShowing());
        // Each dialog text is searched in the dialog's own window, not in the tab's view.
        for (String text : new String[]{"认证", "是否前往申请认证证书？", "取消", "去认证"}) {
            assertNotNull(text, TalentBackend.findText(ask.getWindow().getDecorView(), text));
        }
        assertTrue(host.clickDialogText("去认证"));
        assertFalse(ask.isShowing());
        // After "去认证" dismisses the dialog, the certificate screen is the next intent started.
        assertEquals("com.za.app.cab.business.groom.activity.GroomGetCertificationActivity", host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void groomTabShowsItsCoursesAgainAfterAnotherTab() throws Exception {
        View screen = openTalentTab();
        // Once the examiner section replaces the groom content, the course row text is no longer
        // in the tab's view tree.
        screen.findViewById(R.id.fl_examiner_section).performClick();
        host.settle();
        assertNull(TalentBackend.findText(screen, "犬美容B级精修班"));
        // Switching back must rebuild the groom course rows, and settle runs before checking, as
        // after the first switch.
        screen.findViewById(R.id.fl_groom_section).performClick();
        host.settle();
        assertNotNull(TalentBackend.findText(screen, "犬美容B级精修班"));
    }
}
