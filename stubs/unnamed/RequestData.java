// Stand-in for an HTTP client's request: only its type is used.
package unnamed;

public interface RequestData {
}
