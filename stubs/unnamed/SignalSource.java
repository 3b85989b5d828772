// Stand-in for the Google Mobile Ads SDK's signal source: only its type is used.
package unnamed;

public interface SignalSource {
}
