// Stand-in for com.google.android.ump.ConsentRequestParameters of the User Messaging Platform SDK
// (not served here).
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
