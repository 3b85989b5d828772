// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationResult (its constructor is
// package-private in the library): only its construction is used.
package unnamed;

import androidx.biometric.BiometricPrompt;

public final class AuthResult {
    /**
     * Both arguments are dropped, while the library's result returns them from getCryptoObject and
     * getAuthenticationType.
     */
    public AuthResult(BiometricPrompt.CryptoObject cryptoObject, int authenticationType) {
    }
}
