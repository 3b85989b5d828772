/*
 * Page-change callback for StartActivity's pager. The selected position is not passed on, so
 * updateIndicators must find the current page by itself.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.dorlalin.prilock.activities.StartActivity;

/**
 * Keeps the intro's indicators and button text in step with swipes between its pages.
 */
public final class StartPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final StartActivity activity;

    public StartPageChangeCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateIndicators();
    }
}
