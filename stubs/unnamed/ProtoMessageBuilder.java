// Stand-in for the protobuf-lite generated builder of ProtoMessage.
package unnamed;

public final class ProtoMessageBuilder extends GeneratedMessageBase {
    public ProtoMessageBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
