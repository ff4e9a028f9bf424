/*
 * Checks the pedigree-certificate application list under Robolectric against the "f2" answers. The
 * list request must be the first one recorded. The first row's revoke goes through a confirm
 * dialog, sends a PUT for application nd1, and must hide that row's revoke button. A search screen
 * built without extras must refuse an empty search action with a toast.
 */
package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.ancestrycertificate.AncestryrCertificateListActivity;
import com.za.app.cab.business.breed.activity.ancestrycertificate.AncestryrCertificateSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F2: the pedigree certificate applications are listed and one is revoked; an empty search is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class AncestryrCertificateListActivityTest {

    /**
     * Server for the current test, created in setUp and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed1Backend.start("f2", 10);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void listsAndRevokesApplications() throws Exception {
        AncestryrCertificateListActivity activity = Robolectric.buildActivity(AncestryrCertificateListActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("NB-0001"));
        String shown = Breed1Backend.texts(screen);
        assertTrue(shown, shown.contains("豆豆") && shown.contains("审核中"));
        // Index 0 works because the list request is the first one the screen sends after setup.
        assertEquals("/oa-web/api/v1/dog/newdogchip", backend.getRequests().get(0).path);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The first row's revoke button opens the confirm dialog pressed next.
        list.getChildAt(0).findViewById(R.id.revokeButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // lastPath is polled because the revoke PUT is sent asynchronously after the dialog
        // closes.
        Breed1Backend.waitUntil(() -> Breed1Backend.lastPath(backend).endsWith("appCanceled"));
        BackendServer.Request revoke = backend.getRequests().get(backend.getRequests().size() - 1);
        assertEquals("PUT", revoke.method);
        assertTrue(revoke.query, revoke.query.startsWith("id=nd1"));
        // The row is redrawn after the revoke, and its revoke button must then be gone.
        Breed1Backend.waitUntil(() -> list.getChildAt(0).findViewById(R.id.revokeButton).getVisibility() == View.GONE);

        AncestryrCertificateSearchActivity search = Robolectric.buildActivity(AncestryrCertificateSearchActivity.class).setup().get();
        EditText edit = search.findViewById(R.id.searchEdit);
        // The search field is still empty, so the search action must be refused with the prompt
        // toast.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("新生犬登记卡编号不能为空", ShadowToast.getTextOfLatestToast());
    }
}
