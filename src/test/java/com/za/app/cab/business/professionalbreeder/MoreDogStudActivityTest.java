/*
 * Exercises the stud-dog market screen, which is opened for a city and must search the open
 * endpoint with that city and page 1, then render the studs returned. The first test opens the
 * breed tab of the drop-down menu and checks that back closes the menu before the activity. It
 * then picks a breed and expects a new search filtered by it. The second test fills the price tab
 * and expects the range in the next search. Each test gets its own backend from setUp, and the
 * field helper reaches the activity's private breed grid by reflection.
 */
package com.za.app.cab.business.professionalbreeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.professionalbreeder.activity.MoreDogStudActivity;
import com.za.app.cab.ui.weight.drowdownmenu.DropDownMenu;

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

/** P1: the stud-dog market lists the studs of the asked city; its breed tab opens the hot breeds and the one tapped filters the list. */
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
        // Waiting for a stud's name covers the asynchronous first search before anything is read.
        BreederBackend.waitUntil(() -> BreederBackend.texts(activity.getWindow().getDecorView()).contains("Golden Max"));
        String shown = BreederBackend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("金毛寻回犬") && shown.contains("3岁"));
        String query = BreederBackend.last(backend, "/oa-web/api/v1/open/breeder/studDog/search").query;
        // 北京 goes out percent-encoded, so the check matches the encoded form; pageNo=1 shows the
        // first page was asked for.
        assertTrue(query, query.contains("city=%E5%8C%97%E4%BA%AC") && query.contains("pageNo=1"));

        // Tapping the "犬种" tab opens the hot-breed grid over the list; back closes it again.
        DropDownMenu menu = activity.findViewById(R.id.dropDownMenu);
        // The grid is read by reflection from the private field breedRecyclerView, so renaming
        // that field makes getDeclaredField throw NoSuchFieldException.
        RecyclerView grid = (RecyclerView) field(activity, "breedRecyclerView");
        // Waits until the grid has an adapter before the tab is opened.
        BreederBackend.waitUntil(() -> grid.getAdapter() != null);
        // Child 0 of tabMenuView is the breed tab; the price tab sits at index 4.
        TextView breedTab = (TextView) menu.tabMenuView.getChildAt(0);
        breedTab.performClick();
        assertTrue(menu.isShowing() && grid.isShown());
        activity.onBackPressed();
        // Back must close the open menu and its grid while leaving the activity running.
        assertFalse(menu.isShowing() || grid.isShown() || activity.isFinishing());

        // Open it again and tap the first breed the server named (row 0 is "不限").
        breedTab.performClick();
        // More than one child means at least one breed from the server follows the fixed 不限 row.
        BreederBackend.waitUntil(() -> grid.getChildCount() > 1);
        // The request count is taken first so the wait below notices the new search, whatever its
        // path.
        int before = backend.getRequests().size();
        grid.getChildAt(1).performClick();
        BreederBackend.waitUntil(() -> backend.getRequests().size() > before);
        query = BreederBackend.last(backend, "/oa-web/api/v1/open/breeder/studDog/search").query;
        assertTrue(query, query.contains("dogBreed=B01"));
        // After the pick, the tab's label becomes the chosen breed's name and the menu closes.
        assertEquals("金毛寻回犬", breedTab.getText().toString());
        assertFalse(menu.isShowing() || grid.isShown());
    }

    @Test
    public void sendsTheTypedPriceRange() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreDogStudActivity.class).putExtra("city", "北京");
        MoreDogStudActivity activity = Robolectric.buildActivity(MoreDogStudActivity.class, intent).setup().get();
        BreederBackend.waitUntil(() -> BreederBackend.texts(activity.getWindow().getDecorView()).contains("Golden Max"));

        // The price tab: "from" 100, "to" 500, then the search button.
        DropDownMenu menu = activity.findViewById(R.id.dropDownMenu);
        // Index 4 of tabMenuView opens the price panel with its from and to fields.
        menu.tabMenuView.getChildAt(4).performClick();
        ((EditText) activity.findViewById(R.id.et_price_from)).setText("100");
        ((EditText) activity.findViewById(R.id.et_price_to)).setText("500");
        // Same counting trick: a larger request log means the price search went out.
        int before = backend.getRequests().size();
        activity.findViewById(R.id.price_search).performClick();
        BreederBackend.waitUntil(() -> backend.getRequests().size() > before);
        String query = BreederBackend.last(backend, "/oa-web/api/v1/open/breeder/studDog/search").query;
        assertTrue(query, query.contains("priceMin=100") && query.contains("priceMax=500"));
        // Running the price search also closes the menu.
        assertFalse(menu.isShowing());
    }

    /**
     * Looks only at fields declared on the owner's runtime class, so a field inherited from a
     * superclass would not be found.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
