package com.za.app.cab;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resource table that aapt builds keeps the ids that the code names by number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void pinnedIdsKeepTheirValuesAndResolve() {
        assertEquals(2131296324, R.id.active_back_btn);
        assertEquals(2131300058, R.id.xrefreshView);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("xrefreshView", app.getResources().getResourceEntryName(2131300058));
    }
}
