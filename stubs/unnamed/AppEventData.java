// Stand-in for a Google Mobile Ads SDK app event: only its type is used.
package unnamed;

public interface AppEventData {
}
