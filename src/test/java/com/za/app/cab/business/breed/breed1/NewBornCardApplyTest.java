/*
 * Walks the newborn registration card flows under Robolectric, with a backend server started for
 * each test. The first test goes from card management to choosing a mating certificate and checks
 * the H5 form URL built from it. It then calls the form's JavaScript bridge by reflection to cover
 * coupons, nose print collection and payment. The second test rejects an empty search, searches a
 * card number, and shows that applying from the result records a nose print before the pedigree
 * form opens. The third test checks the register list and its path to choosing a certificate. Nose
 * captures are completed by calling the collector's current listener directly.
 */
package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valberex.dognosesdk.activity.CollectActivity;
import com.valberex.dognosesdk.listener.Collector;
import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.NewPayInformationActivity;
import com.za.app.cab.business.breed.activity.ancestrycertificate.WebViewForAncestryCertificateActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.ChooseCertificateActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.IdentificationCardManageActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.IdentificationCardSearchActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.NewBornDogRegisterActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.WebViewForNewBornActivity;
import com.za.app.cab.business.coupon.SelectEnsureCouponActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import backend.BackendServer;

/** F3: a mating certificate is chosen for the newborn H5 form (coupons, nose print, pay); a searched card
 * takes a nose print and goes on to its pedigree certificate form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class NewBornCardApplyTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed1Backend.start("f3new", 30);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void choosesCertificateAndFillsTheNewbornForm() throws Exception {
        IdentificationCardManageActivity manage = Robolectric.buildActivity(IdentificationCardManageActivity.class).setup().get();
        manage.findViewById(R.id.rl_select).performClick();
        Intent choose = shadowOf(manage).getNextStartedActivity();
        assertEquals(ChooseCertificateActivity.class.getName(), choose.getComponent().getClassName());
        ChooseCertificateActivity activity = Robolectric.buildActivity(ChooseCertificateActivity.class, choose).setup().get();
        View screen = activity.getWindow().getDecorView();
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("配种证明编号：BC-0001"));
        assertTrue(Breed1Backend.texts(screen), Breed1Backend.texts(screen).contains("父犬：CKU-M-1"));
        // The last request's query must start with the flag set to 1 and the first page of 10;
        // lastPath supplies the failure message.
        assertTrue(Breed1Backend.lastPath(backend), backend.getRequests().get(backend.getRequests().size() - 1).query
                .startsWith("canApplyDogBirthCertificateFlag=1&pageNo=1&pageSize=10"));

        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_apply).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewForNewBornActivity.class.getName(), form.getComponent().getClassName());
        String url = form.getStringExtra("url");
        // The URL is compared whole, so a change in parameter order or an added parameter fails
        // the test. Its values come from the chosen certificate and token-1.
        assertEquals(backend.getBaseUrl() + "h5/newborn?token=token-1&fmdogBreedCertifiedCode=BC-0001&dogBreed=101"
                + "&dogBreedChineseName=拉布拉多&club=cku&matingDate=2024-01-10&sell_coupon_switch=0", url);

        // The form page asks for coupons, takes the nose print under the certificate, then pays.
        WebViewForNewBornActivity web = Robolectric.buildActivity(WebViewForNewBornActivity.class, form).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Fetches the bridge object registered under the name js, so its methods can be called as
        // the page would call them.
        Object js = shadowOf(page).getJavascriptInterface("js");
        // The arguments are passed to the bridge method as strings, in its parameter order.
        call(js, "selectCoupons", "1", "[]");
        ShadowActivity.IntentForResult coupons = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(SelectEnsureCouponActivity.class.getName(), coupons.intent.getComponent().getClassName());
        assertEquals("registrationCard", coupons.intent.getStringExtra("formCouponType"));
        // receiveResult delivers the picker's answer with result code 103, and the screen hands
        // the coupon JSON back to the page through a javascript: URL.
        shadowOf(web).receiveResult(coupons.intent, 103, new Intent().putExtra("optimalCouponsJson", "[{\"id\":\"c2\"}]"));
        assertEquals("javascript:resCouponJson('[{\"id\":\"c2\"}]')", shadowOf(page).getLastLoadedUrl());

        // Drops any queued intents, so the peek below fires only for the intent that addNoseId
        // starts.
        shadowOf(web).clearNextStartedActivities();
        call(js, "addNoseId");
        // Waits until the collection screen has started; only after that is the check-in request
        // read.
        Breed1Backend.waitUntil(() -> shadowOf(web).peekNextStartedActivity() != null);
        String checkin = Breed1Backend.request(backend, "/oa-web/api/v1/dog/nose/checkin").body;
        assertTrue(checkin, checkin.contains("\"bizId\":\"BC-0001\"") && checkin.contains("\"bizType\":\"10\""));
        assertEquals(CollectActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // Calling the collector's current listener completes a capture with id uuid-1. The form
        // then passes that id to the page and to the notify request.
        Collector.getCurrentListener().onCollectSuccess("uuid-1");
        Breed1Backend.waitUntil(() -> "javascript:resBiWenId('uuid-1')".equals(shadowOf(page).getLastLoadedUrl()));
        String notify = Breed1Backend.request(backend, "/oa-web/api/v1/dog/nose/notify").body;
        // The notify body carries the capture id with an @ prefix in checkinFailReason, and nose-1
        // as noseId.
        assertTrue(notify, notify.contains("\"checkinFailReason\":\"@uuid-1\"") && notify.contains("\"noseId\":\"nose-1\""));

        // Of the three arguments, only o3 is checked, arriving as orderId alongside the type
        // newBorn.
        call(js, "payFromNewDogCard", "o3", "200", "ORD-3");
        Intent pay = shadowOf(web).getNextStartedActivity();
        assertEquals(NewPayInformationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o3", pay.getStringExtra("orderId"));
        assertEquals("newBorn", pay.getStringExtra("type"));
    }

    @Test
    public void searchedCardTakesNosePrintThenAppliesForPedigree() throws Exception {
        IdentificationCardManageActivity manage = Robolectric.buildActivity(IdentificationCardManageActivity.class).setup().get();
        ((TitleBar2ButtonsView) manage.findViewById(R.id.title_bar)).getAction().onRightButtonClick();
        Intent open = shadowOf(manage).getNextStartedActivity();
        assertEquals(IdentificationCardSearchActivity.class.getName(), open.getComponent().getClassName());
        IdentificationCardSearchActivity search = Robolectric.buildActivity(IdentificationCardSearchActivity.class, open).setup().get();
        EditText edit = search.findViewById(R.id.edit_card);
        assertEquals("配种证明或登记卡编号", edit.getHint().toString());
        // An empty field triggers the toast checked below.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("配种证明或登记卡编号不能为空", ShadowToast.getTextOfLatestToast());

        edit.setText("NB-1001");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View screen = search.getWindow().getDecorView();
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("配种证明编号：BC-0001"));
        // Search sends the flag as 0, unlike the chooser's 1, and appends the typed number after
        // the paging fields.
        assertTrue(Breed1Backend.lastPath(backend), backend.getRequests().get(backend.getRequests().size() - 1).query
                .startsWith("canApplyDogBirthCertificateFlag=0&pageNo=1&pageSize=10&number=NB-1001"));

        // Applying for the pedigree certificate first takes the card's nose print.
        ((RecyclerView) search.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.tv_card_apply).performClick();
        // Waits until the click has started another screen, after which the check-in request can
        // be read.
        Breed1Backend.waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        String checkin = Breed1Backend.request(backend, "/oa-web/api/v1/dog/nose/checkin").body;
        // bizType 20 here, against 10 in the newborn form, separates the two flows. The bizId is
        // the card number rather than the certificate code.
        assertTrue(checkin, checkin.contains("\"bizId\":\"NB-1001\"") && checkin.contains("\"bizType\":\"20\""));
        assertEquals(CollectActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        Collector.getCurrentListener().onCollectSuccess("uuid-2");
        // The collection intent was already taken, so this waits for the next one: the pedigree
        // form started after the capture.
        Breed1Backend.waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        String added = Breed1Backend.request(backend, "/oa-web/api/v1/dog/birthcertificate/addDogNose").body;
        // Here the raw capture id uuid-2 is sent as noseId, unlike the notify body in the newborn
        // flow.
        assertTrue(added, added.contains("\"birthCerRegCode\":\"NB-1001\"") && added.contains("\"noseId\":\"uuid-2\""));
        assertEquals("鼻纹采集成功", ShadowToast.getTextOfLatestToast());
        Intent form = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewForAncestryCertificateActivity.class.getName(), form.getComponent().getClassName());
        // birthCode SN-1001 is never typed in the test, so it must come from the search result
        // row.
        assertEquals(backend.getBaseUrl() + "h5/ancestry-certificate?token=token-1&birthCard=NB-1001&birthCode=SN-1001&club=cku&sell_coupon_switch=0",
                form.getStringExtra("url"));
    }

    @Test
    public void registerListLeadsToChoosingACertificate() throws Exception {
        // No screen opens this list in the app; it is opened plainly.
        NewBornDogRegisterActivity activity = Robolectric.buildActivity(NewBornDogRegisterActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Waiting for the card number ensures the rest of the text is read after the list has
        // loaded.
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("NB-1001"));
        String shown = Breed1Backend.texts(screen);
        assertTrue(shown, shown.contains("新生犬登记卡") && shown.contains("配种证明编号：BC-0001") && shown.contains("已登记幼犬：1"));
        activity.findViewById(R.id.ll_breed_bottom).performClick();
        assertEquals(ChooseCertificateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Invokes a bridge method by name through reflection, because the bridge is held only as an
     * Object. The first declared method with that name wins, so overloads are not told apart.
     */
    private static void call(Object js, String name, String... args) throws Exception {
        for (Method method : js.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                // Casting the array to Object[] makes each string its own argument. The count must
                // match the method's parameters, or invoke throws IllegalArgumentException.
                method.invoke(js, (Object[]) args);
                return;
            }
        }
        // Reached only when no declared method has that name; inherited methods are not searched.
        throw new AssertionError("no bridge method " + name);
    }
}
