package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.professionalbreeder.activity.MoreDogStudActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import backend.BackendServer;

/** P1: the stud-dog market lists the studs of the asked city and filters them by a hot breed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class MoreDogStudActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BreederBackend.start("p1");
    }

    @After
    public void tearDown() {
        BreederBackend.stop(backend);
    }

    @Test
    public void listsTheCitysStudsAndFiltersByBreed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreDogStudActivity.class).putExtra("city", "北京");
        MoreDogStudActivity activity = Robolectric.buildActivity(MoreDogStudActivity.class, intent).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(activity.getWindow().getDecorView()).contains("Golden Max"));
        String shown = BreederBackend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("金毛寻回犬") && shown.contains("3岁"));
        String query = BreederBackend.last(backend, "/oa-web/api/v1/open/breeder/studDog/search").query;
        assertTrue(query, query.contains("city=%E5%8C%97%E4%BA%AC") && query.contains("pageNo=1"));

        // The hot-breed grid: index 0 is "不限", so 1 is the first breed the server named.
        Field grid = MoreDogStudActivity.class.getDeclaredField("breedRecyclerView");
        grid.setAccessible(true);
        BreederBackend.waitUntil(() -> ((RecyclerView) grid.get(activity)).getAdapter() != null);
        BaseQuickAdapter breeds = (BaseQuickAdapter) ((RecyclerView) grid.get(activity)).getAdapter();
        int before = backend.getRequests().size();
        breeds.getOnItemClickListener().onItemClick(breeds, null, 1);
        BreederBackend.waitUntil(() -> backend.getRequests().size() > before);
        query = BreederBackend.last(backend, "/oa-web/api/v1/open/breeder/studDog/search").query;
        assertTrue(query, query.contains("dogBreed=B01"));
    }
}
