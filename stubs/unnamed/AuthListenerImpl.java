// Stand-in for androidx.biometric's BiometricFragment listener, which reaches its view model
// through a weak reference.
package unnamed;

import java.lang.ref.Reference;

public abstract class AuthListenerImpl implements AuthListener {
    public Reference viewModelRef;
}
