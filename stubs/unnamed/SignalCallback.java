// Stand-in for the Google Mobile Ads SDK's preload signal callback: only its type is used.
package unnamed;

public interface SignalCallback {
}
