// Stand-in for protobuf's ByteString: an immutable run of bytes.
package unnamed;

public class ByteSequence {
    final byte[] bytes;

    ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    /** One byte string holding the given ones in order. */
    public static ByteSequence concat(Iterable<?> parts) {
        int size = 0;
        for (Object part : parts) {
            size += ((ByteSequence) part).bytes.length;
        }
        byte[] all = new byte[size];
        int offset = 0;
        for (Object part : parts) {
            byte[] bytes = ((ByteSequence) part).bytes;
            System.arraycopy(bytes, 0, all, offset, bytes.length);
            offset += bytes.length;
        }
        return new ArrayByteSequence(all);
    }
}
