// Stand-in for the Google Mobile Ads SDK's ad preload listener: only its type is used.
package unnamed;

public interface PreloadListener {
}
