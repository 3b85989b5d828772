/*
 * A TimeoutException that records no stack trace. fillInStackTrace sets an empty one, which keeps
 * construction cheap but leaves traces empty.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class LightweightTimeoutException extends TimeoutException {
    public LightweightTimeoutException(String message) {
        super(message);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
