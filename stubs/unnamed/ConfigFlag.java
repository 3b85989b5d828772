// Stand-in for a Google Mobile Ads SDK configuration flag: a key into FlagStore.
package unnamed;

public final class ConfigFlag {
}
