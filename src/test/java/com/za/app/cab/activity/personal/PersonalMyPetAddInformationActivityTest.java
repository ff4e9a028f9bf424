/*
 * Covers the add-pet form against the "personal2/b16" script. The first test saves an empty form
 * to get the required-field toast. It then feeds the name and breed back through receiveResult, as
 * if the text editor and breed list had returned. It sets the birthday with the popup's three
 * wheels and checks the add request and result code 1. The second test drags the year wheel back
 * one year and checks that the day wheel can then reach January 31.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.view.wheel.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Calendar;

import backend.BackendServer;

/**
 * B16: adding a pet: saving without name and breed says they are needed; with the name typed in
 * the text editor, the breed picked from the breed list and the birthday from the date picker,
 * the pet is sent and the form closes with result 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalMyPetAddInformationActivityTest {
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
    public void addsPetWithNameAndBreed() throws Exception {
        PersonalMyPetAddInformationActivity activity = Robolectric.buildActivity(PersonalMyPetAddInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalMyPetAddInformationActivity.class)).setup().get();
        TitleBar2ButtonsView titleBar = activity.findViewById(R.id.addPetTitle);
        // Saving with nothing filled in shows the toast that name and breed are required.
        titleBar.getAction().onRightButtonClick();
        assertEquals("犬种或犬名不能为空", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.dog_name_text_layout).performClick();
        Intent name = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalBasicInfoReTextActivity.class.getName(), name.getComponent().getClassName());
        // The editor never runs; its answer is injected with result code 1, and the name goes
        // under the "text" extra the form reads.
        shadowOf(activity).receiveResult(name, 1, new Intent().putExtra("text", "豆豆"));
        activity.findViewById(R.id.breed_layout).performClick();
        Intent breed = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalMypetHotActivity.class.getName(), breed.getComponent().getClassName());
        // The breed answer carries both a display name and a code; the code is what the add
        // request later sends as dogType.
        shadowOf(activity).receiveResult(breed, 1, new Intent().putExtra("dogname", "柯基").putExtra("dogcode", "D-7"));
        activity.findViewById(R.id.birthday_layout).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View date = picker.getContentView();
        String shown = Personal1Backend.texts(date);
        assertTrue(shown, shown.contains("选择出生日期") && shown.contains("取消") && shown.contains("确定"));
        ((WheelView) date.findViewById(R.id.id_year)).setCurrentItem(1);
        ((WheelView) date.findViewById(R.id.id_month)).setCurrentItem(0);
        ((WheelView) date.findViewById(R.id.id_date)).setCurrentItem(0);
        date.findViewById(R.id.confirm_btn).performClick();
        assertFalse(picker.isShowing());
        // The expected text follows the device clock: the current year minus one, then month and
        // day padded to two digits.
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-01-01";
        assertEquals(birthday, ((TextView) activity.findViewById(R.id.birthday_text)).getText().toString());

        titleBar.getAction().onRightButtonClick();
        BackendServer.Request request = Personal1Backend.request(backend, "/caibmobile/myDog/addMyLoveDog.do");
        // The name is compared in its UTF-8 URL-encoded form; the birthday needs no encoding
        // because it holds only digits and hyphens.
        assertTrue(request.query, request.query.contains("dog_name=" + URLEncoder.encode("豆豆", "UTF-8"))
                && request.query.contains("dogType=D-7") && request.query.contains("dog_birthday=" + birthday));
        Personal1Backend.waitUntil(activity::isFinishing);
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void birthdayInAnEarlierYearOffersEveryDayOfItsMonth() throws Exception {
        PersonalMyPetAddInformationActivity activity = Robolectric.buildActivity(PersonalMyPetAddInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalMyPetAddInformationActivity.class)).setup().get();
        activity.findViewById(R.id.birthday_layout).performClick();
        View date = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // This month offers the days up to today; a year back, the wheel starts at January and its 31 days.
        Personal1Backend.drag(date.findViewById(R.id.id_year), -1);
        ((WheelView) date.findViewById(R.id.id_date)).setCurrentItem(30);
        date.findViewById(R.id.confirm_btn).performClick();
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 1) + "-01-31";
        assertEquals(birthday, ((TextView) activity.findViewById(R.id.birthday_text)).getText().toString());
    }
}
