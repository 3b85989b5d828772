// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of the Google Mobile
// Ads SDK (not served here). There are no mediation adapters to report on.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
