/*
 * Tells HomeFragment's GridLayoutManager how many columns each position spans. It asks the
 * fragment's current AppAdapter whether that position is a header.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorlalin.prilock.fragments.home.HomeFragment;

/** In Home's account grid a category header takes the whole row, an account one cell. */
public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    public final HomeFragment fragment;

    public SpanSizeLookupImpl(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        AppAdapter adapter = fragment.appAdapter;
        // Until ObserverCallback sets an adapter, every position takes one cell. A header takes
        // the full span count, for example all 3 columns of a 3-column grid.
        return adapter != null && adapter.isHeader(position) ? fragment.gridLayoutManager.getSpanCount() : 1;
    }
}
