// Stand-in for protobuf-lite's GeneratedMessageLite.MethodToInvoke after enum unboxing: the values
// count from 1, the ordinals from 0.
package unnamed;

public final class MethodKinds {
    private MethodKinds() {
    }

    public static int toOrdinal(int method) {
        return method - 1;
    }
}
