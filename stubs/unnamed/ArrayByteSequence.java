// Stand-in for protobuf's ByteString.LiteralByteString: a byte string over the given array.
package unnamed;

public final class ArrayByteSequence extends ByteSequence {
    public ArrayByteSequence(byte[] bytes) {
        super(bytes);
    }
}
