// Stand-in for the Google Mobile Ads SDK's native ad image, which wraps an INativeAdImage.
package unnamed;

public final class NativeAdImage {
    public final NativeAdImageInterface image;

    public NativeAdImage(NativeAdImageInterface image) {
        this.image = image;
    }
}
