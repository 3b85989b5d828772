// Stand-in for the completion-handler function type that kotlinx.coroutines' JobNode implements:
// only its type is used.
package unnamed;

public interface KeyPadButtonListener {
}
