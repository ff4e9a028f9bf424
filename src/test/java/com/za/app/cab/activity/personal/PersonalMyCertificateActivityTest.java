/*
 * Checks the certificate screen. Tapping the beautician image starts the in-app web page with a
 * URL whose tail carries the token and club values. Tapping the electronic-certificate image shows
 * a toast instead.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.za.app.cab.application.SystemApplication;
import android.content.Intent;

import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** B13: my certificates opens the beautician certificate page with the member's token and club. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMyCertificateActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b13");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void opensCertificatePages() {
        PersonalMyCertificateActivity activity = Robolectric.buildActivity(PersonalMyCertificateActivity.class).setup().get();
        assertTrue(Personal1Backend.texts(activity.getWindow().getDecorView()).contains("我的证书"));
        activity.findViewById(R.id.certificate_beautician_iv).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the end of the URL is fixed, so the test does not depend on the host but still
        // proves the token and club values come last in the query.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("token-1&club=cku"));
        activity.findViewById(R.id.certificate_electronic_iv).performClick();
        assertEquals("更多电子版证书查询即将开启", ShadowToast.getTextOfLatestToast());
    }
}
