// Stand-in for the Google Mobile Ads SDK's event sink: takes ad events and analytics events, and
// holds the remote listener analytics events may also go to.
package unnamed;

public abstract class EventSink {
    public Object remote;

    public abstract void accept(AdEvent event);

    public abstract void send(AnalyticsEvent event);
}
