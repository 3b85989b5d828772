// Stand-in for an androidx.core MenuHostHelper entry wrapping one MenuProvider.
package unnamed;

public final class MenuProviderEntry {
    public Provider provider;

    public interface Provider {
        /** True when the provider handled the selected item. */
        boolean handleItemSelected();
    }
}
