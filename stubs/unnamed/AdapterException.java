// Stand-in for the Google Mobile Ads SDK's adapter failure.
package unnamed;

public final class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
