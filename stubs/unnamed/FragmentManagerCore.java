// Stand-in for androidx.fragment's FragmentManager internals (package-private in the library): the
// pending IntentSender launches and the fragment store.
package unnamed;

import java.util.ArrayDeque;

public final class FragmentManagerCore {
    public final ArrayDeque<LaunchedFragmentRecord> launchedFragments = new ArrayDeque<>();
    public FragmentRegistry fragmentStore;
}
