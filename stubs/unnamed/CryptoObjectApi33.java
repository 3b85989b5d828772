// Stand-in for androidx.biometric's CryptoObjectUtils.Api33Impl (package-private).
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.security.identity.PresentationSession;

public final class CryptoObjectApi33 {
    private CryptoObjectApi33() {
    }

    public static PresentationSession getPresentationSession(BiometricPrompt.CryptoObject crypto) {
        return crypto.getPresentationSession();
    }
}
