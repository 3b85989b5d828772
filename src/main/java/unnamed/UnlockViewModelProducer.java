/*
 * One Function0 class serves as three lazy producers for an activity's view models, picked by
 * mode. Mode 0 gives the default factory, mode 1 the view-model store, and any other mode the
 * default creation extras. Each invoke reads the activity at call time rather than caching a
 * value.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The producers ViewModelLazy asks of the unlock screens (their viewModels() lambdas): the default
 * factory, the view-model store and the creation extras.
 */
public final class UnlockViewModelProducer extends Lambda<Object> implements Function0<Object> {

    public final ComponentActivity activity;
    public final int mode;
    public UnlockViewModelProducer(ComponentActivity activity, int mode) {
        // The 0 passed up is the lambda's arity, which matches Function0's no-argument invoke.
        super(0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 each pick their own lazy value, and any other mode gets the fallback.
        switch(this.mode) {
            case 0: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                return this.activity.getViewModelStore();
            }
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
