// Stand-in for an HTTP client's failure callback hand-off (a listener is given the failure).
package unnamed;

public interface ListenerInvoker {
    void onFailure(Object listener);
}
