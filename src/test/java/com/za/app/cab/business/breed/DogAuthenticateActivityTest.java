/*
 * Walks the dog-appraisal flow under Robolectric against a BackendServer started for the "f12"
 * answer set. The list loads, and an empty search raises a toast. The first row starts
 * WebViewActivity, and the object that page registers as "js" posts the dog and starts the confirm
 * activity, whose submit starts OrderInformationActivity. Each later screen is built from the
 * Intent the previous one recorded, so the extras it renders are the ones the earlier screen put
 * there. A server is started before each test and stopped after it.
 */
package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.breed.activity.DogAuthenticateActivity;
import com.za.app.cab.business.breed.activity.DogAuthenticateConfirmInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

/** F12: dog appraisal lists the shows, asks for a venue to search, opens a show's page, whose bridge leads to the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class DogAuthenticateActivityTest {

    /**
     * Server for the current test; requests the activities make are read back from it with
     * Breed2Backend.request to check paths and bodies.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built, because the list request goes out as soon as the
        // activity is set up.
        backend = Breed2Backend.start("f12");
    }

    @After
    public void tearDown() {
        // Called even when the test fails, so the server started in setUp never outlives its test.
        Breed2Backend.stop(backend);
    }

    @Test
    public void listsShowsAndOpensOne() throws Exception {
        // setup() takes the activity through create, start and resume, which is when the list is
        // fetched; the answer arrives asynchronously, hence the wait that follows.
        DogAuthenticateActivity activity = Robolectric.buildActivity(DogAuthenticateActivity.class).setup().get();
        // Polls until the show name appears in the flattened text of the whole window; asserting
        // straight away could see an empty list.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("2024春季犬展"));
        assertTrue(Breed2Backend.texts(activity.getWindow().getDecorView()).contains("上海"));

        // No venue has been typed, so this click must raise the prompt toast checked next.
        activity.findViewById(R.id.button_dog_auth_search).performClick();
        assertEquals("请输入比赛地点", ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.recyclerview_dog_auth);
        // The view holder for position 0 is only non-null once a row is laid out, which the
        // earlier text wait already ensured.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so a second call would yield the
        // next one or null.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("show-3", page.getStringExtra("mainShowIdFromDogAuthenticate"));
        assertEquals("2024春季犬展", page.getStringExtra("gameNameFromDogAuthenticate"));

        // The show's page adds the dog to the cart through the bridge; the confirm page orders it.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        Object js = shadowOf((WebView) web.findViewById(R.id.wv_web)).getJavascriptInterface("js");
        // Eight arguments in the bridge method's parameter order; "D-12" comes back as dogBreed in
        // the posted body, and "边境牧羊犬" and "黑白" show up later on the confirm page.
        String[] args = {"Rex", "D-12", "C-3", "2", "2022-05-06", "边境牧羊犬", "黑白", "1"};
        ReflectionHelpers.ClassParameter<?>[] params = new ReflectionHelpers.ClassParameter<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            params[i] = ReflectionHelpers.ClassParameter.from(String.class, args[i]);
        }
        // ReflectionHelpers looks the method up by name and exact parameter types, so this call
        // only works while the bridge method takes eight Strings.
        ReflectionHelpers.callInstanceMethod(js, "addShopFromDogAuthentiCate", params);
        BackendServer.Request post = Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogappraisal");
        assertTrue(post.body, post.body.contains("\"mainShowId\":\"show-3\"") && post.body.contains("\"dogBreed\":\"D-12\""));
        // The confirm screen is started asynchronously, so peek, which leaves the intent in place,
        // is polled before getNextStartedActivity takes it.
        Breed2Backend.waitUntil(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(DogAuthenticateConfirmInfoActivity.class.getName(), next.getComponent().getClassName());
        DogAuthenticateConfirmInfoActivity confirm = Robolectric.buildActivity(DogAuthenticateConfirmInfoActivity.class, next).setup().get();
        // The price line is the last text to arrive, so once it shows, the fields asserted next
        // are in place too.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(confirm.getWindow().getDecorView()).contains("价格：200.00元"));
        String shown = Breed2Backend.texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("犬名：Rex") && shown.contains("犬种：边境牧羊犬") && shown.contains("毛色：黑白")
                && shown.contains("性别：母") && shown.contains("赛事名称：2024春季犬展") && shown.contains("项目名称：犬只鉴定"));
        // Submitting must start the order screen with the cart id and the type "dogAuthenticate".
        confirm.findViewById(R.id.button_apply_submit).performClick();
        Intent order = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("cart-51", order.getStringExtra("shopCarId"));
        assertEquals("dogAuthenticate", order.getStringExtra("type"));
    }
}
