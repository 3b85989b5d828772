// Stand-in for an ExoPlayer analytics listener event carrying an action.
package unnamed;

public final class ActionEvent implements EventDispatcher.Event {
    public final int action;

    public ActionEvent(int action) {
        this.action = action;
    }
}
