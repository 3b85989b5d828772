// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationResult (its constructor is
// package-private in the library): only its construction is used.
package unnamed;

public final class AuthResult {
    public AuthResult(CryptoHandle cryptoObject, int authenticationType) {
    }
}
