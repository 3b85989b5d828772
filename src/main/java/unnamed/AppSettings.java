/*
 * Wraps the shared preferences file with the key names used across the app and one shared editor.
 * Several fields name the same key, so writing through one name and reading through another reach
 * the same stored value. Only the biometric flag and the lock code have helpers; callers read and
 * write every other setting through preferences and editor themselves.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in the preferences file "password_manaager": first launch, lock type and
 * code, secret questions, autofill, biometrics. One editor is shared; callers commit() it. The
 * autofill service reads "TAG_TYPE_LOCK" and "TAG_AUTOFILL" from the same file directly.
 */
public final class AppSettings {
    private static final String TAG_TYPE_LOCK = "TAG_TYPE_LOCK";
    private static final String TAG_QUESTION_1 = "TAG_QUESTION_1";
    private static final String TAG_ANSWER_1 = "TAG_ANSWER_1";
    private static final String TAG_QUESTION_2 = "TAG_QUESTION_2";
    private static final String TAG_ANSWER_2 = "TAG_ANSWER_2";

    public final SharedPreferences preferences;
    /**
     * Shared by every write through this instance; edits stay pending until commit() is called.
     */
    public final SharedPreferences.Editor editor;
    public final String firstLaunchKey = "TAG_FIRST_LAUNCH";
    // Lock method codes: 1 passcode, 2 pattern, 3 password. Written as lockTypeKey, read as
    // lockMethodKey: one key.
    public final String lockTypeKey = TAG_TYPE_LOCK;
    public final String lockMethodKey = TAG_TYPE_LOCK;
    // The current passcode, pattern or password, as the unlock screens compare it
    public final String passwordKey = "TAG_PASSWORD";
    // Secret questions (indexes into secret_questions_1/2) and answers, set with the lock and
    // changed in Settings under the same keys
    public final String question1Key = TAG_QUESTION_1;
    public final String answer1Key = TAG_ANSWER_1;
    public final String question2Key = TAG_QUESTION_2;
    public final String answer2Key = TAG_ANSWER_2;
    /**
     * Aliases of the question and answer keys above, so both sets of names store the same values.
     */
    public final String secretQuestionOneKey = TAG_QUESTION_1;
    public final String secretAnswerOneKey = TAG_ANSWER_1;
    public final String secretQuestionTwoKey = TAG_QUESTION_2;
    public final String secretAnswerTwoKey = TAG_ANSWER_2;
    public final String autofillKey = "TAG_AUTOFILL";
    public final String biometricKey = "TAG_BIOMETRIC";
    public final String keyRememberPassword = "TAG_REMEMBER_PASSWORD";

    public AppSettings(Context context) {
        this.preferences = context.getSharedPreferences("password_manaager", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    // Off until switched on in Settings
    public boolean isBiometricEnabled() {
        return preferences.getBoolean(biometricKey, false);
    }

    public void saveLockCode(String code) {
        // Commits at once, so an unlock screen opened next compares against the new code.
        editor.putString(passwordKey, code);
        editor.commit();
    }
}
