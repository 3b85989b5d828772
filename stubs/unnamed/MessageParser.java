// Stand-in for protobuf-lite's Parser: only its type is used.
package unnamed;

public interface MessageParser {
}
