// Stand-in for androidx.biometric's AuthenticationCallbackProvider.Api30Impl (package-private).
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public final class ResultApi30 {
    private ResultApi30() {
    }

    public static int getAuthenticationType(BiometricPrompt.AuthenticationResult result) {
        return result.getAuthenticationType();
    }
}
