// Stand-in for a Google Mobile Ads SDK feature flag: a key into a flag store.
package unnamed;

public final class Flag {
}
