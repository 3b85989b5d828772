// Stand-in for Google Mobile Ads SDK ad event data: only its type is used.
package unnamed;

public interface AdEventData {
}
