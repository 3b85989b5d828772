// Stand-in for the Google Mobile Ads SDK's ad refresher: two scheduled runs and their deadlines.
package unnamed;

import java.util.concurrent.Future;

public abstract class ScheduledRefresher {
    public boolean paused;
    public Future firstFuture;
    public Future secondFuture;
    public long firstDeadline;
    public long secondDeadline;
    public long firstRemaining;
    public long secondRemaining;

    public abstract void scheduleFirst(long delayMillis);

    public abstract void scheduleSecond(long delayMillis);
}
