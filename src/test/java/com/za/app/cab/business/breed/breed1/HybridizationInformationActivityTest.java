/*
 * Walks the mating-record flow across several screens, each built by hand from the intent the
 * previous one started, and feeds picked results back with receiveResult. The first test picks a
 * stud from the list, searches the dam, lets the server check the date, sends the record and
 * follows its order to payment. The second swaps backend data folders mid-test (f4dna, then
 * f6save) so the mating form and the DNA retention screen each meet the answers they need.
 * Requests are found by path through Breed1Backend.request to check their queries and bodies.
 */
package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.NewPayInformationActivity;
import com.za.app.cab.business.PayOrderInformationActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.BloodSpecimenCollectionActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.HybridizationAndBirthActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.HybridizationInformationActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.MyStudOrBreedingDogListActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.OrderInformationActivity;
import com.za.app.cab.ui.dialog.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** F4: a mating record is added (stud picked from the list, dam searched, date checked) and its order is shown for payment;
 * a dam without DNA on file leads to her DNA retention request (F6). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class HybridizationInformationActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // The f4add folder holds the answers for the full add flow; the second test replaces this
        // backend.
        backend = Breed1Backend.start("f4add", 20);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void addsMatingRecordAndShowsItsOrder() throws Exception {
        HybridizationAndBirthActivity records = Robolectric.buildActivity(HybridizationAndBirthActivity.class).setup().get();
        // The form is built from the intent the records screen started, so it gets the same extras
        // a real tap passes.
        records.findViewById(R.id.hybridization_info).performClick();
        HybridizationInformationActivity activity = Robolectric.buildActivity(HybridizationInformationActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.tv_confirm).performClick();
        // Confirming before any dog is chosen is refused with a toast.
        assertEquals("请选择种公或者种母", ShadowToast.getTextOfLatestToast());

        // The stud is picked from the member's list of studs.
        activity.findViewById(R.id.tv_certificate_type).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 200 marks the stud pick; the list screen is then built from the very intent
        // the form sent.
        assertEquals(200, pick.requestCode);
        MyStudOrBreedingDogListActivity studs = Robolectric.buildActivity(MyStudOrBreedingDogListActivity.class, pick.intent).setup().get();
        View studScreen = studs.getWindow().getDecorView();
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(studScreen).contains("Rex"));
        // Header and count come from the list answer: one stud, so 共1只.
        assertTrue(Breed1Backend.texts(studScreen), Breed1Backend.texts(studScreen).contains("我的种公犬只") && Breed1Backend.texts(studScreen).contains("共1只"));
        String list = Breed1Backend.request(backend, "/oa-web/api/v1/breeder/dog/dognewborn/getBreedableDog").query;
        // gender=1 asks for studs; the empty key lists all of them, first page of ten.
        assertTrue(list, list.startsWith("key=&gender=1&pageNo=1&pageSize=10"));
        ((RecyclerView) studs.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Tapping a stud ends the list with result code 500; the test hands that code and result
        // intent to the form itself with receiveResult.
        assertEquals(500, shadowOf(studs).getResultCode());
        shadowOf(activity).receiveResult(pick.intent, 500, shadowOf(studs).getResultIntent());
        View screen = activity.getWindow().getDecorView();
        // Receiving the stud fills its certificate number and triggers a DNA lookup keyed by it.
        Breed1Backend.waitUntil(() -> "CKU-M-1".contentEquals(((TextView) activity.findViewById(R.id.tv_certificate_card_male)).getText()));
        assertTrue(Breed1Backend.request(backend, "/oa-web/api/v1/dog/dogDloodDna").query.startsWith("keyword=CKU-M-1&"));

        // The dam is searched by her certificate number.
        ((TextView) activity.findViewById(R.id.et_search)).setText(" CKU-F-1 ");
        activity.findViewById(R.id.tv_search_female_info).performClick();
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("Bella"));
        assertTrue(Breed1Backend.request(backend, "/oa-web/api/v1/breeder/dog/dognewborn/getMotherDog").query.startsWith("key=CKU-F-1&"));
        activity.findViewById(R.id.tv_confirm).performClick();
        // A dam alone is not enough; sending without a mating date is refused.
        assertEquals("请您先选择配种时间", ShadowToast.getTextOfLatestToast());

        // The picked date is checked by the server, then the record is sent and its order opened.
        activity.findViewById(R.id.choose_date).performClick();
        // The date picker opens as a popup window; confirming it as opened takes its preset date.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_btn).performClick();
        // The label leaves its placeholder only after the server has checked the date, so the text
        // read next is the accepted date.
        Breed1Backend.waitUntil(() -> !"选择日期".contentEquals(((TextView) activity.findViewById(R.id.choose_date)).getText()));
        String date = ((TextView) activity.findViewById(R.id.choose_date)).getText().toString();
        String check = Breed1Backend.request(backend, "/oa-web/api/v1/breeder/dog/dognewborn/checkBreedDate").query;
        // The date check sends both certificates and the chosen date.
        assertTrue(check, check.contains("malePedigreeCertified=CKU-M-1") && check.contains("CKU-F-1") && check.contains(date));
        activity.findViewById(R.id.tv_confirm).performClick();
        // Waits for request code 600, the order screen; peek leaves the intent queued for the read
        // below.
        Breed1Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null
                && shadowOf(activity).peekNextStartedActivityForResult().requestCode == 600);
        String sent = Breed1Backend.request(backend, "/oa-web/api/v1/breeder/dog/dognewborn").body;
        assertTrue(sent, sent.contains("\"breedDate\":\"" + date + "\"") && sent.contains("\"malePedigreeCertified\":\"CKU-M-1\"")
                && sent.contains("\"femalePedigreeCertified\":\"CKU-F-1\"") && sent.contains("\"urgent\":\"0\""));
        ShadowActivity.IntentForResult order = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OrderInformationActivity.class.getName(), order.intent.getComponent().getClassName());
        assertEquals(600, order.requestCode);

        OrderInformationActivity orderScreen = Robolectric.buildActivity(OrderInformationActivity.class, order.intent).setup().get();
        View orderView = orderScreen.getWindow().getDecorView();
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(orderView).contains("ORD-0001"));
        String shown = Breed1Backend.texts(orderView);
        assertTrue(shown, shown.contains("拉布拉多") && shown.contains("CKU-M-1") && shown.contains("赵六")
                && shown.contains("配种登记 x1") && shown.contains("50.00元") && shown.contains("150.00元"));
        orderScreen.findViewById(R.id.tv_confirm).performClick();
        Intent pay = shadowOf(orderScreen).getNextStartedActivity();
        assertEquals(NewPayInformationActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o1", pay.getStringExtra("orderId"));
        // The price goes on as the string 150, without the decimals shown on screen, and the type
        // names this flow.
        assertEquals("150", pay.getStringExtra("price"));
        assertEquals("hybridizationInformation", pay.getStringExtra("type"));
    }

    @Test
    public void damWithoutDnaGoesToItsDnaRetention() throws Exception {
        // This test needs other answers, so the setUp backend is stopped and a new one is started;
        // tearDown stops whichever backend the field holds at the end.
        Breed1Backend.stop(backend);
        backend = Breed1Backend.start("f4dna", 20);
        HybridizationInformationActivity activity = Robolectric.buildActivity(HybridizationInformationActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_search)).setText("CKU-F-1");
        activity.findViewById(R.id.tv_search_female_info).performClick();

        // The member's own dam has no DNA on file: the dialog asks for the locus analysis and leads to the retention request.
        Breed1Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        Dialog ask = ShadowDialog.getLatestDialog();
        String asked = Breed1Backend.texts(ask.getWindow().getDecorView());
        assertTrue(asked, asked.contains("请上传位点分析证明") && asked.contains("位点分析"));
        ask.findViewById(R.id.btn_dialog_confirm).performClick();
        ShadowActivity.IntentForResult blood = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BloodSpecimenCollectionActivity.class.getName(), blood.intent.getComponent().getClassName());
        assertEquals(300, blood.requestCode);
        // The retention request is started for a result with code 300 and the dam's certificate as
        // its id extra.
        assertEquals("CKU-F-1", blood.intent.getStringExtra("id"));

        // The retention screen shows the dog, sends the self-check DNA retention and opens its order.
        Breed1Backend.stop(backend);
        // Switched before the retention screen is built, so both its detail request and its save
        // go to f6save.
        backend = Breed1Backend.start("f6save", 20);
        BloodSpecimenCollectionActivity retention = Robolectric.buildActivity(BloodSpecimenCollectionActivity.class, blood.intent).setup().get();
        View screen = retention.getWindow().getDecorView();
        Breed1Backend.waitUntil(() -> Breed1Backend.texts(screen).contains("Bella"));
        String shown = Breed1Backend.texts(screen);
        assertTrue(shown, shown.contains("DNA留存申请") && shown.contains("CKU-F-1") && shown.contains("拉布拉多") && shown.contains("赵六"));
        // The detail lookup is keyed by the id extra the retention screen received.
        assertTrue(Breed1Backend.request(backend, "/oa-web/api/v1/dog/dogDloodDna/detail").query.startsWith("keyword=CKU-F-1&"));
        retention.findViewById(R.id.tv_next).performClick();
        Breed1Backend.waitUntil(() -> shadowOf(retention).peekNextStartedActivityForResult() != null);
        BackendServer.Request save = Breed1Backend.request(backend, "/oa-web/api/v1/dog/dogDloodDna");
        // The save is a POST to the same path the mating form queried for the stud's DNA in the
        // first test.
        assertEquals("POST", save.method);
        assertTrue(save.body, save.body.contains("\"dnaSaveWay\":\"1\"") && save.body.contains("\"applyChannel\":\"1\"")
                && save.body.contains("\"pedigreeCertifiedCode\":\"CKU-F-1\""));
        ShadowActivity.IntentForResult order = shadowOf(retention).getNextStartedActivityForResult();
        assertEquals(PayOrderInformationActivity.class.getName(), order.intent.getComponent().getClassName());
        assertEquals("cart-1", order.intent.getStringExtra("shopCarId"));
        // The cart id comes from the save answer, and the order screen is asked to collect an
        // address.
        assertTrue(order.intent.getBooleanExtra("isNeedAddress", false));

        // A paid order closes the screen with 502, so the mating form checks the dam again.
        shadowOf(retention).receiveResult(order.intent, 500, null);
        assertTrue(retention.isFinishing());
        assertEquals(502, shadowOf(retention).getResultCode());
    }
}
