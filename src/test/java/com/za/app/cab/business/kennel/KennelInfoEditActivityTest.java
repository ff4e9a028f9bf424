/*
 * Opens the kennel edit screen with a KennelInfo extra built here, as the personal centre passes
 * it, and saves against the d1 data. With an FCI name, the save posts the names from the extra
 * plus the typed introduction, shows a toast and finishes. Without one, the screen refuses with a
 * toast and sends nothing.
 */
package com.za.app.cab.business.kennel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.kennel.activity.KennelInfoEditActivity;
import com.za.app.cab.business.kennel.bean.KennelInfo;
import com.za.app.cab.business.professionalbreeder.BreederBackend;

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

/** D1: the kennel's data is edited and saved; a kennel without an FCI name is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class KennelInfoEditActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("d1");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    /** As the personal centre opens it, with the kennel it loaded. */
    private KennelInfoEditActivity open(String fciName) {
        KennelInfo kennel = new KennelInfo();
        kennel.setKennelNameCn("阳光犬舍");
        kennel.setKennelNameEn("Sunny");
        // A null FCI name is what drives the refusal in the second test.
        kennel.setKennelFciName(fciName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KennelInfoEditActivity.class).putExtra("kennelInfo", kennel);
        // The activity is built with the intent and set up so its views exist before any field is
        // set.
        return Robolectric.buildActivity(KennelInfoEditActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheEditedKennel() throws Exception {
        KennelInfoEditActivity activity = open("Sunny FCI");
        ((EditText) activity.findViewById(R.id.et_kennel_introduce)).setText("专注金毛");
        activity.findViewById(R.id.btn_save).performClick();
        // Waits until the screen finishes, which here follows the save.
        BreederBackend.waitUntil(activity::isFinishing);
        assertEquals("信息保存成功", ShadowToast.getTextOfLatestToast());
        BackendServer.Request post = BreederBackend.last(backend, "/api/cku-user-service/kennel/info");
        assertEquals("POST", post.method);
        // The names come from the passed KennelInfo and the introduction from the typed text, so
        // the body merges both sources.
        assertTrue(post.body, post.body.contains("\"kennelNameCn\":\"阳光犬舍\"") && post.body.contains("\"kennelFciName\":\"Sunny FCI\"")
                && post.body.contains("\"introduction\":\"专注金毛\""));
    }

    @Test
    public void aKennelWithoutFciNameIsRefused() throws Exception {
        KennelInfoEditActivity activity = open(null);
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("FCI名不能为空", ShadowToast.getTextOfLatestToast());
        // No POST to kennel/info was recorded, so the check ran before any request was made.
        assertNull(BreederBackend.last(backend, "/api/cku-user-service/kennel/info"));
    }
}
