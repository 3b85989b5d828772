// Stand-in for a Google Mobile Ads SDK view host and its change listener.
package unnamed;

public final class ViewHost {
    public HostListener listener;
}
