// Stand-in for com.google.android.gms.ads.internal.ClientApi of the full Google Mobile Ads SDK
// (not served here), the client entry point the SDK creates: only its construction is used.
package com.google.android.gms.ads.internal;

public final class ClientApi {
}
