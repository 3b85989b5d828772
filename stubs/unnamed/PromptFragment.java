// Stand-in for androidx.biometric's BiometricFragment internals: its view model.
package unnamed;

public final class PromptFragment {
    public PromptState state;
}
