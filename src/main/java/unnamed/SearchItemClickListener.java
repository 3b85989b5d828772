/*
 * Connects the suggestion dropdown to SearchFragment. The position and id of the picked item are
 * not read, so performSearch works from the fragment's own state.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalin.prilock.fragments.search.SearchFragment;

/** Picking a suggestion from the search field's dropdown searches for it. */
public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchFragment fragment;

    public SearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.performSearch();
    }
}
