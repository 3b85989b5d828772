/*
 * Binder callback interface that reports connection changes plus session lifecycle events,
 * progress and results. Each session event is passed the WrappedObject that identifies the
 * session.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onConnected();

    void onDisconnected();

    void onProgress(WrappedObject session, int progress);

    void onRequestCompleted(WrappedObject session);

    void onRequestFailed(WrappedObject session);

    void onResultReceived(WrappedObject session, ResultHandle result);

    void onSessionClosed(WrappedObject session);

    void onSessionPaused(WrappedObject session);

    void onSessionReset(WrappedObject session);

    void onSessionResumed(WrappedObject session);

    void onSessionStarted(WrappedObject session);

    void onSessionUpdated(WrappedObject session);
}
