// Stand-in for androidx.biometric's BiometricPrompt.CryptoObject as AuthResult carries it, made
// from the one crypto primitive the authentication unlocked: only its construction is used.
package unnamed;

import android.security.identity.IdentityCredential;
import android.security.identity.PresentationSession;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoHandle {
    public CryptoHandle(Cipher cipher) {
    }

    public CryptoHandle(Signature signature) {
    }

    public CryptoHandle(Mac mac) {
    }

    public CryptoHandle(IdentityCredential credential) {
    }

    public CryptoHandle(PresentationSession session) {
    }
}
