/*
 * Keeps one process-wide AdRequestQueue and sends requests through it. The constructor builds the
 * queue the first time, under lock, and stores it in a static field. sendRequest wraps a method,
 * url, headers and body in an AdNetworkRequest, may trace it, adds it to that queue and returns
 * the ResponseFuture handed to both the request and its listener. requestQueue is only assigned in
 * the constructor, so an instance must be built before sendRequest is called.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class NetworkRequests {
    public static final Object lock;
    public static AdRequestQueue requestQueue;
    static {
        lock = new Object();
    }
    public NetworkRequests(Context context) {
        AdRequestQueue queue = null;
        // When there is an application context, it is what the flags and the shared queue receive
        // instead of the passed context.
        if(context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        synchronized(lock) {
            // Only the first constructor to take the lock builds a queue; later ones keep the
            // stored queue unchanged.
            if(requestQueue == null) {
                AdFlags.initialize(context);
                Flag queueFlag = AdFlags.v4;
                // The flag decides between the shared queue and one built and started here
                if(((Boolean) FlagRegistry.instance.values.get(queueFlag)).booleanValue()) {
                    queue = RequestQueueFactory.create(context);
                }
                else {
                    CompositeHandler baseStack = new CompositeHandler(new IndexedAction(7));
                    CompositeHandler cacheSource = new CompositeHandler(context.getApplicationContext());
                    queue = new AdRequestQueue(new FileCache(cacheSource), baseStack);
                    // Only this locally built queue is started here; the factory path has no start
                    // call in this method.
                    queue.start();
                }
                NetworkRequests.requestQueue = queue;
            }
        }
    }

    public static ResponseFuture sendRequest(int method, String url, HashMap extraHeaders, byte[] payload) {
        ResponseFuture requestFuture = new ResponseFuture();
        CompositeHandler responseListener = new CompositeHandler(5, url, requestFuture);
        NetworkTracer tracer = new NetworkTracer();
        AdNetworkRequest networkRequest = new AdNetworkRequest(method, url, requestFuture, responseListener, payload, extraHeaders, tracer);
        if(NetworkTracer.isEnabled()) {
            // If getHeaders throws HeaderException, only its message is logged and the request is
            // still added below.
            try {
                Map headers = networkRequest.getHeaders();
                byte[] payload1 = payload == null ? null : payload;
                if(NetworkTracer.isEnabled()) {
                    tracer.record("onNetworkRequest", new NetworkRequestEvent(url, "GET", headers, payload1, 23, false));
                }
            }
            catch(HeaderException e) {
                AdUtils.logMessage(e.getMessage());
            }
        }
        NetworkRequests.requestQueue.add(networkRequest);
        return requestFuture;
    }
}
