// Stand-in for com.google.android.gms.ads.RequestConfiguration of the Google Mobile Ads SDK (not
// served here). With no ad server the test device ids change nothing.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static final class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
