// Stand-in for a Google Mobile Ads SDK callback told when an ad's child view is hidden.
package unnamed;

public interface ChildViewCallback {
    void onViewHidden(int reason);
}
