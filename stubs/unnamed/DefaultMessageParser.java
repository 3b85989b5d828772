// Stand-in for protobuf-lite's GeneratedMessageLite.DefaultInstanceBasedParser; parsing itself is
// protobuf's and is not reproduced.
package unnamed;

public final class DefaultMessageParser implements MessageParser {
}
