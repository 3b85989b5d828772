/*
 * Callback that receives one event as two strings, in order.
 */
package unnamed;

public interface EventCallback {
    void onEvent(String first, String second);
}
