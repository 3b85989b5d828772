// Stand-in for ExoPlayer's player implementation as its analytics tasks reach it: the engine and
// its analytics dispatcher.
package unnamed;

public final class HostController {
    public Engine engine;

    public static final class Engine {
        public EventDispatcher dispatcher;
    }
}
