// Stand-in for a Google Mobile Ads SDK listener notice that carries an error.
package unnamed;

public final class ErrorNotice implements ListenerPayload {
    public final int code;
    public final AdErrorInfo error;

    public ErrorNotice(int code, AdErrorInfo error) {
        this.code = code;
        this.error = error;
    }
}
