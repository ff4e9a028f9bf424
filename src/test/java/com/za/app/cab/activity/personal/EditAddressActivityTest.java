/*
 * Builds the edit-address screen with Robolectric on a backend serving the b24 data folder, with a
 * member saved as logged in. It opens the region picker, waits for the province, city and area
 * requests, and checks that the picker's choice fills the address field with all three names.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.za.app.cab.application.SystemApplication;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.business.EditAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** B24: edit address opens the province/city/area picker, which loads the provinces from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class EditAddressActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Besides serving the data folder, start saves a member with a token, so the screen's
        // requests run under a session.
        backend = Personal1Backend.start("b24");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void picksAddress() throws Exception {
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        assertTrue(Personal1Backend.texts(activity.getWindow().getDecorView()).contains("编辑收货地址"));
        activity.findViewById(R.id.ll_choose_address).performClick();
        // Each call waits for the request at that path. The city request must carry
        // province_code=11, so the city list is asked for by the code of a province from the first
        // answer.
        Personal1Backend.request(backend, "/caibmobile/sys-api/province/list.do");
        BackendServer.Request cities = Personal1Backend.request(backend, "/caibmobile/sys-api/city/list.do");
        assertTrue(cities.query, cities.query.contains("province_code=11"));
        Personal1Backend.request(backend, "/caibmobile/sys-api/area/list.do");
        // Lets the last answer reach the picker before it is read.
        Personal1Backend.settle();
        // The picker is a PopupWindow, found as the latest one the application showed.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicking the view with this raw id inside the picker writes province, city and area,
        // separated by spaces, into tv_address.
        picker.getContentView().findViewById(2131296430).performClick();
        assertEquals("北京市 北京市 朝阳区", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
    }
}
