// Stand-in for com.google.android.ump.FormError of the User Messaging Platform SDK (not served
// here). The stand-ins never fail, so none is ever made.
package com.google.android.ump;

public final class FormError {
    private final String message;

    private FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
