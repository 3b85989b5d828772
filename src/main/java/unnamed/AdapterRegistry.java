/*
 * Keeps one entry per adapter name, holding the adapter and SDK versions it reports and whether it
 * passed verification. Registration is first-wins: a name already present is left untouched. Both
 * methods synchronize on the registry, so a lookup never sees an entry while it is being built.
 */
package unnamed;

import java.util.HashMap;

public final class AdapterRegistry {
    /**
     * Raw map from adapter name to AdapterEntry. register writes it and getEntry reads it, both
     * under the instance lock.
     */
    public final HashMap entries = new HashMap();

    public final synchronized void register(String name, AdapterWrapper wrapper) {
        // A repeated name returns before any adapter call, so the first registration's versions
        // and status are kept.
        if (this.entries.containsKey(name)) {
            return;
        }
        VersionInfo sdkVersion = null;
        VersionInfo adapterVersion;
        if (wrapper != null) {
            try {
                adapterVersion = wrapper.adapter.getVersionInfo();
            } catch (Throwable e) {
                // The wrapped failure is discarded; the version is recorded as missing.
                try {
                    throw new AdapterException(e);
                } catch (AdapterException ignored) {
                }
                adapterVersion = null;
            }
        } else {
            adapterVersion = null;
        }
        if (wrapper != null) {
            try {
                // A failure here leaves sdkVersion null, the same way as the adapter version
                // above.
                sdkVersion = wrapper.adapter.getSdkVersionInfo();
            } catch (Throwable e) {
                try {
                    throw new AdapterException(e);
                } catch (AdapterException ignored) {
                }
            }
        }
        // When this flag is off, the entry is marked initialized without calling verify, even for
        // a null wrapper.
        boolean booleanValue = (Boolean) FlagRegistry.instance.store.get(Flags.adapterVerification);
        boolean initialized = true;
        if (booleanValue) {
            if (wrapper != null) {
                try {
                    wrapper.verify();
                } catch (AdapterException e) {
                    initialized = false;
                }
            } else {
                initialized = false;
            }
        }
        // Either version may be null here, so readers of the entry must allow for a missing
        // version.
        this.entries.put(name, new AdapterEntry(name, adapterVersion, sdkVersion, initialized));
    }

    public final synchronized AdapterEntry getEntry(String name) {
        return (AdapterEntry) this.entries.get(name);
    }
}
