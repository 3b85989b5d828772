// Stand-in for ExoPlayer's DefaultAnalyticsCollector: posts an event id with its event to the
// listeners of a given event time.
package unnamed;

public abstract class EventDispatcher {
    public State state;

    public abstract void post(Object eventTime, int eventId, Event event);

    public abstract Object defaultTarget();

    public abstract Object targetFor(DispatchTarget target);

    /** The collector's media period queue tracker: the current period. */
    public static final class State {
        public Object current;
    }

    /** What a listener is told. */
    public interface Event {
    }
}
