/*
 * Checks the ads on Home. At start-up the SDK is initialised and a banner is requested, and the
 * initialised state is remembered. The add button opens AddAppActivity whether or not an
 * interstitial is held. A static fill switch controls whether an ad load succeeds, and the @After
 * method resets it. startHome polls the main looper because the set-up finishes on another thread.
 */
package com.dorlalin.prilock.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.app.AddAppActivity;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.fragments.home.HomeFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdSetting;

// Consent, banner and the interstitial before the add screen, through the ads stand-ins
@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {

    @After
    public void noFill() {
        // The fill switch is static, so it is reset after every test so one test's fill cannot
        // leak into the next.
        InterstitialAd.setFillForTests(false);
    }

    @Test
    public void withConsentTheAdsSetUpAsksForTheBannerAndIsRemembered() throws InterruptedException {
        HomeActivity activity = startHome();

        // The banner is the first child that the set-up adds to the container.
        AdView banner = (AdView) activity.adViewContainer.getChildAt(0);
        assertTrue(banner.isLoadRequested());
        // A new AdSetting reads the initialised flag back, showing that it was stored and not only
        // held in memory.
        assertTrue(new AdSetting(activity).isMobileAdsInitialized());
    }

    @Test
    public void addOpensTheFormWithNoAdLoadedAndAfterAnAdIsDismissed() throws InterruptedException {
        HomeActivity activity = startHome();
        // The Home tab is the primary navigation fragment of the NavHostFragment held in
        // R.id.container.
        HomeFragment home = (HomeFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container)).getChildFragmentManager().getPrimaryNavigationFragment();
        View add = activity.findViewById(R.id.img_add_app);

        // With no fill, the tap opens the form at once, and no interstitial is kept.
        add.performClick();
        assertOpened(activity);
        assertNull(home.interstitialAd);

        // From now on a load brings an ad: the next tap opens the form at once and loads one
        InterstitialAd.setFillForTests(true);
        // With fill on, the tap still opens the form straight away, and the load it starts leaves
        // an ad held in the fragment.
        add.performClick();
        assertOpened(activity);
        assertNotNull(home.interstitialAd);

        // The ad is shown; the stand-in dismisses it at once, and the form opens
        add.performClick();
        assertOpened(activity);
        assertNull(home.interstitialAd);
    }

    private static void assertOpened(HomeActivity activity) {
        // getNextStartedActivity consumes the start it returns, so each call checks only the
        // newest start.
        assertEquals(AddAppActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts Home and waits for the ads set-up, which initialises the SDK off the main thread. */
    static HomeActivity startHome() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Polls up to 500 times at 10 ms, about five seconds, until the banner is added. Idling on
        // each pass runs whatever the background set-up posted to the main thread.
        for (int i = 0; i < 500 && activity.adViewContainer.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The Home tab's own set-up runs alongside; let it finish too
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
