// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationCallback as the view model's
// default: a client that set no callback ignores every result and message.
package unnamed;

public class PromptListener {
    public void onResult(PromptResult result) {
    }

    public void onMessage(CharSequence message) {
    }
}
