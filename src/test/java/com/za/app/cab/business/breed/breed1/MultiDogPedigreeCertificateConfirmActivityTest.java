/*
 * Exercises the whole-litter confirmation screen and the application screen under Robolectric,
 * with a backend server started and stopped around each test. The first test launches the
 * confirmation screen with a cart id and waits for the totals and the cart badge, which arrive
 * asynchronously. It checks the price request's query, follows the pay button to the order screen,
 * and then follows the title bar's close action through a dialog to the home screen. The second
 * test only checks that the application screen builds and shows its title.
 */
package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.breed.activity.ancestrycertificate.PedigreeCertificateApplyActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.MultiDogPedigreeCertificateConfirmActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** F5: the whole-litter confirmation shows the price and the cart, goes on to the order, or leaves the business in the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class MultiDogPedigreeCertificateConfirmActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Breed1Backend.start("f5confirm", 20);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void confirmsAndGoesToTheOrder() throws Exception {
        // The extras the application screen (PedigreeCertificateApplyActivity) sends with the cart id it got back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiDogPedigreeCertificateConfirmActivity.class);
        intent.putExtra("shopId", "cart-9");
        intent.putExtra("fmdogBreedCertifiedCode", "BR-0001");
        intent.putExtra("num", 3);
        MultiDogPedigreeCertificateConfirmActivity activity = Robolectric.buildActivity(MultiDogPedigreeCertificateConfirmActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Loading is asynchronous, so waitUntil polls the collected text until the paid amount
        // appears, before anything else is asserted.
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("实付金额：1500.00元"));
        assertTrue(Breed1Backend.texts(screen).contains("合计金额：1500.00元"));
        // The query must begin with num and then the certificate code, in that order, followed by
        // the dnaSaveWay key. Its value is not checked.
        assertTrue(Breed1Backend.request(backend, "/oa-web/api/v1/dog/dogBatch/getPrice").query.startsWith("num=3&fmdogBreedCertifiedCode=BR-0001&dnaSaveWay="));
        // contentEquals compares the badge's CharSequence directly; 2 is the cart count this case
        // expects.
        Breed1Backend.waitUntil(() -> "2".contentEquals(((TextView) activity.findViewById(R.id.iv_payment_num)).getText()));
        assertTrue(Breed1Backend.texts(screen), Breed1Backend.texts(screen).contains("血统证书(整窝办理)"));

        activity.findViewById(R.id.tv_go_pay).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // home screen started after the dialog.
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("cart-9", order.getStringExtra("shopCarId"));
        assertTrue(order.getBooleanExtra("isNeedAddress", false));
        assertEquals("MultiDogPedigreeCertificateConfirmActivity", order.getStringExtra("type"));

        // Closing asks first; "确认" leaves the business in the cart and goes home.
        ((TitleBar2ButtonsView) activity.findViewById(R.id.titleBar)).getAction().onRightButtonClick();
        // The right title button opens a confirmation dialog instead of finishing at once.
        Dialog close = ShadowDialog.getLatestDialog();
        String asked = Breed1Backend.texts(close.getWindow().getDecorView());
        assertTrue(asked, asked.contains("当前业务已添加至购物车，请稍后办理！"));
        // The dialog's cancel button carries the label 确认 here, so that is the button clicked to
        // leave.
        assertEquals("确认", ((TextView) close.findViewById(R.id.btn_dialog_cancel)).getText().toString());
        close.findViewById(R.id.btn_dialog_cancel).performClick();
        assertFalse(close.isShowing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("MultiDogPedigreeCertificateConfirmActivity", home.getStringExtra("type"));
        // isFinishing shows the screen closes itself after starting the home screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applicationScreenOpens() {
        // No screen opens it in the app, and nothing gives it the mating record its apply button needs.
        PedigreeCertificateApplyActivity activity = Robolectric.buildActivity(PedigreeCertificateApplyActivity.class).setup().get();
        assertTrue(Breed1Backend.texts(activity.getWindow().getDecorView()).contains("血统证书申请"));
    }
}
