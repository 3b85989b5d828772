// Stand-in for two Google Mobile Ads SDK internals that the files name alike: an analytics event
// (type, time, action, error code) and the cache-service connection (lock, client, service).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsEvent {
    public final String type;
    public long timestamp;
    public String action;
    public int errorCode;

    public final Object lock = new Object();
    public Object client;
    public CacheService service;

    public AnalyticsEvent(String type) {
        this.type = type;
    }

    /** Drops the connection: no client, no service. */
    public static void disconnect(AnalyticsEvent connection) {
        synchronized (connection.lock) {
            connection.client = null;
            connection.service = null;
        }
    }

    public static String serialize(AnalyticsEvent event) {
        try {
            return new JSONObject()
                    .put("type", event.type)
                    .put("timestamp", event.timestamp)
                    .put("action", event.action)
                    .put("errorCode", event.errorCode)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
