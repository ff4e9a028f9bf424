/*
 * Runs the foreign-certificate replacement flow on the r3replace data. An empty submit is refused,
 * the breed comes back from the pet list's result, and the text fields and gender are filled. Fur
 * colour, birthday and association are then chosen in popups. Submitting posts the change request.
 * The confirm page opened from it shows the entered values with a price and orders cart-21 as
 * certificateReplace.
 */
package com.za.app.cab.business.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalMypetHotActivity;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.breed.activity.CertificateReplaceApplyActivity;
import com.za.app.cab.business.breed.activity.CertificateReplaceConfimInfoActivity;
import com.za.lib.view.wheel.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.BackendServer;

/** F9: the replacement form sends the dog, the confirm page shows it with its price and orders it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class CertificateReplaceApplyTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed2Backend.start("r3replace");
    }

    @After
    public void tearDown() {
        Breed2Backend.stop(backend);
    }

    /**
     * Reads the application's newest popup each time it is called, so every call must follow the
     * click that opened the picker in question.
     */
    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    @Test
    public void appliesConfirmsAndOrders() throws Exception {
        CertificateReplaceApplyActivity form = Robolectric.buildActivity(CertificateReplaceApplyActivity.class).setup().get();
        form.findViewById(R.id.tv_submitApply).performClick();
        // Every required choice and field is still empty, so submitting is refused with a toast.
        assertEquals("亲！您有未选择或未输入的项目，无法提交哦！", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.btn_selectAgain).performClick();
        Intent breed = shadowOf(form).getNextStartedActivity();
        assertEquals(PersonalMypetHotActivity.class.getName(), breed.getComponent().getClassName());
        // The breed list answers with code 1. The code D-12 is what goes out as dogBreed, while
        // the name only feeds the display.
        shadowOf(form).receiveResult(breed, 1, new Intent().putExtra("dogname", "边境牧羊犬").putExtra("dogcode", "D-12"));
        ((EditText) form.findViewById(R.id.et_overseasPedigree)).setText("AKC-123456");
        ((EditText) form.findViewById(R.id.et_chip)).setText("900123");
        ((EditText) form.findViewById(R.id.et_name)).setText("Rex");
        // The female radio button is what produces dogGender 2 in the POST body.
        form.findViewById(R.id.rb_female).performClick();

        form.findViewById(R.id.rl_fur_color).performClick();
        // The colour popup may appear only after the colour answer, so its presence is polled
        // before reading it.
        Breed2Backend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(Breed2Backend.texts(popup()).contains("棕色"));
        // The recorded colour request is looked up but not inspected further.
        Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogcolormark/getColormark");
        // Confirming without scrolling keeps the first colour, which the POST expects as BW.
        popup().findViewById(R.id.tv_picker_confirm).performClick();
        form.findViewById(R.id.rl_birthday).performClick();
        ((WheelView) popup().findViewById(R.id.id_year)).setCurrentItem(1);
        ((WheelView) popup().findViewById(R.id.id_month)).setCurrentItem(0);
        ((WheelView) popup().findViewById(R.id.id_date)).setCurrentItem(0);
        // Year item 1 with month and day item 0 gives the first of January one year back. The
        // expected date therefore becomes Y-1 followed by -01-01 when the clock's year is Y.
        popup().findViewById(R.id.confirm_btn).performClick();
        form.findViewById(R.id.rl_association).performClick();
        // The association picker is confirmed on its first entry, which is sent as FCI.
        popup().findViewById(R.id.tv_picker_confirm).performClick();

        form.findViewById(R.id.tv_submitApply).performClick();
        BackendServer.Request post = Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogpedigreecertifiedchange");
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-01-01";
        assertEquals("POST", post.method);
        assertTrue(post.body, post.body.contains("\"dogBreed\":\"D-12\"") && post.body.contains("\"dogFurColor\":\"BW\"")
                && post.body.contains("\"dogBirthday\":\"" + birthday + "\"") && post.body.contains("\"association\":\"FCI\"")
                && post.body.contains("\"dogGender\":\"2\"") && post.body.contains("\"overseasPedigreeCertified\":\"AKC-123456\""));
        // The confirm page starts only after the POST answer, so the intent is peeked until
        // present, then taken.
        Breed2Backend.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(CertificateReplaceConfimInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cart-21", next.getStringExtra("shopId"));

        CertificateReplaceConfimInfoActivity confirm = Robolectric.buildActivity(CertificateReplaceConfimInfoActivity.class, next).setup().get();
        // The confirm page fetches its own price, so the price line is the one waited for.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(confirm.getWindow().getDecorView()).contains("300.00元"));
        String shown = Breed2Backend.texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("犬名：Rex") && shown.contains("犬种：边境牧羊犬") && shown.contains("毛色：黑白")
                && shown.contains("所属机构：FCI") && shown.contains("母") && shown.contains(birthday));
        // The price lookup is keyed by the breed code, not by the cart id.
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/dog/dogpedigreecertifiedchange/getPrice").query.contains("dogBreed=D-12"));

        confirm.findViewById(R.id.tv_confim).performClick();
        Intent order = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets the same cart id the form received, with certificateReplace as its
        // type.
        assertEquals("cart-21", order.getStringExtra("shopCarId"));
        assertEquals("certificateReplace", order.getStringExtra("type"));
    }
}
