package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.DogAuthenticateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F12: dog appraisal lists the shows, asks for a venue to search, opens a show's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class DogAuthenticateActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed2Backend.start("f12");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void listsShowsAndOpensOne() throws Exception {
        DogAuthenticateActivity activity = Robolectric.buildActivity(DogAuthenticateActivity.class).setup().get();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("2024春季犬展"));
        assertTrue(Breed2Backend.texts(activity.getWindow().getDecorView()).contains("上海"));

        activity.findViewById(R.id.button_dog_auth_search).performClick();
        assertEquals("请输入比赛地点", ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.recyclerview_dog_auth);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("show-3", page.getStringExtra("mainShowIdFromDogAuthenticate"));
        assertEquals("2024春季犬展", page.getStringExtra("gameNameFromDogAuthenticate"));
    }
}
