// Stand-in for an ExoPlayer analytics listener event carrying a code.
package unnamed;

public final class CodedEvent implements EventDispatcher.Event {
    public final int code;

    public CodedEvent(int code) {
        this.code = code;
    }
}
