// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationResult: only its type is used.
package unnamed;

public interface PromptResult {
}
