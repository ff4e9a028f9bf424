/*
 * Covers the breed pickers used by the pet forms: the hot list, the full A-Z list it leads to, and
 * the letter side bar of that full list. Each test starts its list screen and waits for the
 * RecyclerView to receive rows from the test server. It then clicks a row and checks the result
 * code 1 and the dogname or dogcode extras handed back. The side-bar test restarts the server with
 * another fixture set and sends raw touch events to the bar; its touch position assumes the bar's
 * 27 cells share its height evenly.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.app.cab.ui.weight.SideBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** B16: the breed picker of the pet forms lists the hot breeds and hands the picked one back; the A-Z list jumps to a letter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMypetHotActivityTest {
    /**
     * Replaced inside sideBarJumpsToLetter, so tearDown always stops whichever server the field
     * holds at the end.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = PayBackend.start("personal2/b16");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void picksHotBreed() throws Exception {
        PersonalMypetHotActivity activity = Robolectric.buildActivity(PersonalMypetHotActivity.class).setup().get();
        // The hot list is requested with hot=1.
        BackendServer.Request request = Personal1Backend.request(backend, "/caibmobile/ckuDogClass/getAll.do");
        assertTrue(request.query, request.query.contains("hot=1"));
        RecyclerView list = activity.findViewById(R.id.rv_mypet_hot);
        // Waiting for exactly one row means the response has been bound to the list before the row
        // is clicked.
        Personal1Backend.waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Result code 1 carries both the breed's display name and its code.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("拉布拉多寻回犬", shadowOf(activity).getResultIntent().getStringExtra("dogname"));
        assertEquals("LAB", shadowOf(activity).getResultIntent().getStringExtra("dogcode"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allBreedsAreListedByLetter() throws Exception {
        PersonalMypetHotActivity hot = Robolectric.buildActivity(PersonalMypetHotActivity.class).setup().get();
        // The all-breeds link starts the A-Z list as a new screen rather than loading it in place.
        hot.findViewById(R.id.tv_mypet_hot_all).performClick();
        android.content.Intent all = shadowOf(hot).getNextStartedActivity();
        assertEquals(PersonalDogTypeAllActivity.class.getName(), all.getComponent().getClassName());

        PersonalDogTypeAllActivity activity = Robolectric.buildActivity(PersonalDogTypeAllActivity.class, all).setup().get();
        RecyclerView list = activity.findViewById(R.id.member_recycler);
        Personal1Backend.waitUntil(() -> list.getChildCount() == 1);
        String shown = Personal1Backend.texts(list);
        // The single row carries both its letter heading L and the breed name.
        assertTrue(shown, shown.contains("L") && shown.contains("拉布拉多寻回犬"));
        list.getChildAt(0).performClick();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("LAB", shadowOf(activity).getResultIntent().getStringExtra("dogcode"));
    }

    @Test
    public void sideBarJumpsToLetter() throws Exception {
        // Swaps to a fixture set with breeds across the alphabet; the new server is stored in the
        // field so tearDown stops it.
        Personal1Backend.stop(backend);
        backend = PayBackend.start("personal2/b16az");
        PersonalMypetHotActivity hot = Robolectric.buildActivity(PersonalMypetHotActivity.class).setup().get();
        hot.findViewById(R.id.tv_mypet_hot_all).performClick();
        PersonalDogTypeAllActivity activity = Robolectric.buildActivity(PersonalDogTypeAllActivity.class,
                shadowOf(hot).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.member_recycler);
        Personal1Backend.waitUntil(() -> list.getChildCount() > 0);
        // Before any touch the list shows its top, so the Y breed is not yet among the bound rows.
        assertFalse(Personal1Backend.texts(list).contains("约克夏梗"));

        // A touch on Y in the A-Z bar (the 25th of its 27 cells) brings the Y breeds into view.
        SideBar bar = activity.findViewById(R.id.side_bar);
        // 24.5 of 27 is the middle of the 25th cell, which is index 24 counting from 0. With a bar
        // 270 px tall, the touch lands at 245, inside the cell spanning 240 to 250.
        float y = bar.getHeight() * 24.5f / 27;
        // A down event alone selects the letter and shows the hint.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView hint = activity.findViewById(R.id.letter_hint);
        assertEquals("Y", hint.getText().toString());
        // The jump scrolls the list; settling lets the new rows be laid out before they are read.
        Personal1Backend.settle();
        String shown = Personal1Backend.texts(list);
        // 阿富汗猎犬, which sorts under A, must have scrolled out of view.
        assertTrue(shown, shown.contains("约克夏梗") && !shown.contains("阿富汗猎犬"));
        // Lifting the finger hides the letter hint again.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }
}
