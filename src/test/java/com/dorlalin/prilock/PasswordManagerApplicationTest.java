/*
 * Checks that creating the application sets up its settings, records a first-open time, registers
 * a process lifecycle observer and tracks the front activity. It also checks that a second
 * onCreate leaves the first-open time unchanged.
 */
package com.dorlalin.prilock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorlalin.prilock.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start of the process
@RunWith(RobolectricTestRunner.class)
public class PasswordManagerApplicationTest {

    @Test
    public void onCreateSetsUpTheProcess() throws Exception {
        PasswordManagerApplication app = (PasswordManagerApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.settings);
        // Zero is the read default, so a non-zero value proves onCreate stored a time.
        long firstOpen = app.adSetting.preferences.getLong(app.adSetting.firstOpenTimeKey, 0L);
        assertNotEquals(0L, firstOpen);
        // The process lifecycle is cast to LifecycleRegistry so its observers can be counted; a
        // count above zero shows the application registered one.
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);

        // The activity callbacks track the screen in front
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertSame(start, app.currentActivity);

        // The next start keeps the first-open time
        Thread.sleep(5);
        app.onCreate();
        assertEquals(firstOpen, app.adSetting.preferences.getLong(app.adSetting.firstOpenTimeKey, 0L));
    }
}
