// Stand-in for Dagger's DaggerCollections: a map sized for the expected number of entries.
package unnamed;

import java.util.LinkedHashMap;

public final class ContainerFactory {
    private ContainerFactory() {
    }

    public static LinkedHashMap ofSize(int expectedSize) {
        return new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }
}
