// Stand-in for an ExoPlayer analytics task owner: the host the event goes through.
package unnamed;

public final class TaskOwner {
    public Object host;
}
