// Stand-in for a Google Mobile Ads SDK pause/resume listener.
package unnamed;

public interface StateListener {
    void pause();

    void resume();
}
