// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationResult (its constructor is
// package-private in the library).
package unnamed;

public final class AuthResult {
    public final CryptoHandle cryptoObject;
    public final int authenticationType;

    public AuthResult(CryptoHandle cryptoObject, int authenticationType) {
        this.cryptoObject = cryptoObject;
        this.authenticationType = authenticationType;
    }
}
