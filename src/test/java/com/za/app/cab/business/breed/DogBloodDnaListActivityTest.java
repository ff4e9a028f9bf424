/*
 * Checks the DNA management screen under Robolectric against the "f6" answer set. After the list
 * request, which must carry current=0 and pageNo=1, the blood-sample fragment shows the member's
 * record. Tapping that record's centre requests the organizations for its province and breed, and
 * opens a popup picker. Confirming the picker sends the edit for record b1 and must redraw the
 * centre name. The picker is looked up after Breed2Backend.settle, because it only exists once the
 * organization answer has been handled.
 */
package com.za.app.cab.business.breed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.DogBloodDnaListActivity;
import com.za.app.cab.business.breed.fragment.DogBloodListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;

import backend.BackendServer;

/** F6: DNA management opens on the blood-sample list and shows the member's records;
 * a record's centre is changed through the organization picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class DogBloodDnaListActivityTest {

    /**
     * Server for the current test, created in setUp and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed2Backend.start("f6");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void showsTheBloodSampleRecords() throws Exception {
        DogBloodDnaListActivity activity = Robolectric.buildActivity(DogBloodDnaListActivity.class).setup().get();
        // The list arrives asynchronously; waiting for the registration number means every row
        // text asserted below is already drawn.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("CKU-TEST-0001"));

        String shown = Breed2Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("DNA管理"));
        assertTrue(shown, shown.contains("Lucky"));
        assertTrue(shown, shown.contains("北京宠物医院"));
        // Passing the request list as the message shows every recorded path and query if none
        // matches.
        assertTrue(backend.getRequests().toString(), backend.getRequests().stream().anyMatch(r -> r.path.equals("/oa-web/api/v1/dog/dnablood/list")
                && r.query.contains("current=0") && r.query.contains("pageNo=1")));

        // The record's centre opens the organization picker of its province; the first one picked becomes its centre.
        View page = null;
        // Keeps the last DogBloodListFragment found; if there is none, page stays null and the
        // click below throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DogBloodListFragment) {
                page = fragment.getView();
            }
        }
        ((RecyclerView) page.findViewById(R.id.rv_dna_list)).getChildAt(0).findViewById(R.id.tv_center_name).performClick();
        BackendServer.Request orgs = Breed2Backend.request(backend, "/oa-web/api/v1/org");
        // The query is URL-encoded, so it is decoded as UTF-8 before looking for the Chinese
        // province name.
        String asked = URLDecoder.decode(orgs.query, "UTF-8");
        assertTrue(asked, asked.contains("provinceName=北京市") && asked.contains("dogBreed=101"));
        // Lets the organization answer be handled so the picker exists before getLatestPopupWindow
        // is read.
        Breed2Backend.settle();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String offered = Breed2Backend.texts(picker.getContentView());
        assertTrue(offered, offered.contains("选择合作机构") && offered.contains("取消") && offered.contains("确定"));
        // Nothing is picked by hand, so confirming must take the first organization offered,
        // org-2.
        picker.getContentView().findViewById(R.id.bt_sure).performClick();
        assertFalse(picker.isShowing());
        BackendServer.Request change = Breed2Backend.request(backend, "/oa-web/api/v1/dog/dnablood/editOrganizationName");
        // The edit names the record by id b1 and the new centre by orgId org-2.
        assertTrue(change.body, change.body.contains("\"id\":\"b1\"") && change.body.contains("\"orgId\":\"org-2\""));
        // page was reassigned in the loop, so the lambda needs this effectively final copy.
        View shownPage = page;
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(shownPage).contains("北京动物医学中心"));
    }
}
