/*
 * Drives the cart screen under Robolectric against a BackendServer. The tests check the listing,
 * the guard on settling with nothing picked, the total for one picked row and the hand-off to the
 * order screen, then deletion in edit mode and a total with cents. setUp starts the server for the
 * b21 scenario before each test, and tearDown stops whichever server the field then holds. Each
 * test builds its own activity and waits on the RecyclerView before touching rows, because the
 * rows are filled only after the cart answer arrives.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.OrderInformationActivity;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * B21: the cart, opened from the personal centre, lists the served items; settling with nothing
 * picked says so; a picked certificate is totalled and settled into the order screen. In edit
 * mode a picked item is deleted after the confirm dialog, with the image toast saying so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalShopCartActivityTest {
    /**
     * Shared by setUp, the tests and tearDown; totalKeepsCents reassigns it, so tearDown stops the
     * replacement rather than the stopped original.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("personal2/b21");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void listsAndSettlesPickedItem() throws Exception {
        // Only this test passes the fromPersonalView extra; the other two open the screen with no
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalShopCartActivity.class)
                .putExtra("fromPersonalView", "fromPersonalView");
        PersonalShopCartActivity activity = Robolectric.buildActivity(PersonalShopCartActivity.class, intent).setup().get();
        // Confirms that opening the screen sent the cart request before the rows are inspected.
        Personal1Backend.request(backend, "/oa-web/api/v1/finance/cart");
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // The scenario yields two rows, so the wait ends once both are laid out as children.
        Personal1Backend.waitUntil(() -> list.getChildCount() == 2);
        String rows = Personal1Backend.texts(list);
        // The joined row text is the assertion message, so a failure shows what was actually
        // rendered.
        assertTrue(rows, rows.contains("血统证书 ×1") && rows.contains("犬舍注册 ×1") && rows.contains("¥300"));

        // With no box checked, settle only shows the prompt toast.
        activity.findViewById(R.id.settle_button).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_shop_cart_select)).setChecked(true);
        // Checking the first row's box updates the total at once: that row's 120 is shown with two
        // decimals and the unit suffix.
        assertEquals("120.00元", ((TextView) activity.findViewById(R.id.settle_price)).getText().toString());
        activity.findViewById(R.id.settle_button).performClick();
        // getNextStartedActivity returns the intent that the second settle click started.
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), order.getComponent().getClassName());
        // These three extras are the ones OrderInformationActivityTest passes in, so the two tests
        // agree on the hand-off between the screens.
        assertEquals("12", order.getStringExtra("shopCarId"));
        assertTrue(order.getBooleanExtra("isNeedAddress", false));
        assertEquals("fromShopCar", order.getStringExtra("tag"));
    }

    @Test
    public void deletesPickedItem() throws Exception {
        // Opened with no extras, unlike the settle test.
        PersonalShopCartActivity activity = Robolectric.buildActivity(PersonalShopCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        Personal1Backend.waitUntil(() -> list.getChildCount() == 2);
        ((TitleBar2ButtonsView) activity.findViewById(R.id.title_bar)).getAction().onRightButtonClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_shop_cart_select)).setChecked(true);
        activity.findViewById(R.id.delete_button).performClick();
        // The latest dialog is the confirmation opened by the delete click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        String shown = Personal1Backend.texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("确定删除所选商品吗？") && shown.contains("确定") && shown.contains("取消"));

        confirm.findViewById(R.id.btn_dialog_confirm).performClick();
        // Confirming sends the delete request. Its query begins with ids=34 and is followed by
        // more parameters, so the check uses startsWith rather than equals.
        BackendServer.Request delete = Personal1Backend.request(backend, "/oa-web/api/v1/finance/cart/delete");
        assertTrue(delete.query, delete.query.startsWith("ids=34&"));
        // The success toast has its own view, so its text is read from that view;
        // getTextOfLatestToast would not find it.
        Personal1Backend.waitUntil(() -> ShadowToast.getLatestToast() != null
                && Personal1Backend.texts(ShadowToast.getLatestToast().getView()).contains("删除成功"));
        // Three requests are expected: the first list, the delete and a reload. The third one
        // going to the cart path shows that the list is fetched again after a delete.
        Personal1Backend.waitUntil(() -> backend.getRequests().size() == 3);
        assertEquals("/oa-web/api/v1/finance/cart", backend.getRequests().get(2).path);
    }

    @Test
    public void totalKeepsCents() throws Exception {
        // Swaps to the cents scenario before any activity is built, and reassigns the field so
        // tearDown stops the new server.
        Personal1Backend.stop(backend);
        backend = PayBackend.start("personal2/b21cents");
        PersonalShopCartActivity activity = Robolectric.buildActivity(PersonalShopCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // This scenario serves a single row.
        Personal1Backend.waitUntil(() -> list.getChildCount() == 1);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_shop_cart_select)).setChecked(true);
        // 99.50 shows that the fractional part of the price survives into the total, printed with
        // two decimals.
        assertEquals("99.50元", ((TextView) activity.findViewById(R.id.settle_price)).getText().toString());
    }
}
