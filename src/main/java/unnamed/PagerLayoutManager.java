/*
 * LinearLayoutManager for a ViewPager2 that lays out extra pages according to the pager's
 * offscreen limit. It refuses requests to scroll a child rectangle on screen. The accessibility
 * overrides only delegate to the superclass.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends LinearLayoutManager {
    public final ViewPager2 pager;

    public PagerLayoutManager(ViewPager2 viewPager) {
        super(viewPager.getContext());
        this.pager = viewPager;
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        ViewPager2 viewPager2 = this.pager;
        // -1 is ViewPager2's default limit and falls back to the superclass. Otherwise, with a
        // limit of 2 and 1000 px of height inside the padding, 2000 px is added on each side.
        int i = viewPager2.getOffscreenPageLimit();
        if(i == -1) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        } else {
            extraLayoutSpace[0] = extraLayoutSpace[1] = (getHeight() - getPaddingTop() - getPaddingBottom()) * i;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(recycler, state, info);
    }

    @Override
    public final boolean performAccessibilityAction(RecyclerView.Recycler recycler, RecyclerView.State state, int action, Bundle bundle) {
        return super.performAccessibilityAction(recycler, state, action, bundle);
    }

    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Returning false means focus moves or child requests never scroll the pager.
        return false;
    }
}
