/*
 * Follows one show entry end to end: dog choice, sub-show choice, handler page, order confirmation
 * and payment. Each screen is opened from the intent the previous one started. Along the way the
 * test checks the toasts for a missing choice, the query or body of each backend request, and the
 * extras passed between screens. This lets the pedigree code CKU-100 and the age group 7=3 be
 * traced from the first screen to the generated order. The run uses folder g3 with show-1 picked,
 * the id the requests send as mainShowId.
 */
package com.za.app.cab.business.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.PrefsUtils;
import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.game.activity.GameChooseSubActivity;
import com.za.app.cab.business.game.activity.GameDogChoiceActivity;
import com.za.app.cab.business.game.activity.GameOrderEnsureActivity;
import com.za.app.cab.business.game.activity.GameOrderPaymentActivity;
import com.za.app.cab.business.game.activity.GamePersonInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * G3: the show entry wizard checks the chosen dog, passes the chosen sub-shows and the handler on,
 * prices the order and generates it for payment.
 */
@RunWith(RobolectricTestRunner.class)
public class GameEntryWizardTest {

    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = ShowsBackend.start("g3");
        ShowsBackend.pickShow();
    }

    @After
    public void tearDown() {
        ShowsBackend.stop(host);
    }

    @Test
    public void checksTheDogAndPassesTheSubShowsOn() throws Exception {
        // The show page opens the dog choice with a plain intent.
        Activity dogChoice = host.open(new Intent(RuntimeEnvironment.getApplication(), GameDogChoiceActivity.class));
        // Next with no dog queried yet must be refused with this toast.
        dogChoice.findViewById(R.id.tv_dog_choice_next).performClick();
        assertEquals("请选择参展犬", host.lastToast());

        ((TextView) dogChoice.findViewById(R.id.et_pedigree_code)).setText("CKU-100");
        // The query sends the typed pedigree code with the picked show; the g3 data answers with
        // the dog shown as 闪电.
        dogChoice.findViewById(R.id.tv_query_dog).performClick();
        host.settle();
        BackendServer.Request check = host.lastRequest("/oa-web/api/v1/show/pedigreeCertifiedCodeCheck");
        assertTrue(check.query, check.query.contains("mainShowId=show-1") && check.query.contains("pedigreeCertifiedCode=CKU-100"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("闪电"));

        ((android.widget.CheckBox) dogChoice.findViewById(R.id.cb_champion_group)).setChecked(true);
        dogChoice.findViewById(R.id.tv_dog_choice_next).performClick();
        // Next stores the checked pedigree code under the cku preference, as well as passing it to
        // the sub-show choice as pedigreeCertifiedCode.
        assertEquals("CKU-100", PrefsUtils.getString(dogChoice, "cku", ""));
        Intent sub = host.nextStarted();
        assertEquals(GameChooseSubActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("CKU-100", sub.getStringExtra("pedigreeCertifiedCode"));

        // The sub-show choice lists the child shows of the main show for that dog.
        Activity chooseSub = host.open(sub);
        host.settle();
        // The sub-show list is asked for with the show id and the pedigree code carried over from
        // the dog choice. The query is read after the champion group box was checked on the
        // previous screen.
        String query = host.lastRequest("/oa-web/api/v2/show/agegroup").query;
        assertTrue(query, query.contains("mainShowId=show-1") && query.contains("pedigreeCertified=CKU-100")
                && query.contains("groupType=1"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("全犬种A展"));
        // Next with no sub-show ticked must be refused with this toast.
        chooseSub.findViewById(R.id.tv_choose_sub_next).performClick();
        assertEquals("请您先选择子犬展", host.lastToast());

        RecyclerView list = chooseSub.findViewById(R.id.rv_choose_sub);
        android.view.View row = list.getChildAt(0);
        // Ticking the first row's box and then its age-group option "3" builds the extras checked
        // below. For show code 7 the age group becomes 7=3, and the row's show number is A.
        row.findViewById(R.id.cb_sub_show).performClick();
        ShowsBackend.findText(row.findViewById(R.id.rg_age_group), "3").performClick();
        chooseSub.findViewById(R.id.tv_choose_sub_next).performClick();
        Intent person = host.nextStarted();
        assertEquals(GamePersonInfoActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("7=3", person.getStringExtra("ageGroup"));
        assertEquals("A", person.getStringExtra("showNum"));
        assertEquals("7", person.getStringExtra("showCodes"));

        // The handler is looked up by member number before the order is priced.
        Activity personInfo = host.open(person);
        ((TextView) personInfo.findViewById(R.id.et_reception_code)).setText("M-002");
        personInfo.findViewById(R.id.iv_search_icon).performClick();
        host.settle();
        // The member number typed in the reception field goes to the handler check as memberCode,
        // and the g3 data answers with the name 李四.
        assertTrue(host.lastRequest("/oa-web/api/v1/show/handlerCheck").query.contains("memberCode=M-002"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("李四"));
        personInfo.findViewById(R.id.rl_submit_layout).performClick();
        Intent ensure = host.nextStarted();
        assertEquals(GameOrderEnsureActivity.class.getName(), ensure.getComponent().getClassName());

        Activity orderEnsure = host.open(ensure);
        host.settle();
        // The price request carries the sub-show code as showIdAgeGroup and the pedigree code as
        // pedigreeNum. The total line shown must then read 合计：300.00元.
        String price = host.lastRequest("/oa-web/api/v1/show/apply/appGetPrice").query;
        assertTrue(price, price.contains("showIdAgeGroup=7") && price.contains("pedigreeNum=CKU-100"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("合计：300.00元"));
        orderEnsure.findViewById(R.id.pay_button).performClick();
        Intent payment = host.nextStarted();
        assertEquals(GameOrderPaymentActivity.class.getName(), payment.getComponent().getClassName());

        // The payment page generates the order as it opens.
        host.open(payment);
        host.settle();
        // The order is generated by a POST whose JSON body carries the pedigree code and the age
        // group from the wizard.
        BackendServer.Request order = host.lastRequest("/caibmobile/dog/entered/generateOrder.do");
        assertEquals("POST", order.method);
        assertTrue(order.body, order.body.contains("\"pedigreeNum\":\"CKU-100\"") && order.body.contains("\"ageGroup\":\"7=3\""));

        // Paying asks first; "确认" pays the order from the balance.
        host.activity().findViewById(R.id.tv_payment).performClick();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("是否确认支付？"));
        // The balance payment is sent only after 确认 is pressed in the confirm dialog, and it names
        // order-1 from the g3 data.
        assertTrue(host.clickDialogText("确认"));
        host.settle();
        assertTrue(host.lastRequest("/oa-web/api/v1/open/balpay/cab/pay").query.contains("orderId=order-1"));
    }
}
