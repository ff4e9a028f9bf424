/*
 * Walks the frequent-dog list from the dog choice screen through to the result it hands back. It
 * runs on the g4 data folder, with member M-001 logged in and show-1 picked by ShowsBackend. The
 * one test opens the dog choice, follows the intent its history entry starts, and opens that
 * intent as the list. It then checks the paging query and the rows shown, taps a row and reads
 * what the list finishes with.
 */
package com.za.app.cab.business.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.business.game.activity.GameDogChoiceActivity;
import com.za.app.cab.business.game.activity.GameDogChoiceHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G4: the frequent show dogs are listed, and the one tapped goes back to the dog choice. */
@RunWith(RobolectricTestRunner.class)
public class GameDogChoiceHistoryActivityTest {

    private StartHost host;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own host on the g4 folder, and tearDown stops it and logs the member
        // out, so no session carries into the next test.
        host = ShowsBackend.start("g4");
        ShowsBackend.pickShow();
    }

    @After
    public void tearDown() {
        ShowsBackend.stop(host);
    }

    @Test
    public void listsFrequentDogsAndHandsTheTappedOneBack() throws Exception {
        // The dog choice opens the list from its "常用参展犬" entry.
        Activity dogChoice = host.open(new Intent(RuntimeEnvironment.getApplication(), GameDogChoiceActivity.class));
        dogChoice.findViewById(R.id.tv_history_dog).performClick();
        Intent history = host.nextStarted();
        assertEquals(GameDogChoiceHistoryActivity.class.getName(), history.getComponent().getClassName());

        Activity list = host.open(history);
        host.settle();
        // The query is read only after settle, once the list has been asked for; pageNo=1 with
        // pageSize=10 is the first page of ten.
        String query = host.lastRequest("/oa-web/api/v1/show/getApplyHistory").query;
        assertTrue(query, query.contains("pageNo=1") && query.contains("pageSize=10"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("Snow"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("萨摩耶"));

        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // Child 1 is the second laid-out row, and the g4 data gives its dog the number CKU-200.
        // The list must finish with result code 200 and that number in the cku extra.
        recyclerView.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        assertEquals(200, shadowOf(list).getResultCode());
        assertEquals("CKU-200", shadowOf(list).getResultIntent().getStringExtra("cku"));
    }
}
