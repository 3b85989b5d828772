// Stand-in for androidx.biometric's BiometricViewModel (package-private in the library): the
// client's authentication callback.
package unnamed;

public final class PromptState {
    public PromptListener listener;
}
