/*
 * Declares reading samples into a buffer, skipping to a position, and readiness and error checks.
 */
package unnamed;

public interface SampleStream {
    int skipData(long positionUs);

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    boolean isReady();

    void maybeThrowError();
}
