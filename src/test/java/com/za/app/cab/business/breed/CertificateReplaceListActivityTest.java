package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.CertificateDetailActivity;
import com.za.app.cab.business.breed.activity.CertificateReplaceListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F9: the replacement list shows the records, asks for a number to search, opens a detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class CertificateReplaceListActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed2Backend.start("f9");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    @Test
    public void showsSearchesAndOpensTheRecords() throws Exception {
        CertificateReplaceListActivity activity = Robolectric.buildActivity(CertificateReplaceListActivity.class).setup().get();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("AKC-123456"));
        String shown = Breed2Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("边境牧羊犬") && shown.contains("Rex") && shown.contains("已通过"));

        activity.findViewById(R.id.button_dog_auth_search).performClick();
        assertEquals("请输入国外血统证书号", ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.recyclerview_dog_auth);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertificateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c1", detail.getStringExtra("dogpedigreecertifiedchange"));
    }
}
