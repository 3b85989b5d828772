// Stand-in for a Google Mobile Ads SDK host change listener.
package unnamed;

public interface HostListener {
    void notifyChanged();
}
