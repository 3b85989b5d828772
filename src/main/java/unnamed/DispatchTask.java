/*
 * Runs one of several small jobs chosen by taskType, casting target and payload to the types that
 * case expects. Types 0 and 2 fetch an icon string and store it in IconUtil's list and in a Ref
 * holder. Type 1 runs a queued Runnable and then has its TaskQueue schedule the next one. Types 3
 * and 4 hand a biometric result or a message to the prompt's listener, type 5 submits work to a
 * host's runner, type 6 sets an activity result, and any other type delivers a Typeface to a font
 * callback.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.dorlalin.prilock.activities.app.DetailAppActivity;
import com.dorlalin.prilock.utils.IconUtil;

import kotlin.jvm.internal.Ref;

public final class DispatchTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object payload;

    /**
     * The caller must pair target and payload with taskType; a mismatch only shows up in run, as a
     * ClassCastException at the cast.
     */
    public DispatchTask(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Object target = this.target;
        switch(this.taskType) {
            case 0: {
                IconUtil iconUtil = IconUtil.INSTANCE;
                String base64 = iconUtil.getIconData(((AppInfo)target));
                // The icon is cached by entry id, where AppInfo.loadIcon reads it, and put in the
                // holder only when non-null. A null result leaves both unchanged.
                if(base64 != null) {
                    iconUtil.getListIcon().put(((AppInfo)target).entryId, base64);
                    ((Ref.ObjectRef)payload).element = base64;
                }
                return;
            }
            case 1: {
                Runnable task = ((Runnable)payload);
                // The finally block calls scheduleNext even when the task throws, so the queue
                // moves on; the exception still leaves run afterwards.
                try {
                    task.run();
                }
                finally {
                    ((TaskQueue)target).scheduleNext();
                }
                return;
            }
            case 2: {
                IconUtil iconUtil = IconUtil.INSTANCE;
                // A trash item has no AppInfo, so an AppLink is built from its name, and the
                // result is cached under appId rather than entryId.
                String base64 = iconUtil.getIconData(new AppLink(((AppTrashItem)target).name));
                if(base64 != null) {
                    iconUtil.getListIcon().put(((AppTrashItem)target).appId, base64);
                    ((Ref.ObjectRef)payload).element = base64;
                }
                return;
            }
            case 3: {
                PromptState state = ((PromptFragment)target).state;
                // A missing listener is replaced by a new PromptListener and kept in the state, so
                // the call below has a receiver; case 4 does the same.
                if(((PromptState)state).listener == null) {
                    ((PromptState)state).listener = new PromptListener();
                }
                ((PromptState)state).listener.onResult(((androidx.biometric.BiometricPrompt.AuthenticationResult)payload));
                return;
            }
            case 4: {
                PromptState state = ((PromptFragment)target).state;
                if(((PromptState)state).listener == null) {
                    ((PromptState)state).listener = new PromptListener();
                }
                ((PromptState)state).listener.onMessage(((CharSequence)payload));
                return;
            }
            case 5: {
                CallbackHostBase host = (CallbackHost)target;
                ResultCallback callback = (ResultCallback)payload;
                int marker = CallbackRegistry.sharedState;
                // A new PendingDispatch of kind 0 carries the callback and host to the host's
                // taskRunner; nothing is run inline here.
                host.taskRunner.submit(new PendingDispatch(0, callback, host));
                return;
            }
            case 6: {
                ((DetailAppActivity)target).setResult(216, ((Intent)payload));
                return;
            }
        }

        ((ResourcesCompat.FontCallback)target).onFontRetrieved(((Typeface)payload));
    }

    /**
     * The kind argument is not stored; this constructor always builds a type 4 message task.
     */
    public DispatchTask(PromptFragment target, int kind, CharSequence payload) {
        this.taskType = 4;
        this.target = target;
        this.payload = payload;
    }
}
