// Stand-in for androidx.biometric's AuthenticationCallbackProvider.Listener (package-private in the
// library).
package unnamed;

public interface AuthListener {
    void onError(int errorCode, CharSequence errorMessage);

    void onSuccess(AuthResult result);
}
