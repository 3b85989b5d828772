// Stand-in for androidx.biometric's CryptoObjectUtils.Api28Impl (package-private).
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoObjectCompat {
    private CryptoObjectCompat() {
    }

    public static Cipher getCipher(BiometricPrompt.CryptoObject crypto) {
        return crypto.getCipher();
    }

    public static Signature getSignature(BiometricPrompt.CryptoObject crypto) {
        return crypto.getSignature();
    }

    public static Mac getMac(BiometricPrompt.CryptoObject crypto) {
        return crypto.getMac();
    }
}
