package com.za.app.cab.business.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.game.activity.GameContentActivity;
import com.za.app.cab.business.game.activity.GameDogChoiceActivity;
import com.za.app.cab.ui.dialog.ClickableImageDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** G2: the show page shows the picked show's introduction; entering checks the member and opens the dog choice. */
@RunWith(RobolectricTestRunner.class)
public class GameContentActivityTest {

    private StartHost host;

    /** The show page opened on the data folder shows/DATA, as the React Native bridge opens it (by class name). */
    private Activity openShowPage(String data) throws Exception {
        host = ShowsBackend.start(data);
        ShowsBackend.pickShow();
        Activity page = host.open(GameContentActivity.class.getName(), "menuNum:int=0");
        host.settle();
        return page;
    }

    @After
    public void tearDown() {
        ShowsBackend.stop(host);
    }

    @Test
    public void showsTheIntroductionAndOpensTheDogChoice() throws Exception {
        Activity page = openShowPage("g2");
        assertTrue(host.lastRequest("/caibmobile/event/specificEvent.do").query.contains("showLocation="));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("杭州犬业协会"));

        // The judges tab of the menu loads the show's judges in place of the introduction.
        page.findViewById(R.id.rl_examinet_top).performClick();
        host.settle();
        assertTrue(host.lastRequest("/oa-web/app/v1/shows/getChildListInfoByMainId").query.contains("mainId=show-1"));
        assertTrue(page.findViewById(R.id.tv_game_top_judge).isSelected());
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("王评审"));

        page.findViewById(R.id.rl_content_send_apply).performClick();
        host.settle();
        host.lastRequest("/oa-web/api/v1/userCenter/personalInfo");
        host.lastRequest("/caibmobile/ckuMatchSign/checkSignUnfinished.do");
        assertEquals(GameDogChoiceActivity.class.getName(), host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void sendsAnUnpaidEntryToTheOrders() throws Exception {
        // The entry check answers that an entry of this member waits for payment.
        Activity page = openShowPage("g2order");

        page.findViewById(R.id.rl_content_send_apply).performClick();
        host.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ClickableImageDialog && dialog.isShowing());
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("您已提交报名，请前往我的订单完成支付"));
        assertTrue(host.clickDialogText("前往我的订单"));
        assertFalse(dialog.isShowing());
        assertEquals("com.za.app.cab.activity.personal.PersonalMyOrderActivity", host.nextStarted().getComponent().getClassName());
    }
}
