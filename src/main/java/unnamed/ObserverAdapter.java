/*
 * Lets a screen observe LiveData with a Kotlin function. Each emitted value is passed straight to
 * the function, and whatever the function returns is discarded.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each LiveData value to a handler function. The int tells the screens apart (0 the trash
 * list, 1 the account detail, 2 the trash detail); every one forwards the value the same way.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final Function1<Object, ?> function;
    public final int type;

    public ObserverAdapter(Function1 function, int type) {
        this.function = function;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        // The value is passed on unchanged, null included.
        function.invoke(value);
    }
}
