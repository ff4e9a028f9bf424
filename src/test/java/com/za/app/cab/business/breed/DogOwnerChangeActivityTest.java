/*
 * Covers the owner-change screen under Robolectric. The first test starts from the "f10" answers:
 * the apply tab lists the member's requests with cabFlag=myApply, and agreeing from the handle tab
 * sends a PUT with reviewState 1. It then opens a request's detail, restarts the server with the
 * "r3refuse" answers, and refuses the same row with a trimmed reason as reviewState 2. The second
 * test swaps to "f10empty" before the screen is built, so its handle list comes back without rows.
 * Both find the handle fragment by scanning the support fragment manager.
 */
package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.DogOwnerChangeActivity;
import com.za.app.cab.business.breed.activity.DogOwnerChangeItemDetailActivity;
import com.za.app.cab.business.breed.activity.SubmitNoAgreeReasonActivity;
import com.za.app.cab.business.breed.fragment.DogOwnerChangeHandleFragment;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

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

/** F10: the owner-change screen lists the member's requests; agreeing to one sends the answer; a request's detail; refusing one with a reason. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class DogOwnerChangeActivityTest {

    /**
     * Reassigned in mid-test when the server is swapped, so tearDown stops whichever server is
     * current.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test that needs other answers stops this server and starts its own.
        backend = Breed2Backend.start("f10");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void listsAndAnswersOwnerChanges() throws Exception {
        DogOwnerChangeActivity activity = Robolectric.buildActivity(DogOwnerChangeActivity.class).setup().get();
        // Waits for the request number, which only shows once the list answer is drawn.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("CKU-OC-0001"));
        String shown = Breed2Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Buddy") && shown.contains("李四") && shown.contains("待处理"));
        // Requests without a query are skipped by the null check before contains is called.
        assertTrue(backend.getRequests().stream().anyMatch(r -> r.query != null && r.query.contains("cabFlag=myApply")));

        DogOwnerChangeHandleFragment handle = null;
        // Keeps the last handle fragment; a missing one leaves handle null and the next lookup
        // throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DogOwnerChangeHandleFragment) {
                handle = (DogOwnerChangeHandleFragment) fragment;
            }
        }
        RecyclerView reviews = handle.getView().findViewById(R.id.recylerview_myreviewlist);
        // The handle list loads separately from the tab that was waited on above, so its rows are
        // awaited here.
        Breed2Backend.waitUntil(() -> reviews.getChildCount() > 0);
        reviews.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        // Agreeing first shows a confirm dialog; the answer is only sent once its confirm button
        // is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        // Polls the newest recorded request until it is the PUT, since the send is asynchronous.
        Breed2Backend.waitUntil(() -> "PUT".equals(backend.getRequests().get(backend.getRequests().size() - 1).method));
        BackendServer.Request put = backend.getRequests().get(backend.getRequests().size() - 1);
        assertEquals("/oa-web/api/v1/dog/dogownerchange", put.path);
        // Agreeing must send reviewState "1" for request oc1.
        assertTrue(put.body, put.body.contains("\"id\":\"oc1\"") && put.body.contains("\"reviewState\":\"1\""));

        // A request's detail, then refusing one with a reason.
        Breed2Backend.waitUntil(() -> reviews.getChildCount() > 0);
        // Tapping the row itself, not one of its buttons, opens the detail screen.
        reviews.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DogOwnerChangeItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        DogOwnerChangeItemDetailActivity page = Robolectric.buildActivity(DogOwnerChangeItemDetailActivity.class, detail).setup().get();
        // Waits for the chip number, which only shows once the detail answer is drawn.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(page.getWindow().getDecorView()).contains("900222"));
        String info = Breed2Backend.texts(page.getWindow().getDecorView());
        // The province and city are expected with two spaces between them, exactly as "浙江  杭州".
        assertTrue(info, info.contains("浙江  杭州") && info.contains("13800000000") && info.contains("张三"));
        // The detail request must name the request by id=oc1.
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogownerchange/cab").query.contains("id=oc1"));

        // The stand-in answers by path alone: the refusal's answer (no list) comes from its own folder.
        Breed2Backend.stop(backend);
        // The refusal PUT asserted below is read from this server, not the one the agreement went
        // to.
        backend = Breed2Backend.start("r3refuse");
        // The row is still the one drawn from the earlier list answer; only the refusal's own
        // requests use the new answers.
        reviews.getChildAt(0).findViewById(R.id.tv_disagree).performClick();
        Intent refuse = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitNoAgreeReasonActivity.class.getName(), refuse.getComponent().getClassName());
        SubmitNoAgreeReasonActivity reason = Robolectric.buildActivity(SubmitNoAgreeReasonActivity.class, refuse).setup().get();
        ((EditText) reason.findViewById(R.id.reasonEdit)).setText(" 信息有误 ");
        ((TitleBar2ButtonsView) reason.findViewById(R.id.titleBar)).getAction().onRightButtonClick();
        Breed2Backend.waitUntil(reason::isFinishing);
        // The reason screen finishes with result code 1 once the refusal is accepted.
        assertEquals(1, shadowOf(reason).getResultCode());
        BackendServer.Request no = Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogownerchange");
        assertEquals("PUT", no.method);
        // The typed " 信息有误 " must be sent trimmed as "信息有误", with reviewState "2".
        assertTrue(no.body, no.body.contains("\"id\":\"oc1\"") && no.body.contains("\"reviewState\":\"2\"")
                && no.body.contains("\"reviewRemarks\":\"信息有误\""));
    }

    @Test
    public void handleListWithoutDataShowsNoRows() throws Exception {
        // The list answers with no rows at all (items null): the handle tab shows an empty list.
        Breed2Backend.stop(backend);
        // Swapped before the activity is built, so the first list request already gets the answer
        // without rows.
        backend = Breed2Backend.start("f10empty");
        DogOwnerChangeActivity activity = Robolectric.buildActivity(DogOwnerChangeActivity.class).setup().get();
        DogOwnerChangeHandleFragment handle = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DogOwnerChangeHandleFragment) {
                handle = (DogOwnerChangeHandleFragment) fragment;
            }
        }
        RecyclerView reviews = handle.getView().findViewById(R.id.recylerview_myreviewlist);
        // The adapter only appears once the answer is handled, so its presence is what is awaited.
        Breed2Backend.waitUntil(() -> reviews.getAdapter() != null);
        assertEquals(0, reviews.getAdapter().getItemCount());
        assertTrue(backend.getRequests().stream().anyMatch(r -> r.query != null && r.query.contains("cabFlag=myReview")));
        // A null latest toast means the answer without rows raised no message at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
