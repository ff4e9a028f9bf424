/*
 * Covers champion-title registration under Robolectric. Each test starts its own backend server
 * under a named case, and a shared tearDown stops it. The list test checks the loaded rows, opens
 * the title-type picker from the title bar and confirms its default choice. The apply test fills a
 * registration number, queries the dog, submits, and inspects the POST. It then opens the confirm
 * page with the returned cart id and follows it to the order screen.
 */
package com.za.app.cab.business.champion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.business.breed.Breed2Backend;
import com.za.app.cab.business.champion.activity.ChampionLoginApplySecondActivity;
import com.za.app.cab.business.champion.activity.ChampionLoginConfirmInfoActivity;
import com.za.app.cab.business.champion.activity.ChampionLoginListActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** F11: champion-title registration: the list, the title type, the application sent, its confirm page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class ChampionLoginTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        // The server is started inside each test rather than in a setup method, so each test picks
        // its own case, and it is stopped here after each test.
        Breed2Backend.stop(backend);
    }

    @Test
    public void listShowsApplicationsAndStartsOneOfAType() throws Exception {
        backend = Breed2Backend.start("f11");
        ChampionLoginListActivity activity = Robolectric.buildActivity(ChampionLoginListActivity.class).setup().get();
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("CKU-CH-0001"));
        String shown = Breed2Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("犬种冠军") && shown.contains("2024-05-06"));

        ((TitleBar2ButtonsView) activity.findViewById(R.id.title_bar)).getAction().onRightButtonClick();
        // The picker is a PopupWindow, so it is found through the application shadow rather than
        // as a dialog.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without scrolling keeps the first entry, which the intent below carries as
        // loginType 0.
        picker.getContentView().findViewById(R.id.tv_picker_confirm).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChampionLoginApplySecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("loginType", -1));
    }

    @Test
    public void applicationSendsTheDogAndGoesToConfirm() throws Exception {
        backend = Breed2Backend.start("f11apply");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChampionLoginApplySecondActivity.class).putExtra("loginType", 0);
        ChampionLoginApplySecondActivity activity = Robolectric.buildActivity(ChampionLoginApplySecondActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_cku)).setText("CKU-CH-0001");
        activity.findViewById(R.id.bt_query).performClick();
        // Waits for the queried dog's English name before submitting.
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(activity.getWindow().getDecorView()).contains("Champ"));

        activity.findViewById(R.id.bt_submit).performClick();
        // Submitting is asynchronous, so the wait ends once the next screen has been started.
        Breed2Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The last recorded request is taken to be the submit call, so any request made after it
        // would break this lookup.
        BackendServer.Request post = backend.getRequests().get(backend.getRequests().size() - 1);
        assertEquals("POST /oa-web/api/v1/show/championlogin", post.method + " " + post.path);
        // The intent carried loginType 0, while the posted body must contain loginType 1 and the
        // queried number.
        assertTrue(post.body, post.body.contains("\"loginType\":1") && post.body.contains("\"pedigreeCertified\":\"CKU-CH-0001\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChampionLoginConfirmInfoActivity.class.getName(), next.getComponent().getClassName());
        // The confirm page receives the cart id cart-5 under the key shopCartId.
        assertEquals("cart-5", next.getStringExtra("shopCartId"));

        // The confirm page shows the dog, the title and its price, and orders the cart entry.
        ChampionLoginConfirmInfoActivity confirm = Robolectric.buildActivity(ChampionLoginConfirmInfoActivity.class, next).setup().get();
        assertTrue(Breed2Backend.request(backend, "/oa-web/api/v1/show/championlogin/getPrice").query.contains("loginType=1"));
        Breed2Backend.waitUntil(() -> Breed2Backend.texts(confirm.getWindow().getDecorView()).contains("收费项目：冠军登录费"));
        // The cart badge is compared as text once it has updated to 2.
        Breed2Backend.waitUntil(() -> "2".contentEquals(((TextView) confirm.findViewById(R.id.tv_cart_count)).getText()));
        String shown = Breed2Backend.texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("登录类型：全犬种冠军") && shown.contains("犬主：王五") && shown.contains("血统证书号：CKU-CH-0001")
                && shown.contains("英文名：Champ") && shown.contains("¥300.00"));
        confirm.findViewById(R.id.tv_order).performClick();
        Intent order = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("cart-5", order.getStringExtra("shopCarId"));
        // The order screen receives the type champion and the same cart id, under the key
        // shopCarId.
        assertEquals("champion", order.getStringExtra("type"));
    }
}
