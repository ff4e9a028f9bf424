package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.DogOwnerChangeActivity;
import com.za.app.cab.business.breed.fragment.DogOwnerChangeHandleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** F10: the owner-change screen lists the member's requests; agreeing to one sends the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class DogOwnerChangeActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed2Backend.start("f10");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void listsAndAnswersOwnerChanges() throws Exception {
        DogOwnerChangeActivity activity = Robolectric.buildActivity(DogOwnerChangeActivity.class).setup().get();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("CKU-OC-0001"));
        String shown = Breed2Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Buddy") && shown.contains("李四") && shown.contains("待处理"));
        assertTrue(backend.getRequests().stream().anyMatch(r -> r.query != null && r.query.contains("cabFlag=myApply")));

        DogOwnerChangeHandleFragment handle = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DogOwnerChangeHandleFragment) {
                handle = (DogOwnerChangeHandleFragment) fragment;
            }
        }
        RecyclerView reviews = handle.getView().findViewById(R.id.recylerview_myreviewlist);
        Breed2Backend.waitUntil(() -> reviews.getChildCount() > 0);
        reviews.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        Breed2Backend.waitUntil(() -> "PUT".equals(backend.getRequests().get(backend.getRequests().size() - 1).method));
        BackendServer.Request put = backend.getRequests().get(backend.getRequests().size() - 1);
        assertEquals("/oa-web/api/v1/dog/dogownerchange", put.path);
        assertTrue(put.body, put.body.contains("\"id\":\"oc1\"") && put.body.contains("\"reviewState\":\"1\""));
    }
}
