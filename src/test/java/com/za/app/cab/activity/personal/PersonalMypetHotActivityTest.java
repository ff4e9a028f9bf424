package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** B16: the breed picker of the pet forms lists the hot breeds and hands the picked one back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMypetHotActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("personal2/b16");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void picksHotBreed() throws Exception {
        PersonalMypetHotActivity activity = Robolectric.buildActivity(PersonalMypetHotActivity.class).setup().get();
        BackendServer.Request request = Personal1Backend.request(backend, "/caibmobile/ckuDogClass/getAll.do");
        assertTrue(request.query, request.query.contains("hot=1"));
        RecyclerView list = activity.findViewById(R.id.rv_mypet_hot);
        Personal1Backend.waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("拉布拉多寻回犬", shadowOf(activity).getResultIntent().getStringExtra("dogname"));
        assertEquals("LAB", shadowOf(activity).getResultIntent().getStringExtra("dogcode"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allBreedsAreListedByLetter() throws Exception {
        PersonalMypetHotActivity hot = Robolectric.buildActivity(PersonalMypetHotActivity.class).setup().get();
        hot.findViewById(R.id.tv_mypet_hot_all).performClick();
        android.content.Intent all = shadowOf(hot).getNextStartedActivity();
        assertEquals(PersonalDogTypeAllActivity.class.getName(), all.getComponent().getClassName());

        PersonalDogTypeAllActivity activity = Robolectric.buildActivity(PersonalDogTypeAllActivity.class, all).setup().get();
        RecyclerView list = activity.findViewById(R.id.member_recycler);
        Personal1Backend.waitUntil(() -> list.getChildCount() == 1);
        String shown = Personal1Backend.texts(list);
        assertTrue(shown, shown.contains("L") && shown.contains("拉布拉多寻回犬"));
        list.getChildAt(0).performClick();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("LAB", shadowOf(activity).getResultIntent().getStringExtra("dogcode"));
    }
}
