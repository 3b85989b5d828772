// Stand-in for the Google Mobile Ads SDK's app event listener.
package unnamed;

public interface AppEventHandler {
    void onAppEvent(AppEventData event);
}
