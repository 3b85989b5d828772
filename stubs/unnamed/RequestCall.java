// Stand-in for an HTTP client's call: only its type is used.
package unnamed;

public interface RequestCall {
}
