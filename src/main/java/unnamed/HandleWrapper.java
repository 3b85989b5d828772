/*
 * A ViewModel whose constructor only checks that the SavedStateHandle is non-null and keeps no
 * reference to it.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class HandleWrapper extends ViewModel {
    public HandleWrapper(SavedStateHandle handle) {
        super();
        Intrinsics.checkNotNullParameter(handle, "handle");
    }
}
