/*
 * Covers pedigree-certificate applications under Robolectric. The first test adds a dog from the
 * list, checks its nose print, and opens the H5 form with a built URL. The page's "js" bridge is
 * then driven through the call helper: selectCoupons starts the coupon picker for a result, the
 * result is pushed back into the page as a javascript: URL, and payFromBloodCard starts the
 * payment screen. The second test opens an application's details for a result, revokes it, and
 * checks that the list reloads when result 500 is returned.
 */
package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.NewPayInformationActivity;
import com.za.app.cab.business.breed.activity.ancestrycertificate.AncestryrCertificateListActivity;
import com.za.app.cab.business.breed.activity.ancestrycertificate.AncestryrCertificateListDetailsActivity;
import com.za.app.cab.business.breed.activity.ancestrycertificate.ChooseApplyDogActivity;
import com.za.app.cab.business.breed.activity.ancestrycertificate.WebViewForAncestryCertificateActivity;
import com.za.app.cab.business.coupon.SelectEnsureCouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import backend.BackendServer;

/** F2: a dog with a nose print is picked for a pedigree certificate and its H5 form gets coupons and pays;
 * an application's details offer the revoke. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class AncestryCertificateApplyTest {

    /**
     * Server for the current test, created in setUp and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed1Backend.start("f2apply", 10);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void picksDogAndFillsTheCertificateForm() throws Exception {
        AncestryrCertificateListActivity list = Robolectric.buildActivity(AncestryrCertificateListActivity.class).setup().get();
        // The add button only opens the dog picker; nothing is sent to the server before it.
        list.findViewById(R.id.addButton).performClick();
        Intent choose = shadowOf(list).getNextStartedActivity();
        assertEquals(ChooseApplyDogActivity.class.getName(), choose.getComponent().getClassName());
        ChooseApplyDogActivity activity = Robolectric.buildActivity(ChooseApplyDogActivity.class, choose).setup().get();
        View screen = activity.getWindow().getDecorView();
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("Lucky"));
        assertTrue(Breed1Backend.texts(screen), Breed1Backend.texts(screen).contains("新生犬登记卡编号：NB-0002"));
        // The picker's first request must ask for page 1 with page size 10.
        assertTrue(Breed1Backend.request(backend, "/oa-web/api/v1/breeder/dog/newdogchip/getCanApplyDogBirthCertificateList").query.startsWith("pageNo=1&pageSize=10"));
        activity.findViewById(R.id.verifyButton).performClick();
        // No dog has been chosen yet, so verifying must be refused with this toast.
        assertEquals("新生犬登记卡编号为空", ShadowToast.getTextOfLatestToast());

        // The dog already has a nose print: its certificate form opens with its card and authorization code.
        RecyclerView dogs = activity.findViewById(R.id.recyclerView);
        // The last laid-out row is the dog whose nose print already exists, so tapping it leads
        // straight to the form.
        dogs.getChildAt(dogs.getChildCount() - 1).performClick();
        Breed1Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The nose check is sent with the dog's registration code as birthCode.
        assertTrue(Breed1Backend.request(backend, "/oa-web/api/v1/dog/newdogchip/checkNose").query.startsWith("birthCode=NB-0002"));
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewForAncestryCertificateActivity.class.getName(), form.getComponent().getClassName());
        String url = form.getStringExtra("url");
        // The URL is built from the server base, "h5/ancestry-certificate" and the query
        // token=token-1, birthCard=NB-0002, birthCode=SN-2, club=cku, sell_coupon_switch=0, in
        // that order.
        assertEquals(backend.getBaseUrl() + "h5/ancestry-certificate?token=token-1&birthCard=NB-0002&birthCode=SN-2&club=cku&sell_coupon_switch=0", url);

        // The form page asks for coupons, gets them back, then pays.
        WebViewForAncestryCertificateActivity web = Robolectric.buildActivity(WebViewForAncestryCertificateActivity.class, form).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        // The page must load exactly the URL passed in the intent extra.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        Object js = shadowOf(page).getJavascriptInterface("js");
        // Eight string arguments in the bridge method's parameter order; "NB-0002" comes back as
        // the birthCode extra of the coupon picker.
        call(js, "selectCoupons", "NB-0002", "1", "0", "0", "M-1", "0", "2", "[]");
        ShadowActivity.IntentForResult coupons = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(SelectEnsureCouponActivity.class.getName(), coupons.intent.getComponent().getClassName());
        // The coupon picker is started for a result with request code 102, which the next result
        // delivery has to match.
        assertEquals(102, coupons.requestCode);
        assertEquals("studbook", coupons.intent.getStringExtra("formCouponType"));
        assertEquals("NB-0002", coupons.intent.getStringExtra("birthCode"));
        // Delivers result code 103 with the chosen coupons as JSON, the way the coupon picker
        // would return.
        shadowOf(web).receiveResult(coupons.intent, 103, new Intent().putExtra("optimalCouponsJson", "[{\"id\":\"c1\"}]"));
        // The JSON is handed to the page wrapped in single quotes inside a resCouponJson call, so
        // it must contain no single quote of its own.
        assertEquals("javascript:resCouponJson('[{\"id\":\"c1\"}]')", shadowOf(page).getLastLoadedUrl());
        // Arguments are the order id, the price and the order number; the first two reappear as
        // the orderId and price extras.
        call(js, "payFromBloodCard", "o2", "300", "ORD-2");
        Intent pay = shadowOf(web).getNextStartedActivity();
        assertEquals(NewPayInformationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o2", pay.getStringExtra("orderId"));
        assertEquals("300", pay.getStringExtra("price"));
        assertEquals("ancestryCertificate", pay.getStringExtra("type"));
    }

    @Test
    public void detailsOfferTheRevoke() throws Exception {
        AncestryrCertificateListActivity list = Robolectric.buildActivity(AncestryrCertificateListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Breed1Backend.waitUntil(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.showDogInfoButton).performClick();
        // The details are opened for a result with request code 200.
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AncestryrCertificateListDetailsActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(200, open.requestCode);

        AncestryrCertificateListDetailsActivity details = Robolectric.buildActivity(AncestryrCertificateListDetailsActivity.class, open.intent).setup().get();
        View screen = details.getWindow().getDecorView();
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("Doudou"));
        String shown = Breed1Backend.texts(screen);
        assertTrue(shown, shown.contains("NB-0001") && shown.contains("北京宠物医院") && shown.contains("资料齐全"));
        // The revoke button is only expected to be visible for this application.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_revoke).getVisibility());
        details.findViewById(R.id.tv_revoke).performClick();
        // Revoking goes through a confirm dialog before any request is made.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        Breed1Backend.waitUntil(details::isFinishing);
        BackendServer.Request revoke = Breed1Backend.request(backend, "/oa-web/api/v1/dog/newdogchip/appCanceled");
        assertEquals("PUT", revoke.method);
        assertTrue(revoke.query, revoke.query.startsWith("id=nd1"));
        // Result code 500 is what the list treats as "revoked, reload".
        assertEquals(500, shadowOf(details).getResultCode());

        // The list reloads after a revoke.
        int asked = backend.getRequests().size();
        // Hands result 500 back to the list, as the details screen would on finishing.
        shadowOf(list).receiveResult(open.intent, 500, null);
        // Both conditions are needed, because the list path was already the last one before the
        // revoke.
        Breed1Backend.waitUntil(() -> "/oa-web/api/v1/dog/newdogchip".equals(Breed1Backend.lastPath(backend)) && backend.getRequests().size() > asked);
    }

    /**
     * Invokes the first declared bridge method with this name, whatever its visibility; each
     * string becomes one argument, so the count must match the method's parameters or invoke
     * throws.
     */
    private static void call(Object js, String name, String... args) throws Exception {
        for (Method method : js.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(js, (Object[]) args);
                return;
            }
        }
        // A renamed or removed bridge method fails the test here rather than being skipped.
        throw new AssertionError("no bridge method " + name);
    }
}
