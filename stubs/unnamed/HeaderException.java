// Stand-in for Volley's AuthFailureError.
package unnamed;

public final class HeaderException extends Exception {
    public HeaderException(String message) {
        super(message);
    }
}
