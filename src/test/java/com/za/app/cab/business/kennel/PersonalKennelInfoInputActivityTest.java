/*
 * Opens the personal kennel form against the d2 data, which loads the saved kennel into the
 * fields. It checks the loaded names and region, that review state locks the Chinese name but not
 * the FCI name, and then fills in the FCI name. The backend is restarted on d1 so that the same
 * kennel/info path answers the save instead. The test then checks the POST, the toast, that the
 * form finishes and that the main screen starts with type member.
 */
package com.za.app.cab.business.kennel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.activity.personal.PersonalKennelInfoInputActivity;
import com.za.app.cab.application.SystemApplication;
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

/** D2: the saved kennel is loaded into the form, completed with its FCI name, saved, and the main screen restarts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalKennelInfoInputActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("d2");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void completesAndSavesTheKennel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalKennelInfoInputActivity.class);
        PersonalKennelInfoInputActivity form = Robolectric.buildActivity(PersonalKennelInfoInputActivity.class, intent).setup().get();
        EditText nameCn = (EditText) form.findViewById(R.id.ed_ch_name);
        // The form fills in after the load answers; the Chinese name appearing marks the load as
        // done.
        BreederBackend.waitUntil(() -> "阳光犬舍".equals(nameCn.getText().toString()));
        String shown = BreederBackend.texts(form.getWindow().getDecorView());
        // Province, city and district are shown joined by spaces.
        assertTrue(shown, shown.contains("CKU犬舍中文名") && shown.contains("上海市 上海市 浦东新区") && shown.contains("世纪大道1号"));
        // Review state "1" locks the names; the FCI name (state "0") stays editable.
        assertFalse(nameCn.isEnabled());
        EditText fciName = (EditText) form.findViewById(R.id.ed_fci_name);
        assertTrue(fciName.isEnabled());
        fciName.setText("Sunny FCI");

        // The save's answer comes from the next data folder (the same path answers the load).
        BreederBackend.stop(backend);
        // Reassigning backend makes tearDown stop the d1 server rather than the d2 one that is
        // already stopped.
        backend = BreederBackend.start("d1");
        form.findViewById(R.id.btn_save).performClick();
        BreederBackend.waitUntil(form::isFinishing);
        assertEquals("信息保存成功", ShadowToast.getTextOfLatestToast());
        BackendServer.Request post = BreederBackend.last(backend, "/api/cku-user-service/kennel/info");
        assertEquals("POST", post.method);
        // The POST keeps the loaded Chinese name and the typed FCI name, and sends the district
        // alone as area.
        assertTrue(post.body, post.body.contains("\"kennelNameCn\":\"阳光犬舍\"") && post.body.contains("\"kennelFciName\":\"Sunny FCI\"")
                && post.body.contains("\"area\":\"浦东新区\""));
        Intent main = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The type extra member is what the restarted main screen receives.
        assertEquals("member", main.getStringExtra("type"));
    }
}
