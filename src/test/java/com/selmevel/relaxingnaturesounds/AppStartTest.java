/*
 * Checks that Robolectric builds the application class the manifest names, and that the launcher
 * activity comes up showing two views of the settings layout.
 */
package com.selmevel.relaxingnaturesounds;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selmevel.lullabymusic.R;
import com.selmevel.relaxingnaturesounds.base.BaseApplication;
import com.selmevel.relaxingnaturesounds.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the manifest's application class, then the launcher activity.
 * The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndLauncherShowsTheSettings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // setupActivity runs create, start and resume, so by this point the fragment transaction
        // begun in onCreate has run and its views are in the hierarchy.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.findViewById(R.id.linear_settings_rateus));
        assertNotNull(activity.findViewById(R.id.switch_settings_notification));
    }
}
