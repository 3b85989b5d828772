// Stand-in for a Google Mobile Ads SDK ad event: only its type is used.
package unnamed;

public interface AdEvent {
}
