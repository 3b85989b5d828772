// Stand-in for androidx.fragment's FragmentStore (package-private in the library).
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentRegistry {
    Fragment findFragmentByWho(String who);
}
