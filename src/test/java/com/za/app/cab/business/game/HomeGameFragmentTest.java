package com.za.app.cab.business.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.fragment.homepage.HomeGameFragment;
import com.za.app.cab.session.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * G1: the shows tab lists the shows from the server; entering one goes through the participant
 * agreement to the entry page.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the first show's row below the tab's banner header is laid out too.
@Config(qualifiers = "h2000dp")
public class HomeGameFragmentTest {

    private StartHost host;

    @Before
    public void setUp() throws Exception {
        host = ShowsBackend.start("g1");
    }

    @After
    public void tearDown() {
        ShowsBackend.stop(host);
    }

    @Test
    public void listsShowsAndEntersThroughTheAgreement() throws Exception {
        // The main screen's shows tab, reached by its route (goGamePage).
        host.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.za.app.cab.activity.MainActivity"));
        host.newIntent(new Intent().putExtra("type", "goGamePage"));
        host.settle();
        while (host.nextStarted() != null) {
            // What the main screen opened on its own is not the tab's.
        }
        HomeGameFragment tab = (HomeGameFragment) ((androidx.fragment.app.FragmentActivity) host.activity()).getSupportFragmentManager().findFragmentByTag("HomeGameFragment");
        assertTrue(tab != null && tab.isVisible());
        String query = host.lastRequest("/caibmobile/event/eventList.do").query;
        assertTrue(query, query.contains("page=1") && query.contains("limit=6"));
        View screen = tab.getView();
        assertTrue(ShowsBackend.findText(screen, "12-春季全犬种冠军展") != null);
        // The second show's row lies below the banner header: scroll down to it and back.
        ListView list = screen.findViewById(R.id.home_list_view);
        list.setSelection(list.getCount() - 1);
        host.idle();
        assertTrue(ShowsBackend.findText(screen, "报名已结束") != null);
        list.setSelection(0);
        host.idle();

        ShowsBackend.findText(screen, "报名开始").performClick();
        host.idle();
        assertEquals("show-1", UserManager.getInstance().getCurrentGame().getId());
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        View agree = agreement.findViewById(R.id.tv_agree);
        assertFalse(agree.isEnabled());

        // Read to the end, the agreement can be accepted.
        NestedScrollView scroll = agreement.findViewById(R.id.nestedScrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        host.idle();
        assertTrue(agree.isEnabled());
        agree.performClick();
        Intent entry = host.nextStarted();
        assertEquals(WebViewActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(9, entry.getIntExtra("mode", 0));
        String url = entry.getStringExtra("url");
        assertTrue(url, url.contains("token=token-1") && url.contains("phone=13800000000") && url.contains("idNum=M-001"));
    }
}
