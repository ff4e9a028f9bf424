package com.za.app.cab.business.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.game.activity.GameContentActivity;
import com.za.app.cab.business.game.activity.GameDogChoiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G2: the show page shows the picked show's introduction; entering checks the member and opens the dog choice. */
@RunWith(RobolectricTestRunner.class)
public class GameContentActivityTest {

    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = ShowsBackend.start("g2");
        ShowsBackend.pickShow();
    }

    @After
    public void tearDown() {
        ShowsBackend.stop(host);
    }

    @Test
    public void showsTheIntroductionAndOpensTheDogChoice() throws Exception {
        // Opened by class name, as the React Native bridge opens screens.
        Activity page = host.open(GameContentActivity.class.getName(), "menuNum:int=0");
        host.settle();
        assertTrue(ShowsBackend.request(host, "/caibmobile/event/specificEvent.do").query.contains("showLocation="));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("杭州犬业协会"));

        page.findViewById(R.id.rl_content_send_apply).performClick();
        host.settle();
        ShowsBackend.request(host, "/oa-web/api/v1/userCenter/personalInfo");
        ShowsBackend.request(host, "/caibmobile/ckuMatchSign/checkSignUnfinished.do");
        assertEquals(GameDogChoiceActivity.class.getName(), host.nextStarted().getComponent().getClassName());
    }
}
