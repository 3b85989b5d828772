package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A vertical LinearLayoutManager (orientation 1) tied to a ViewPager2.
 */
public final class PagerLayoutManager extends LinearLayoutManager {
    public final ViewPager2 pager;

    public PagerLayoutManager(ViewPager2 viewPager) {
        super(1);
        this.pager = viewPager;
    }

    /**
     * With an offscreen limit of -1 the default extra space is used. Otherwise pageSize × limit is
     * laid out on each side: a limit of 2 with 1000 px pages gives 2000 px before and after.
     */
    @Override
    public final void C0(RecyclerState state, int[] extraLayoutSpace) {
        ViewPager2 viewPager2 = this.pager;
        int i = viewPager2.getOffscreenPageLimit();
        if(i == -1) {
            super.C0(state, extraLayoutSpace);
        } else {
            extraLayoutSpace[0] = extraLayoutSpace[1] = viewPager2.getPageSize() * i;
        }
    }

    @Override
    public final void U(ViewRecycler recycler, RecyclerState state, NodeInfo info) {
        super.U(recycler, state, info);
    }

    @Override
    public final boolean h0(ViewRecycler recycler, RecyclerState state, int action, Bundle bundle) {
        return super.h0(recycler, state, action, bundle);
    }

    @Override
    public final boolean m0(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }
}
