/*
 * Checks the replacement list and its detail page on the f9 data. The list shows the record row,
 * refuses a search with no number, and opens the detail with record id c1. The detail changes the
 * handling organisation through two dependent pickers: a province first, then an organisation list
 * fetched for the dog's breed. It saves with the title bar's right button and expects a changeOrg
 * body, then a finishing screen and a success toast.
 */
package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.CertificateDetailActivity;
import com.za.app.cab.business.breed.activity.CertificateReplaceListActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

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

/** F9: the replacement list shows the records, asks for a number to search, opens a detail that changes the organisation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class CertificateReplaceListActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed2Backend.start("f9");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void showsSearchesAndOpensTheRecords() throws Exception {
        CertificateReplaceListActivity activity = Robolectric.buildActivity(CertificateReplaceListActivity.class).setup().get();
        // The rows arrive asynchronously, so the test waits for the overseas certificate number
        // before reading the rest.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("AKC-123456"));
        String shown = Breed2Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("边境牧羊犬") && shown.contains("Rex") && shown.contains("已通过"));

        activity.findViewById(R.id.button_dog_auth_search).performClick();
        // The search field is still empty, so the search is refused with a toast.
        assertEquals("请输入国外血统证书号", ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.recyclerview_dog_auth);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertificateDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives only the record id, under the key dogpedigreecertifiedchange, and
        // loads the record itself.
        assertEquals("c1", detail.getStringExtra("dogpedigreecertifiedchange"));

        // The detail shows the record; its organisation is changed and saved.
        CertificateDetailActivity page = Robolectric.buildActivity(CertificateDetailActivity.class, detail).setup().get();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(page.getWindow().getDecorView()).contains("北京宠物医院"));
        shown = Breed2Backend.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Rex") && shown.contains("2023-01-01") && shown.contains("机构办理"));
        page.findViewById(R.id.change_organization).performClick();
        // The organisation picker depends on a chosen province, so tapping it first only shows a
        // toast.
        page.findViewById(R.id.org_name_2).performClick();
        assertEquals("请先选择省份地区", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.org_name_1).performClick();
        Breed2Backend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_picker_confirm).performClick();
        // The province popup is kept so the wait below can tell when a newer popup, the
        // organisation list, has replaced it.
        PopupWindow provinces = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        page.findViewById(R.id.org_name_2).performClick();
        Breed2Backend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != provinces);
        // The organisation list is queried with the record's breed D-12.
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/org").query.contains("dogBreed=D-12"));
        // Confirming the first organisation chooses org-5, which the save body names along with
        // its display name.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_picker_confirm).performClick();
        ((TitleBar2ButtonsView) page.findViewById(R.id.titleBar)).getAction().onRightButtonClick();
        BackendServer.Request save = Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogpedigreecertifiedchange/changeOrg");
        // businessId is the record id c1 the detail was opened with.
        assertTrue(save.body, save.body.contains("\"businessId\":\"c1\"") && save.body.contains("\"orgId\":\"org-5\"")
                && save.body.contains("\"orgName\":\"上海宠物医院\""));
        // The screen closes after the save answer, and only then is the toast checked.
        Breed2Backend.waitUntil(page::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
