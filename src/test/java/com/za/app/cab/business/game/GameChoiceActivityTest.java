/*
 * Opens the show choice and the entry notes screens through a StartHost backed by the g2 show
 * data, with a show picked at the start of each test. The first test taps apply and expects the
 * choose-a-show toast. It then opens the notes from the title bar's right button, with page 1 and
 * the agree button hidden. The second test opens the notes directly and agrees into the dog
 * choice; when the dog choice returns 100, the notes are expected to finish with 99.
 */
package com.za.app.cab.business.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.game.activity.GameChoiceActivity;
import com.za.app.cab.business.game.activity.GameDogChoiceActivity;
import com.za.app.cab.business.game.activity.GameJoinAttentionActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * G3: the show choice asks for a show before the dog choice and shows the entry notes; the notes,
 * opened for a new member's entry, agree into the dog choice and close when the entry is done.
 */
@RunWith(RobolectricTestRunner.class)
public class GameChoiceActivityTest {

    /**
     * Set by each test from ShowsBackend.start and stopped after it.
     */
    private StartHost host;

    @After
    public void tearDown() {
        ShowsBackend.stop(host);
    }

    @Test
    public void asksForAShowAndShowsTheNotes() throws Exception {
        host = ShowsBackend.start("g2");
        ShowsBackend.pickShow();
        Activity choice = host.open(new Intent(RuntimeEnvironment.getApplication(), GameChoiceActivity.class));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("犬展报名"));
        // A tap on apply here gives the choose-a-show toast instead of starting another screen.
        choice.findViewById(R.id.rl_content_send_apply).performClick();
        assertEquals("请选择犬展", host.lastToast());

        ((TitleBar2ButtonsView) choice.findViewById(R.id.title_bar_game)).getAction().onRightButtonClick();
        Intent notes = host.nextStarted();
        assertEquals(GameJoinAttentionActivity.class.getName(), notes.getComponent().getClassName());
        // The title bar sends pageNum 1, and that opening keeps the agree button hidden.
        assertEquals(1, notes.getIntExtra("pageNum", 0));
        Activity readOnly = host.open(notes);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("参展须知"));
        assertFalse(readOnly.findViewById(R.id.tv_attention_agree).isShown());
    }

    @Test
    public void newMembersNotesAgreeIntoTheDogChoice() throws Exception {
        host = ShowsBackend.start("g2");
        ShowsBackend.pickShow();
        // As the show page opens it for a new member (request 99).
        Activity notes = host.open(new Intent(RuntimeEnvironment.getApplication(), GameJoinAttentionActivity.class));
        notes.findViewById(R.id.tv_attention_agree).performClick();
        Intent dogChoice = host.nextStarted();
        assertEquals(GameDogChoiceActivity.class.getName(), dogChoice.getComponent().getClassName());

        // Result code 100 from the dog choice marks the entry as done, and the notes then finish,
        // passing 99 up to their own caller.
        shadowOf(notes).receiveResult(dogChoice, 100, null);
        assertTrue(notes.isFinishing());
        assertEquals(99, shadowOf(notes).getResultCode());
    }
}
