/*
 * Shared helpers that act as the user on the lock screens and read back what those screens store.
 * nextForResult picks up the screen a chooser started for a result. run builds that screen with
 * the intent, applies a Step and returns its RESULT_OK intent, which the test hands back to the
 * chooser with receiveResult. storeLock and the two assert methods write and read the app's
 * preferences through AppSettings. type, key, draw and touch turn digits and dot indices into
 * clicks and touch events on KeyPadView and PatternLockView.
 */
package com.dorlalin.prilock.activities.locks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.dorlalin.patternlockview.PatternLockView;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.activities.locks.questions.SetSecretQuestionActivity;
import com.dorlalin.prilock.views.KeyPadView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppSettings;

/** What a user does on the lock screens, for the lock tests. */
final class LockFlows {

    /**
     * Builds a new AppSettings on the test application on every call, keeping no state between
     * calls.
     */
    static AppSettings settings() {
        return new AppSettings(RuntimeEnvironment.getApplication());
    }

    /** The screen the activity started for a result, checked to be of the given class. */
    static Intent nextForResult(Activity activity, Class<?> screen) {
        // Takes the next intent the activity started for a result, so each call consumes one
        // start. It fails if the started class differs.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the screen started with the intent through the user's steps and returns its result. */
    static <T extends Activity> Intent run(Class<T> screen, Intent intent, Step<T> steps) {
        // setup() brings the screen to resumed before the steps act on its views.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        steps.on(activity);
        ShadowActivity shadow = shadowOf(activity);
        // Every flow must end with the screen setting RESULT_OK, or this fails before the result
        // is handed on.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    /**
     * One user's actions on a screen, written as a lambda over the typed activity so the steps can
     * reach its fields.
     */
    interface Step<T> {
        void on(T activity);
    }

    /** Picks question 1 and 3 on the question screen, answers "Rex" and "Paris": Home opens. */
    static void answerQuestions(ChooseMethodLockActivity chooser) {
        // Positions 1 and 3 with "Rex" and "Paris" are the same questions and answers that
        // storeLock writes and assertQuestions expects.
        Intent ask = nextForResult(chooser, SetSecretQuestionActivity.class);
        Intent answers = run(SetSecretQuestionActivity.class, ask, q -> {
            answer(q.spinnerQuestion1, 1, q.answerOneEdit, "Rex");
            answer(q.spinnerQuestion2, 3, q.answerTwoEdit, "Paris");
            q.confirmButton.performClick();
        });
        // Handing the answers back to the chooser completes setup: the chooser starts HomeActivity
        // and finishes.
        shadowOf(chooser).receiveResult(ask, Activity.RESULT_OK, answers);
        assertEquals(HomeActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chooser.isFinishing());
    }

    static void answer(Spinner question, int position, EditText answer, String text) {
        // Idling the main looper after setSelection lets the posted selection callback run before
        // the answer is typed.
        question.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        answer.setText(text);
    }

    /** A password lock "old1" with questions 1 and 3 answered "Rex" and "Paris". */
    static void storeLock() {
        AppSettings settings = settings();
        // commit() writes at once, so the values are in place before any screen is built. Type 3
        // is the password type, matching the code "old1".
        settings.editor.putInt(settings.lockTypeKey, 3)
                .putInt(settings.question1Key, 1).putString(settings.answer1Key, "Rex")
                .putInt(settings.question2Key, 3).putString(settings.answer2Key, "Paris").commit();
        // The code goes through saveLockCode rather than the editor, so it is stored the way the
        // app stores it.
        settings.saveLockCode("old1");
    }

    /** The stored lock as the unlock screens and the autofill service read it. */
    static void assertLock(int type, String code) {
        AppSettings settings = settings();
        // The type must appear under both lockMethodKey and "TAG_TYPE_LOCK". The code must appear
        // under passwordKey as a plain string, for example "[6, 4, 2, 5]" for a pattern.
        assertEquals(type, settings.preferences.getInt(settings.lockMethodKey, -1));
        assertEquals(type, settings.preferences.getInt("TAG_TYPE_LOCK", -1));
        assertEquals(code, settings.preferences.getString(settings.passwordKey, null));
    }

    /** The questions and answers as the forgot-lock screen reads them. */
    static void assertQuestions(int question1, String answer1, int question2, String answer2) {
        AppSettings settings = settings();
        assertEquals(question1, settings.preferences.getInt(settings.question1Key, -1));
        assertEquals(answer1, settings.preferences.getString(settings.answer1Key, null));
        assertEquals(question2, settings.preferences.getInt(settings.question2Key, -1));
        assertEquals(answer2, settings.preferences.getString(settings.answer2Key, null));
    }

    /** Taps the keypad keys of the digits. */
    static void type(KeyPadView keypad, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each character is matched against the key labels, so every digit must exist on the
            // keypad or key throws.
            key(keypad, String.valueOf(digit)).performClick();
        }
    }

    static Button key(ViewGroup keypad, String text) {
        // The keypad is walked two levels deep, rows and then their children. Every child must be
        // a Button, or the cast fails.
        for (int i = 0; i < keypad.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keypad.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                Button key = (Button) row.getChildAt(j);
                // contentEquals compares the label's characters whatever CharSequence type getText
                // returns.
                if (text.contentEquals(key.getText())) {
                    return key;
                }
            }
        }
        // Naming the missing label makes a failed lookup point at the digit that was asked for.
        throw new AssertionError("no key " + text);
    }

    /** Draws through the dots (0 to 8, row by row) with one finger. */
    static void draw(PatternLockView view, int... dots) {
        // One down time is shared by every event of the gesture, so the view sees a single stroke.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // DOWN lands on the first dot, then MOVE goes over each following dot in order.
            touch(view, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, dots[i]);
        }
        // UP at the last dot ends the stroke; a single dot gives just DOWN then UP.
        touch(view, time, MotionEvent.ACTION_UP, dots[dots.length - 1]);
    }

    private static void touch(View view, long time, int action, int dot) {
        // Each dot maps to its cell centre: column dot % 3, row dot / 3. Dot 5 is column 2, row 1,
        // so x = 2.5 × width / 3 and y = 1.5 × height / 3. A view with no size puts every touch at
        // 0,0.
        float x = (dot % 3 + 0.5f) * view.getWidth() / 3f;
        float y = (dot / 3 + 0.5f) * view.getHeight() / 3f;
        MotionEvent event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled after dispatch, since obtain takes it from a pool.
        event.recycle();
    }
}
