// Stand-in for androidx.fragment's Fragment internals (package-private in the library): its view
// lifecycle owner and the saved state of its view registry.
package unnamed;

import android.os.Bundle;

public final class FragmentBase {
    public FragmentViewOwner viewLifecycleOwner;
    public Bundle savedViewRegistryState;
}
