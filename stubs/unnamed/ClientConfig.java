// Stand-in for the Google Mobile Ads SDK's client configuration: the setting handed to signal
// handlers.
package unnamed;

public final class ClientConfig {
    public Object setting;
}
