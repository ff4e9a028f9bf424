/*
 * Drives the breeding tab fragment inside a bare host activity against the f1 data folder, with a
 * saved member whose card type is 20. Each test attaches the fragment with commitNow, taps its
 * tiles and reads back what Robolectric recorded: started intents, the latest toast and the latest
 * dialog. The backend is started before and stopped after every test, so each test begins with an
 * empty request log. Because start saves the user, a test that changes the card type must do so
 * before the fragment is built.
 */
package com.za.app.cab.business.breed.breed1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.activity.React.RN;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.business.breed.activity.ancestrycertificate.AncestryrCertificateListActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.HybridizationAndBirthActivity;
import com.za.app.cab.fragment.homepage.HomeBreedBusinessFragment;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ChoiceImageDialog;
import com.za.app.cab.ui.dialog.CountdownDialog;
import com.za.lib.ui.kit.BaseActivity;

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

import java.time.Duration;

import backend.BackendServer;

/** F1: the breeding tab greets the member, opens services by card tier and searches a dog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class HomeBreedBusinessFragmentTest {

    /**
     * Replaced in every setUp; the search test reads its request log to see what the tab sent.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Card type 20 is the gold tier the first test relies on: high enough for mating
        // registration, too low for the platinum-only card service.
        backend = Breed1Backend.start("f1", 20);
    }

    @After
    public void tearDown() {
        Breed1Backend.stop(backend);
    }

    @Test
    public void opensServicesByTierAndSearchesDogs() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeBreedBusinessFragment tab = new HomeBreedBusinessFragment();
        // commitNow runs the transaction at once, so getView on the next line already has the
        // inflated layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View screen = tab.getView();
        // The name saved by Breed1Backend.start must appear on the tab; the whole screen text is
        // the failure message so a miss shows what was drawn.
        assertTrue(Breed1Backend.texts(screen), Breed1Backend.texts(screen).contains("王五"));

        // A gold member opens the mating registration but not the platinum-only card service.
        screen.findViewById(R.id.tv_hybridization).performClick();
        // getNextStartedActivity also removes the intent from Robolectric's queue, so the later
        // reads see only activities started after this one.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(HybridizationAndBirthActivity.class.getName(), opened.getComponent().getClassName());
        screen.findViewById(R.id.tv_pet_card).performClick();
        assertEquals("该业务需铂金卡及以上会员才可办理", ShadowToast.getTextOfLatestToast());

        // The ancestry certificate first shows a tip that confirms itself after ten seconds.
        screen.findViewById(R.id.tv_ancestry_certificate).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof CountdownDialog);
        String tipTexts = Breed1Backend.texts(tip.getWindow().getDecorView());
        assertTrue(tipTexts, tipTexts.contains("温馨提示") && tipTexts.contains("第三犬主人"));
        // The agree button stays disabled while the countdown runs, so the tip cannot be confirmed
        // early.
        assertFalse(tip.findViewById(R.id.tv_agree).isEnabled());
        // Idling the main looper for 11 seconds, one more than the ten-second countdown, lets it
        // run out; the tip then closes itself and opens the certificate list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(tip.isShowing());
        opened = shadowOf(host).getNextStartedActivity();
        assertEquals(AncestryrCertificateListActivity.class.getName(), opened.getComponent().getClassName());

        // With the key field still empty, the search is refused with a toast before any request is
        // made.
        screen.findViewById(R.id.search_button).performClick();
        assertEquals("请输入血统证书号或者芯片号", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.auto_complete_search_key)).setText("CKU-1");
        screen.findViewById(R.id.search_button).performClick();
        // The answer to the search arrives asynchronously, so the test waits for a started
        // activity; peek leaves it queued for the read below.
        Breed1Backend.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        // Index 0 is the search because it is the first request this test's backend receives.
        assertTrue(backend.getRequests().get(0).query.startsWith("pedigreeNum=CKU-1"));
        assertEquals("dog-1", shadowOf(host).getNextStartedActivity().getStringExtra("dogId"));
    }

    @Test
    public void closingTheTipBeforeTheCountdownOpensTheCertificatesOnce() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeBreedBusinessFragment tab = new HomeBreedBusinessFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // Closing the tip at once goes on to the certificates; the stopped countdown confirms no more.
        tab.getView().findViewById(R.id.tv_ancestry_certificate).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof CountdownDialog && tip.isShowing());
        // The close cross both dismisses the tip and moves on to the certificate list.
        tip.findViewById(R.id.iv_close).performClick();
        assertFalse(tip.isShowing());
        assertEquals(AncestryrCertificateListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Running past the countdown after the close must start nothing more, which shows the
        // close stopped the countdown and the list opened only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(host).getNextStartedActivity());

        // The tip is shown once: the next tap opens the certificates directly.
        tab.getView().findViewById(R.id.tv_ancestry_certificate).performClick();
        // The same dialog object is still the latest one, so the second tap showed no new tip.
        assertSame(tip, ShadowDialog.getLatestDialog());
        assertEquals(AncestryrCertificateListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offersUpgradeBelowGold() throws Exception {
        // Set on the saved user before the fragment is built so the tab reads card type 10, the
        // silver tier.
        UserManager.getInstance().getUser().setCardType(10);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeBreedBusinessFragment tab = new HomeBreedBusinessFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // A silver member asking for a kennel change is offered the upgrade; tapping it opens it.
        tab.getView().findViewById(R.id.tv_kennel_change).performClick();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade instanceof ChoiceImageDialog && upgrade.isShowing());
        // The confirm image carries its label as a content description, which is how the test
        // tells the upgrade offer apart.
        assertEquals("会员升级", upgrade.findViewById(R.id.iv_confirm).getContentDescription());
        upgrade.findViewById(R.id.iv_confirm).performClick();
        assertFalse(upgrade.isShowing());
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The upgrade is started for a result with request code 15 and an RN extra naming the
        // MemberUpgrade component.
        assertEquals(15, started.requestCode);
        assertEquals("MemberUpgrade", ((RN) started.intent.getSerializableExtra("rn")).getComponentName());
    }
}
