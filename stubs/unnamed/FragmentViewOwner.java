// Stand-in for androidx.fragment's FragmentViewLifecycleOwner (package-private in the library): its
// saved state controller.
package unnamed;

import androidx.savedstate.SavedStateRegistryController;

public final class FragmentViewOwner {
    public SavedStateRegistryController savedStateController;
}
