/*
 * Errors are passed straight through, and help messages are ignored. A failure is recorded as TRUE
 * in the failurePending LiveData of the BiometricState that an AuthListenerImpl reaches through
 * viewModelRef. On success the callback also works out an authentication type and hands it to the
 * listener inside an AuthResult together with the crypto object.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;
import android.security.identity.PresentationSession;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Forwards platform biometric results to an AuthListener, turning the crypto object into a
 * androidx.biometric CryptoObject.
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    /**
     * onAuthenticationFailed casts this to AuthListenerImpl, so it must be that type.
     */
    public final AuthListener delegate;

    public BiometricAuthCallback(AuthListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        this.delegate.onError(errorCode, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        // Nothing is posted if the state has been collected or is not awaiting a result.
        // failurePending is created on the first failure.
        Reference reference = ((AuthListenerImpl) this.delegate).viewModelRef;
        if (reference.get() != null && ((BiometricState) reference.get()).awaitingResult) {
            BiometricState state = (BiometricState) reference.get();
            if (state.failurePending == null) {
                state.failurePending = new MutableLiveData();
            }
            BiometricState.updateValue(state.failurePending, Boolean.TRUE);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        // Tries cipher, then signature, then mac, then an identity credential on API 30+, then a
        // presentation session on API 33+. The first non-null one wins; cryptoHandle stays null if
        // the result, its crypto object or all of these are null.
        androidx.biometric.BiometricPrompt.CryptoObject cryptoHandle = null;
        if (authenticationResult != null) {
            BiometricPrompt.CryptoObject cryptoObject = ResultCompat.getCryptoObject(authenticationResult);
            if (cryptoObject != null) {
                Cipher cipher = CryptoObjectCompat.getCipher(cryptoObject);
                if (cipher != null) {
                    cryptoHandle = new androidx.biometric.BiometricPrompt.CryptoObject(cipher);
                } else {
                    Signature signature = CryptoObjectCompat.getSignature(cryptoObject);
                    if (signature != null) {
                        cryptoHandle = new androidx.biometric.BiometricPrompt.CryptoObject(signature);
                    } else {
                        Mac mac = CryptoObjectCompat.getMac(cryptoObject);
                        if (mac != null) {
                            cryptoHandle = new androidx.biometric.BiometricPrompt.CryptoObject(mac);
                        } else {
                            int sdk = Build.VERSION.SDK_INT;
                            IdentityCredential credential;
                            if (sdk >= 30 && (credential = CryptoObjectApi30.getIdentityCredential(cryptoObject)) != null) {
                                cryptoHandle = new androidx.biometric.BiometricPrompt.CryptoObject(credential);
                            } else if (sdk >= 33) {
                                PresentationSession session = CryptoObjectApi33.getPresentationSession(cryptoObject);
                                if (session != null) {
                                    cryptoHandle = new androidx.biometric.BiometricPrompt.CryptoObject(session);
                                }
                            }
                        }
                    }
                }
            }
        }
        // API 30+ reads the type from the result and keeps -1 when the result is null. API 29
        // keeps -1, and anything older uses 2.
        int sdk = Build.VERSION.SDK_INT;
        int authenticationType = -1;
        if (sdk >= 30) {
            if (authenticationResult != null) {
                authenticationType = ResultApi30.getAuthenticationType(authenticationResult);
            }
        } else if (sdk != 29) {
            authenticationType = 2;
        }
        AuthResult result = new AuthResult(cryptoHandle, authenticationType);
        this.delegate.onSuccess(result);
    }
}
