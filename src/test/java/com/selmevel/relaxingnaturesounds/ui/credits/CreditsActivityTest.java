/*
 * Follows the credits row from the settings screen to the credits activity, started with the
 * intent the tap recorded, then checks the roll animation and the back button.
 */
package com.selmevel.relaxingnaturesounds.ui.credits;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.animation.Animation;

import com.selmevel.lullabymusic.R;
import com.selmevel.relaxingnaturesounds.ui.home.MainActivity;

import lib.view.animation.interpolator.CreditsInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CreditsActivityTest {

    @Test
    public void creditsRollAndBackClosesTheScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.linear_settings_credits).performClick();
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        // Only create() runs, so the animation found next was attached while the activity was
        // being created, before any start or resume.
        CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class, opened).create().get();

        Animation roll = credits.findViewById(R.id.linearLayout_credits_container).getAnimation();
        assertTrue(roll.getInterpolator() instanceof CreditsInterpolator);
        credits.findViewById(R.id.imageView_credits_back).performClick();
        // isFinishing is true once finish() has been called, which shows the back button closes
        // the screen.
        assertTrue(credits.isFinishing());
    }
}
