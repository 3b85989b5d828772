// Stand-in for the Google Mobile Ads SDK's named preload signal callback: only its type is used.
package unnamed;

public interface NamedSignalCallback {
}
