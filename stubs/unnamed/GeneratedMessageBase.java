// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: a builder starts from the message's
// default instance.
package unnamed;

public abstract class GeneratedMessageBase {
    public final MessageBase defaultInstance;

    public GeneratedMessageBase(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
