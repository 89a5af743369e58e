/*
 * Checks, under Robolectric, that FirstRunChecker.showToastAfterLaunches shows nothing on its
 * first two calls for an activity, then shows the same fixed toast on the third call and on every
 * call after it.
 */
package com.prirevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstRunCheckerTest {
    private static final String TEXT = "Скачано с www.apps-mirror.example.";

    @Test
    public void firstTwoCallsOnlySetFlagsThenEveryCallShowsToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FirstRunChecker.showToastAfterLaunches(activity);
        FirstRunChecker.showToastAfterLaunches(activity);
        assertNull(ShadowToast.getLatestToast());

        FirstRunChecker.showToastAfterLaunches(activity);
        assertEquals(TEXT, ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toast means the next assertion can only pass if the fourth call
        // shows the text again, not because the third call's toast is still recorded.
        ShadowToast.reset();
        FirstRunChecker.showToastAfterLaunches(activity);
        assertEquals(TEXT, ShadowToast.getTextOfLatestToast());
    }
}
