// Stand-in for androidx.biometric's CryptoObjectUtils.Api30Impl (package-private).
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.security.identity.IdentityCredential;

public final class CryptoObjectApi30 {
    private CryptoObjectApi30() {
    }

    public static IdentityCredential getIdentityCredential(BiometricPrompt.CryptoObject crypto) {
        return crypto.getIdentityCredential();
    }
}
