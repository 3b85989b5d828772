// Stand-in for the Google Mobile Ads SDK's utility object: only its type is used.
package unnamed;

public final class AdUtil {
}
