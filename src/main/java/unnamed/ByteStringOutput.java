package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class ByteStringOutput extends OutputStream {
    private static final int MIN_CHUNK_SIZE = 128;
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final void flushFullBuffer(int bufferSize) {
        // Keep the full buffer as a completed chunk.
        ArrayByteSequence completedChunk = new ArrayByteSequence(buffer);
        buffers.add(completedChunk);
        flushedSize += buffer.length;
        int growInsuffientBy = flushedSize >>> 1; // half of the flushed size
        // The next buffer is at least the minimum size and large enough for the pending bytes.
        int nextSize = Math.max(initialCapacity,  Math.max(bufferSize, growInsuffientBy));
        buffer = new byte[nextSize];
        position = 0;
    }
    public final synchronized ByteSequence toByteString() {
        int remaining = buffer.length - position;
        if (remaining == 0) {
            // exactly filled the buffer
            ArrayByteSequence chunk = new ArrayByteSequence(buffer);
         buffers.add(chunk);
            buffer = EMPTY_BYTES;
        } else {
            // final array isn't full yet.
            if (position > 0) {
                byte[] byteArray =  Arrays.copyOf(buffer, position);
             buffers.add(new ArrayByteSequence( byteArray));
            }
        }
        flushedSize += position;
        position = 0;
        return ByteSequence.concat(buffers);
    }
    public ByteStringOutput( ) {
            initialCapacity = MIN_CHUNK_SIZE;
      buffers = new ArrayList();
      buffer = new byte[MIN_CHUNK_SIZE];
    }

    @Override
    public final synchronized void write(int b) {
        if (position == buffer.length) {
            flushFullBuffer(1);
        }
        buffer[position++] = (byte) b;
    }
    @Override
    public final synchronized void write(byte[] b, int offset, int length) {
        if (length <=  (buffer.length - position)) {
            System.arraycopy(b, offset, buffer, position, length);
            position += length;
        } else {
            // Write extends past current buffer.  Fill the rest of this buffer and flush.
            final int bytesWritten = buffer.length - position;
            System.arraycopy(b, offset, buffer, position, bytesWritten);
            offset += bytesWritten;
            length -= bytesWritten;
            flushFullBuffer(length);
            // Note that position is 0 now and the new buffer holds the remaining bytes.
            System.arraycopy(b, offset, buffer, 0, length);
            position = length;
        }
    }

    @Override
    public final String toString() {
        String hash = Integer.toHexString(System.identityHashCode(this));
        int size;
        synchronized (this) {
            size = flushedSize + position;
        }
        return String.format("<ByteString.Output@%s size=%d>", hash, Integer.valueOf(size));
    }

    /**
     * The minimum size for a new buffer.
     */
    public final int initialCapacity;


    /**
     * The list of buffers that has been flushed (full) already.
     */
    public final  ArrayList buffers;

    /**
     * The current buffer.
     */
    public byte[] buffer;

    /**
     * The total size of the flushed buffers.
     */
    public  int flushedSize;

    /**
     * The current buffer index.
     */
    public  int position;
}
