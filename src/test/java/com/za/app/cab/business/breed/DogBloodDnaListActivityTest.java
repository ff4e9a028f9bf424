package com.za.app.cab.business.breed;

import static org.junit.Assert.assertTrue;


import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.DogBloodDnaListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** F6: DNA management opens on the blood-sample list and shows the member's records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class DogBloodDnaListActivityTest {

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
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("CKU-TEST-0001"));

        String shown = Breed2Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("DNA管理"));
        assertTrue(shown, shown.contains("Lucky"));
        assertTrue(shown, shown.contains("北京宠物医院"));
        assertTrue(backend.getRequests().toString(), backend.getRequests().stream().anyMatch(r -> r.path.equals("/oa-web/api/v1/dog/dnablood/list")
                && r.query.contains("current=0") && r.query.contains("pageNo=1")));
    }
}
