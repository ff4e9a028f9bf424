/*
 * Walks the membership application in Robolectric: tapping register on the form leads to step 2 of
 * 2, which shows the fee of 500. On that step the pay button is enabled only while the agreement
 * box is checked, and the agreement link starts the agreement screen. The backend is started
 * through PayBackend but stopped through Personal1Backend.
 */
package com.za.app.cab.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.za.app.cab.R;
import com.za.app.cab.application.SystemApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** B23: applying for membership goes from the form to the payment step, whose pay button waits for the agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SystemApplication.class)
public class PersonalApplyCKUMemberActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Scenario "personal2/b23" supplies the form and payment data the assertions below read.
        backend = PayBackend.start("personal2/b23");
    }

    @After
    public void tearDown() {
        Personal1Backend.stop(backend);
    }

    @Test
    public void formThenPaymentWithAgreement() throws Exception {
        PersonalApplyCKUMemberActivity activity = Robolectric.buildActivity(PersonalApplyCKUMemberActivity.class).setup().get();
        // Settling after setup and again after the register click makes the text read below come
        // from the payment step, not from the half-loaded form.
        Personal1Backend.settle();
        activity.findViewById(R.id.item_register).performClick();
        Personal1Backend.settle();
        String shown = Personal1Backend.texts(activity.getWindow().getDecorView());
        // The step marker and the fee are matched as substrings of all the text on screen, so
        // their layout position does not matter.
        assertTrue(shown, shown.contains("第2/2步") && shown.contains("500"));

        CheckBox agree = activity.findViewById(R.id.item_agree_now);
        // The box is toggled both ways to show that the pay button follows every change, not only
        // the first check.
        agree.setChecked(true);
        assertTrue(activity.findViewById(R.id.item_pay_now).isEnabled());
        agree.setChecked(false);
        assertFalse(activity.findViewById(R.id.item_pay_now).isEnabled());

        activity.findViewById(R.id.item_agreement).performClick();
        assertEquals(PersonalCKUMemberAgreementActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
