/*
 * Opens the card management screen against the f3 data folder and waits until both card pages have
 * loaded. It then finds the breed registration card page, opens the first card's details for a
 * result, and from those details asks for the paper copy; the confirm dialog sends the request and
 * the details screen finishes with result code 1000.
 */
package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.newborndogregister.IdentificationCardManageActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.NewBornDogRegisterDetailsActivity;
import com.za.app.cab.business.breed.fragment.BreedRegistrationCardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** F3: both card pages show the member's newborn registration cards; a card opens its details, an electronic one offers the paper copy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class IdentificationCardManageActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed1Backend.start("f3", 30);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void showsBothCardPages() throws Exception {
        IdentificationCardManageActivity activity = Robolectric.buildActivity(IdentificationCardManageActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The two pages load separately, so the test waits for a number from each before reading
        // the screen.
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("NB-1001") && Breed1Backend.texts(screen).contains("NB-2001"));
        String shown = Breed1Backend.texts(screen);
        assertTrue(shown, shown.contains("BC-0001") && shown.contains("Lucky"));
        String queries = backend.getRequests().toString();
        // Each page requests its own list, first page of ten: certificates with the apply flag 0,
        // and transfers with source=1.
        assertTrue(queries, queries.contains("birthcertificate?canApplyDogBirthCertificateFlag=0&pageNo=1&pageSize=10"));
        assertTrue(queries, queries.contains("transferList?pageNo=1&pageSize=10") && queries.contains("source=1"));

        View breedPage = null;
        // The last BreedRegistrationCardFragment among the activity's fragments supplies the page
        // whose cards are tapped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BreedRegistrationCardFragment) {
                breedPage = fragment.getView();
            }
        }
        ViewGroup cards = breedPage.findViewById(R.id.ll_cards);
        cards.getChildAt(0).performClick();
        // A card opens its details for a result, passing the card id c1.
        Intent details = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewBornDogRegisterDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c1", details.getStringExtra("id"));

        // The details of an electronic card offer the paper copy: its confirm dialog sends the request.
        NewBornDogRegisterDetailsActivity detailsScreen = Robolectric.buildActivity(NewBornDogRegisterDetailsActivity.class, details).setup().get();
        // The paper-copy button becomes visible only after the details have loaded, so the test
        // waits for it before tapping.
        Breed1Backend.waitUntil(() -> detailsScreen.findViewById(R.id.tv_card_paper).getVisibility() == View.VISIBLE);
        detailsScreen.findViewById(R.id.tv_card_paper).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String asked = Breed1Backend.texts(dialog.getWindow().getDecorView());
        assertTrue(asked, asked.contains("提示说明") && asked.contains(detailsScreen.getString(R.string.birth_electronics_dialog))
                && asked.contains("确认申请") && asked.contains("取消"));
        // btn_save is the dialog's confirm button; it closes the dialog before the request goes
        // out.
        dialog.findViewById(R.id.btn_save).performClick();
        assertFalse(dialog.isShowing());
        // Looks up the paper-copy request for card c1 by its path; the returned request is not
        // examined.
        Breed1Backend.request(backend, "/oa-web/api/v1/dog/newdogchip/ecertFlag/c1");
        // The screen finishes after the request is answered, returning result code 1000 to the
        // card list.
        Breed1Backend.waitUntil(detailsScreen::isFinishing);
        assertEquals(1000, shadowOf(detailsScreen).getResultCode());
    }
}
