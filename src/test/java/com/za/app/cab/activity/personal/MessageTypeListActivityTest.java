/*
 * Runs the message centre, the per-type message list and a single message's detail against the b9
 * data folder. The first test waits for the latest message text, then clicks the business row and
 * builds MessageDetailActivity from the intent that click started. It then checks the type sent to
 * the server. The second test builds the detail screen from a JSON list plus a position, and
 * checks that opening it reports the message as read.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.za.app.cab.application.SystemApplication;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import com.za.app.cab.R;

/** B9: the message centre shows unread counts and latest texts per type; a type opens its message list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class MessageTypeListActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Personal1Backend.start("b9");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void showsTypesAndMessages() throws Exception {
        MessageTypeListActivity activity = Robolectric.buildActivity(MessageTypeListActivity.class).setup().get();
        // Counts and latest texts arrive asynchronously, so the screen is read only after a latest
        // message text appears.
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(activity.getWindow().getDecorView()).contains("您的犬舍申请已受理"));
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        // The 3 is an unread count taken from the b9 data, shown beside the title.
        assertTrue(shown, shown.contains("消息中心") && shown.contains("3") && shown.contains("..."));

        activity.findViewById(R.id.rl_business_message).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The business row opens the list with type 1. That type is then sent to the server as
        // type=1.
        assertEquals(1, detail.getIntExtra("type", -1));

        // The list screen is built from the very intent the row started, so its extras are exactly
        // what the row set.
        MessageDetailActivity list = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        Personal1Backend.waitUntil(() -> Personal1Backend.texts(list.getWindow().getDecorView()).contains("犬舍申请"));
        BackendServer.Request request = Personal1Backend.request(backend, "/caibmobile/mymessage/getMymessageByType.do");
        assertTrue(request.query, request.query.contains("type=1"));
        assertTrue(Personal1Backend.texts(list.getWindow().getDecorView()).contains("业务办理信息"));
    }

    @Test
    public void detailShowsMessageAndMarksItRead() throws Exception {
        // The detail screen takes its messages as a JSON string in modelList and shows the one at
        // position. Position 0 picks the only entry, id 11, whose isread is 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalMessageDetailActivity.class)
                .putExtra("position", 0)
                .putExtra("modelList", "[{\"id\":11,\"title\":\"犬舍申请\",\"content\":\"您的犬舍申请已受理\",\"createTime\":\"2024-05-01\",\"isread\":0}]");
        PersonalMessageDetailActivity activity = Robolectric.buildActivity(PersonalMessageDetailActivity.class, intent).setup().get();
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("犬舍申请") && shown.contains("您的犬舍申请已受理"));
        // Opening that unread message sends updateIsRead with its id.
        BackendServer.Request read = Personal1Backend.request(backend, "/caibmobile/mymessage/updateIsRead.do");
        assertTrue(read.query, read.query.contains("id=11"));
    }
}
