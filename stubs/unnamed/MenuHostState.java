// Stand-in for the provider list of androidx.core's MenuHostHelper as a Toolbar holds it (private
// in the library).
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostState {
    public final CopyOnWriteArrayList<MenuProviderEntry> menuProviders = new CopyOnWriteArrayList<>();
}
