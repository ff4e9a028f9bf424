/*
 * Opens the mating record search from the records screen's title bar against the f4search data
 * folder and searches by number. A blank entry is refused, a found record is shown with its breed,
 * and its two buttons open the read-only check screen or the newborn web form with a URL built
 * from the record and the saved member.
 */
package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.hybridiazition.HybridizationAndBirthActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.HybridizationInformationVerify;
import com.za.app.cab.business.breed.activity.hybridiazition.HybridizationSearchActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.WebViewForNewBornActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F4: the member's mating records are searched by number; a found record opens its check or the newborn form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class HybridizationSearchActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed1Backend.start("f4search", 20);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void searchesRecordAndOpensIt() throws Exception {
        HybridizationAndBirthActivity records = Robolectric.buildActivity(HybridizationAndBirthActivity.class).setup().get();
        ((TitleBar2ButtonsView) records.findViewById(R.id.title_bar)).getAction().onRightButtonClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(HybridizationSearchActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("female", open.getStringExtra("key"));
        HybridizationSearchActivity search = Robolectric.buildActivity(HybridizationSearchActivity.class, open).setup().get();
        EditText edit = search.findViewById(R.id.searchEditText);
        edit.setText("  ");
        // Only spaces count as empty: the key is trimmed before the empty check, and nothing is
        // sent.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("配种编号不能为空", ShadowToast.getTextOfLatestToast());

        // Remembers how many requests came before, so the search's own request is read by index
        // whatever the screens fetched on opening.
        int asked = backend.getRequests().size();
        edit.setText("BR-0002");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View screen = search.getWindow().getDecorView();
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("配种证明编号：BR-0002"));
        String query = backend.getRequests().get(asked).query;
        // Gender, first page of ten, then the typed number, in that order.
        assertTrue(query, query.startsWith("dogOwnerGender=female&pageNo=1&pageSize=10&breedCertifiedCode=BR-0002"));
        assertTrue(Breed1Backend.texts(screen), Breed1Backend.texts(screen).contains("犬种：拉布拉多"));

        View row = ((RecyclerView) search.findViewById(R.id.mRecyclerView)).getChildAt(0);
        row.findViewById(R.id.tv_edit).performClick();
        // The edit button starts the check screen for a result, with request code 200, the record
        // id h2 and its mating number.
        ShadowActivity.IntentForResult verify = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(HybridizationInformationVerify.class.getName(), verify.intent.getComponent().getClassName());
        assertEquals(200, verify.requestCode);
        assertEquals("h2", verify.intent.getStringExtra("id"));
        assertEquals("BR-0002", verify.intent.getStringExtra("hybridizationId"));
        assertEquals("female", verify.intent.getStringExtra("dogOwnerGender"));
        // Opened from the search, the check screen is read-only: isCanEdit is false, not the true
        // default given here.
        assertFalse(verify.intent.getBooleanExtra("isCanEdit", true));

        // Clears the start queue so the next read returns the newborn form and not an intent left
        // from earlier.
        shadowOf(search).clearNextStartedActivities();
        row.findViewById(R.id.tv_apply_for_birth).performClick();
        Intent form = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewForNewBornActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("BR-0002", form.getStringExtra("dogBreedCertifiedCode"));
        // The URL joins the backend base URL with the saved member's token-1 and club cku and the
        // record's number, breed, breed name and mating date, plus a coupon switch of 0.
        assertEquals(backend.getBaseUrl() + "h5/newborn?token=token-1&fmdogBreedCertifiedCode=BR-0002&dogBreed=101"
                + "&dogBreedChineseName=拉布拉多&club=cku&matingDate=2024-02-20&sell_coupon_switch=0", form.getStringExtra("url"));
    }
}
