/*
 * Walks the birth-paper flow on the r3birth data. The list screen opens for breed-certification
 * code B-100, and the test waits for card REG-0001 before checking the row text and the lookup
 * query. It taps the first row's edit control and builds the editor by hand from the started
 * intent. In the editor it picks a colour through a two-tap popup, types a name padded with spaces
 * and submits. It expects a PUT with the trimmed name, then a finished screen and a success toast.
 */
package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.BirthPaperItemDetailActivity;
import com.za.app.cab.business.breed.activity.RegisterCardEditerActivity;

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

/** B19/F3: an order's birth-paper rows are listed; one card's name and colour are edited and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class BirthPaperEditTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Breed2Backend.start serves the /breed2/r3birth data and saves a logged-in member with
        // token-1 and club type cku before any screen opens.
        backend = Breed2Backend.start("r3birth");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void listsTheCardsAndSavesAnEdit() throws Exception {
        // As the order business detail opens it for the item's business ids.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BirthPaperItemDetailActivity.class)
                .putExtra("Birthday", "").putExtra("BreedCertifiedCode", "B-100");
        // setup() drives the activity through create, start and resume. The rows only arrive
        // later, hence the wait on REG-0001.
        BirthPaperItemDetailActivity list = Robolectric.buildActivity(BirthPaperItemDetailActivity.class, intent).setup().get();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(list.getWindow().getDecorView()).contains("REG-0001"));
        String shown = Breed2Backend.texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Tiny") && shown.contains("比熊") && shown.contains("母") && shown.contains("已通过"));
        // The code must travel under the exact query key fmdogBreedCertifiedCode, so key and value
        // are checked together.
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/dog/birthcertificate/getByBreedCertifiedCode").query
                .contains("fmdogBreedCertifiedCode=B-100"));

        RecyclerView rows = list.findViewById(R.id.rv_pedigree_paper);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).performClick();
        // Robolectric records a started activity instead of launching it. The intent is taken from
        // the shadow and used to build the editor.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(RegisterCardEditerActivity.class.getName(), edit.getComponent().getClassName());

        RegisterCardEditerActivity editor = Robolectric.buildActivity(RegisterCardEditerActivity.class, edit).setup().get();
        shown = Breed2Backend.texts(editor.getWindow().getDecorView());
        assertTrue(shown, shown.contains("新生犬登记卡编号：REG-0001") && shown.contains("白色") && shown.contains("王五"));
        // The first tap loads the breed's colours, the next one shows them.
        editor.findViewById(R.id.colorLayout).performClick();
        // The colour lookup is keyed by breed D-5 from the loaded card, not by anything the test
        // typed.
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogcolormark/getColormark").query.contains("dogBreed=D-5"));
        // Called between the two taps so the colour answer is handled before the second tap opens
        // the picker.
        Breed2Backend.settle();
        editor.findViewById(R.id.colorLayout).performClick();
        // Confirming without moving the wheel keeps its first entry, which the PUT below expects
        // as colorFlag CR.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_picker_confirm).performClick();
        ((EditText) editor.findViewById(R.id.dogNameEdit)).setText(" Tiny Star ");
        editor.findViewById(R.id.submitText).performClick();
        BackendServer.Request put = Breed2Backend.request(backend, "/oa-web/api/v1/dog/birthcertificate");
        assertEquals("PUT", put.method);
        // The body must hold card id bp1 and the name without the spaces typed around it. For
        // example, " Tiny Star " must be sent as "Tiny Star".
        assertTrue(put.body, put.body.contains("\"id\":\"bp1\"") && put.body.contains("\"colorFlag\":\"CR\"")
                && put.body.contains("\"dogEnName\":\"Tiny Star\""));
        // The toast is read only once the editor is finishing, so the check runs after the save
        // answer has been handled.
        Breed2Backend.waitUntil(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
