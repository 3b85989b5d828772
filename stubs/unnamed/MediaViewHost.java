// Stand-in for the Google Mobile Ads SDK's native ad view host holding a media view delegate.
package unnamed;

public final class MediaViewHost {
    public MediaViewDelegate mediaDelegate;
}
