// Stand-in for a binder callback's result: only its type is used.
package unnamed;

public interface ResultHandle {
}
