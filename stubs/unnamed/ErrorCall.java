// Stand-in for a Google Mobile Ads SDK listener event that carries an error.
package unnamed;

public final class ErrorCall implements ListenerPayload {
    public final int code;
    public final AdErrorInfo error;

    public ErrorCall(int code, AdErrorInfo error) {
        this.code = code;
        this.error = error;
    }
}
