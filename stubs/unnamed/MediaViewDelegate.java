// Stand-in for the Google Mobile Ads SDK's native ad media view delegate and its view registry.
package unnamed;

public final class MediaViewDelegate {
    public Registry viewRegistry;

    public interface Registry {
        void removeView(String assetName);
    }
}
