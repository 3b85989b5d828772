// Stand-in for ExoPlayer's FormatHolder: only its type is used.
package unnamed;

public interface FormatHolder {
}
