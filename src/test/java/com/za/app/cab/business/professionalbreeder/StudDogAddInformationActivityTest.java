/*
 * Opens the stud-dog form in edit mode with a published listing passed as JSON, so the fields are
 * filled without a load. The first test changes the price, adds a second label and submits. It
 * then checks the PUT to the studDog endpoint and the success page that leads on to the stud's
 * details. The second test blanks the name and expects a toast and no request. Each test uses a
 * backend started from the p2 data.
 */
package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.professionalbreeder.activity.StudDogAddInformationActivity;
import com.za.app.cab.business.professionalbreeder.activity.StudDogDetailsActivity;
import com.za.app.cab.business.professionalbreeder.activity.SuccessSubmitActivity;
import com.za.app.cab.ui.weight.flowLayout.TagFlowLayout;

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

/** P2: editing a published stud dog sends the changed listing, with the labels chosen, and opens the success page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class StudDogAddInformationActivityTest {

    /**
     * The image URLs end in the image ids, so c1 must come back as coverImgId and p2 as otherImgId
     * in the PUT; 骨量大 is the listing's one label.
     */
    private static final String PUBLISHED = "{\"id\":\"r1\",\"dogBreed\":\"金毛寻回犬\",\"pedigreeCertifiedCode\":\"CKU-1\","
            + "\"nickname\":\"Max\",\"price\":\"5000\",\"doorToDoorFlag\":\"1\",\"city\":\"北京\",\"recommendInfo\":\"温顺\","
            + "\"img\":[\"http://127.0.0.1:9/img/c1\",\"http://127.0.0.1:9/img/p2\"],\"label\":[\"骨量大\"]}";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("p2");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    /** As StudDogListAdapter3 opens it for a published stud dog. */
    private StudDogAddInformationActivity open() {
        // The form reads the data, dogId and flag extras; dogId must reappear on both the success
        // and the detail intents.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudDogAddInformationActivity.class)
                .putExtra("data", PUBLISHED).putExtra("dogId", "d9").putExtra("flag", true);
        return Robolectric.buildActivity(StudDogAddInformationActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheEditedListing() throws Exception {
        StudDogAddInformationActivity activity = open();
        // No wait is needed here, because these fields are shown from the data extra during setup.
        String shown = BreederBackend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("金毛寻回犬") && shown.contains("CKU-1") && shown.contains("北京"));
        ((EditText) activity.findViewById(R.id.et_price)).setText("6000");
        // The listing's own label comes up chosen; the breeder adds a second one.
        TagFlowLayout tags = activity.findViewById(R.id.labels_adding);
        // The label tags arrive asynchronously; two are expected, and the listing's own label must
        // come up selected.
        BreederBackend.waitUntil(() -> tags.getChildCount() == 2);
        assertTrue(tags.getChildAt(0).isSelected());
        // Clicking an unselected tag turns it on, giving two chosen labels.
        tags.getChildAt(1).performClick();
        assertTrue(tags.getChildAt(1).isSelected());

        activity.findViewById(R.id.submit).performClick();
        BreederBackend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        BackendServer.Request put = BreederBackend.last(backend, "/oa-web/api/v1/breeder/studDog");
        assertEquals("PUT", put.method);
        // otherLabel holds the label ids, L1 and L2, joined by a comma, not the label names.
        assertTrue(put.body, put.body.contains("\"id\":\"r1\"") && put.body.contains("\"nickname\":\"Max\"")
                && put.body.contains("\"price\":\"6000\"") && put.body.contains("\"coverImgId\":\"c1\"")
                && put.body.contains("\"otherImgId\":\"p2\"") && put.body.contains("\"otherLabel\":\"L1,L2\""));
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at
        // while waiting.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessSubmitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d9", next.getStringExtra("dogId"));

        // The confirmation names the dog; "show detail" opens the stud's detail page.
        SuccessSubmitActivity done = Robolectric.buildActivity(SuccessSubmitActivity.class, next).setup().get();
        shown = BreederBackend.texts(done.getWindow().getDecorView());
        assertTrue(shown, shown.contains("提交成功") && shown.contains("Max 已提交"));
        done.findViewById(R.id.tv_show_detail).performClick();
        Intent detail = shadowOf(done).getNextStartedActivity();
        assertEquals(StudDogDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d9", detail.getStringExtra("dogId"));
        // Opening the detail page also finishes the success page.
        assertTrue(done.isFinishing());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        StudDogAddInformationActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_dog_nickname)).setText("");
        activity.findViewById(R.id.submit).performClick();
        // The empty-name toast appears and the submit stops before any studDog request is sent.
        assertEquals("主人，本宝宝抛头露面需要有一个响亮的名字，请填写呼名", ShadowToast.getTextOfLatestToast());
        assertNull(BreederBackend.last(backend, "/oa-web/api/v1/breeder/studDog"));
    }
}
