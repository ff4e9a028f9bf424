package com.za.app.cab.business.groom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * H4: the groomer's certificates are listed; claiming a free one asks the free endpoint for it
 * and reloads the list; a level-A groomer claims the corsage.
 */
@RunWith(RobolectricTestRunner.class)
public class GroomGetCertificationActivityTest {
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h4");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    @Test
    public void claimsAFreeCertificate() throws Exception {
        // As the "groomCertificate" route opens it.
        Activity screen = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.GroomGetCertificationActivity"));
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("2025秋季美容师考试"));
        assertTrue(host.visibleTexts().contains("B级"));
        int before = host.backend.getRequests().size();
        assertTrue(host.clickText(screen.getWindow().getDecorView(), "立刻申领"));
        host.settle();
        // The logged-in member's token rides along on every request.
        assertEquals("id=cert-1&token=token-1", host.lastRequest("/oa-web/api/v1/groomer/receiveCertificate/applyFree").query);
        // The list is asked for again.
        assertEquals("/oa-web/api/v1/groomer/certificateList", host.backend.getRequests().get(host.backend.getRequests().size() - 1).path);
        assertTrue(host.backend.getRequests().size() > before + 1);
    }

    @Test
    public void claimsTheCorsage() throws Exception {
        // No screen of the app opens it; it reads no extras.
        Activity corsage = host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.GroomGetCorsageActivity"));
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("申领胸花", "M-001", "王小美", "A", "GC-2026-001")));
        corsage.findViewById(R.id.btn_ok).performClick();
        host.settle();
        host.lastRequest("/oa-web/api/v1/groomerQualificationCertificate/reveive");
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals("提示", ((TextView) done.findViewById(R.id.title_text)).getText().toString());
        done.findViewById(R.id.confirm_button).performClick();
        assertTrue(corsage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(corsage).getResultCode());
    }
}
