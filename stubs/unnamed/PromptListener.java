// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationCallback as the view model's
// default: a client that set no callback ignores every result and message.
package unnamed;

import androidx.biometric.BiometricPrompt;

public class PromptListener {
    public void onResult(BiometricPrompt.AuthenticationResult result) {
    }

    public void onMessage(CharSequence message) {
    }
}
