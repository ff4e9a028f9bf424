/*
 * Walks through the member's pedigree-dog list. It opens the screen with no extras and waits for
 * the server's dog to render with its total. It then runs a search from the keyboard action and
 * checks the myDog request. Last, it taps the electronic-certificate link and inspects the WebView
 * intent that starts. setUp and tearDown give the test its own backend on the p4pedigree data.
 */
package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.professionalbreeder.activity.PedigreeDogListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The member's pedigree dogs: listed, searched, and a dog's electronic certificate opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PedigreeDogListActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("p4pedigree");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void listsSearchesAndOpensTheCertificate() throws Exception {
        // As the personal centre's pedigree row opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PedigreeDogListActivity.class);
        PedigreeDogListActivity list = Robolectric.buildActivity(PedigreeDogListActivity.class, intent).setup().get();
        // The row shows the name and certificate number joined by two spaces, so the wait matches
        // that exact text.
        BreederBackend.waitUntil(() -> BreederBackend.texts(list.getWindow().getDecorView()).contains("Buddy  CKU-9"));
        assertTrue(BreederBackend.texts(list.getWindow().getDecorView()).contains("血统犬只总计：1"));

        EditText search = (EditText) list.findViewById(R.id.et_chipNumber_name);
        search.setText("Buddy");
        // onEditorAction with IME_ACTION_SEARCH stands in for pressing the keyboard's search key
        // after the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Scans every logged request, matching the search by its query rather than by path.
        BreederBackend.waitUntil(() -> backend.getRequests().stream().anyMatch(r -> r.query != null && r.query.contains("searchKey=Buddy")));
        // The latest myDog call carries type=all alongside the search key.
        assertTrue(BreederBackend.last(backend, "/oa-web/api/v1/breeder/myDog").query.contains("type=all"));

        // Waits for the certificate link to be present in the redrawn list before clicking it.
        BreederBackend.waitUntil(() -> list.findViewById(R.id.txvElectronicBloodline) != null);
        list.findViewById(R.id.txvElectronicBloodline).performClick();
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the tail is checked, so the host part is left open; it must end with the
        // certificate path, the dog id d7 and the session token.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("h5/certificate/electronic?dogId=d7&token=token-1"));
    }
}
