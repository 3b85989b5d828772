// Stand-in for androidx.core's ActivityRecreator (package-private in the library): the hidden
// Activity and ActivityThread members it reaches by reflection before API 28, each null where the
// platform has none.
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = activityField("mMainThread");
    public static final Field tokenField = activityField("mToken");
    private static final Class<?> activityThread = activityThreadClass();
    public static final Method stopActivity3Method =
            activityThreadMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method stopActivity2Method = activityThreadMethod("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up on every platform here, while androidx.core resolves it only on API 26 and 27 and
     * leaves it null elsewhere.
     */
    public static final Method relaunchMethod = activityThreadMethod("requestRelaunchActivity", IBinder.class, List.class,
            List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    private RecreateHelper() {
    }

    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method activityThreadMethod(String name, Class<?>... parameterTypes) {
        if (activityThread == null) {
            return null;
        }
        try {
            Method method = activityThread.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
