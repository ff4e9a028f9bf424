/*
 * Opens the groomer and dog-trainer recruitment lists against the h11 data with a logged-in
 * member. Each list must ask the person endpoint for the type given in its intent extra and must
 * show the served talent. The groomer list also requests hot cities for its city filter.
 */
package com.za.app.cab.business.groom;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.za.app.cab.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * H11: the talents of the tab's type are listed, groomers with the city filter's hot cities, dog
 * trainers on their own list.
 */
@RunWith(RobolectricTestRunner.class)
public class TalentRecruitmentTest {
    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = TalentBackend.start("h11");
    }

    @After
    public void tearDown() {
        TalentBackend.stop(host);
    }

    @Test
    public void listsTalentsOfTheType() throws Exception {
        host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.TalentRecruitmentListActivity").putExtra("type", "2"));
        host.settle();
        assertTrue(host.lastRequest("/oa-web/api/v1/person").query.contains("type=2"));
        // The hot-city request is looked up, but its fields are not inspected.
        host.lastRequest("/oa-web/api/v1/open/breeder/hotCity");
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("李美容"));

        // The second list runs on the same backend, so only the type=3 query tells the two apart;
        // the h11 data lists the same name for both types.
        host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.business.groom.activity.TrainerRecruitmentListActivity").putExtra("type", "3"));
        host.settle();
        assertTrue(host.lastRequest("/oa-web/api/v1/person").query.contains("type=3"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("李美容"));
    }
}
