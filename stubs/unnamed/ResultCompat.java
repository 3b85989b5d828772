// Stand-in for androidx.biometric's AuthenticationCallbackProvider.Api28Impl (package-private).
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public final class ResultCompat {
    private ResultCompat() {
    }

    public static BiometricPrompt.CryptoObject getCryptoObject(BiometricPrompt.AuthenticationResult result) {
        return result.getCryptoObject();
    }
}
