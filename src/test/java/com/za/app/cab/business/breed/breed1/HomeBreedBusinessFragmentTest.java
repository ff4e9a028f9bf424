package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.hybridiazition.HybridizationAndBirthActivity;
import com.za.app.cab.fragment.homepage.HomeBreedBusinessFragment;
import com.za.lib.ui.kit.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F1: the breeding tab greets the member, opens services by card tier and searches a dog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class HomeBreedBusinessFragmentTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed1Backend.start("f1", 20);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void opensServicesByTierAndSearchesDogs() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeBreedBusinessFragment tab = new HomeBreedBusinessFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View screen = tab.getView();
        assertTrue(Breed1Backend.texts(screen), Breed1Backend.texts(screen).contains("王五"));

        // A gold member opens the mating registration but not the platinum-only card service.
        screen.findViewById(R.id.tv_hybridization).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(HybridizationAndBirthActivity.class.getName(), opened.getComponent().getClassName());
        screen.findViewById(R.id.tv_pet_card).performClick();
        assertEquals("该业务需铂金卡及以上会员才可办理", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.search_button).performClick();
        assertEquals("请输入血统证书号或者芯片号", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.auto_complete_search_key)).setText("CKU-1");
        screen.findViewById(R.id.search_button).performClick();
        Breed1Backend.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertTrue(backend.getRequests().get(0).query.startsWith("pedigreeNum=CKU-1"));
        assertEquals("dog-1", shadowOf(host).getNextStartedActivity().getStringExtra("dogId"));
    }
}
