// Stand-in for androidx.biometric's BiometricViewModel (its fields are private in the library):
// whether a result is awaited, the failure event, and how a value is published from any thread.
package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public final class BiometricState {
    public boolean awaitingResult;
    public MutableLiveData failurePending;

    public static void updateValue(MutableLiveData liveData, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
