// Stand-in for androidx.biometric's BiometricPrompt.CryptoObject as AuthResult carries it: the one
// crypto primitive the authentication unlocked.
package unnamed;

import android.security.identity.IdentityCredential;
import android.security.identity.PresentationSession;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoHandle {
    public final Object primitive;

    public CryptoHandle(Cipher cipher) {
        this.primitive = cipher;
    }

    public CryptoHandle(Signature signature) {
        this.primitive = signature;
    }

    public CryptoHandle(Mac mac) {
        this.primitive = mac;
    }

    public CryptoHandle(IdentityCredential credential) {
        this.primitive = credential;
    }

    public CryptoHandle(PresentationSession session) {
        this.primitive = session;
    }
}
