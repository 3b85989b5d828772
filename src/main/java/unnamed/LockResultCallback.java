/*
 * Handles activity results for ChooseMethodLockActivity, and each instance runs the branch picked
 * by its index. Indices 0, 1 and 2 take a new passcode, pattern or password, hold it on the
 * activity and open SetSecretQuestionActivity. Index 3 takes two question ids and answers, writes
 * the lock type, lock code and all four question fields to AppSettings, then opens HomeActivity.
 * Index 4, index 5 and any other value store a passcode, pattern or password at once, with no
 * question step. Every branch acts only on an OK result that carries data and the extra it needs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorlalin.prilock.activities.StartActivity;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.activities.locks.ChooseMethodLockActivity;
import com.dorlalin.prilock.activities.locks.questions.SetSecretQuestionActivity;
import com.dorlalin.prilock.utils.TypeLock;

import kotlin.jvm.internal.Intrinsics;

public final class LockResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Set once in the constructor, it picks the branch of onActivityResult for every result this
     * instance receives. Values 0 to 5 have their own branch, and any other value goes to the
     * default password branch.
     */
    public final int index;
    /**
     * The activity whose savedType, lockCode, settings, launchType and forgotPassLauncher the
     * branches read and write.
     */
    public final ChooseMethodLockActivity activity;

    public LockResultCallback(ChooseMethodLockActivity chooseMethodLockActivity, int index) {
        this.index = index;
        this.activity = chooseMethodLockActivity;
    }

    /**
     * Only a result code of -1 (Activity.RESULT_OK) with a non-null
     * data intent is acted on. Cancelled results, or results without data, return without changing
     * any field or preference.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        ChooseMethodLockActivity chooseMethodLockActivity = this.activity;
        // Branches pair up by lock kind: 0 and 4 handle a passcode, 1 and 5 a pattern, and 2 and
        // the default a password. The first of each pair waits for the question step before
        // saving, and the second saves straight away.
        switch (this.index) {
            case 0: {
                // Throws if the result itself is null. A null data intent inside a non-null result
                // is allowed and simply ends the branch.
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent;
                if (result.getResultCode() == Activity.RESULT_OK && (intent = result.getData()) != null) {
                    // A passcode uses the same ARG_PASSWORD extra as the password branches; only
                    // the TypeLock constant tells them apart once stored.
                    String password = intent.getStringExtra("ARG_PASSWORD");
                    if (password != null) {
                        // savedType and lockCode are only held on the activity here. Nothing is
                        // persisted until the question result reaches index 3, so leaving the
                        // question screen keeps the previously stored lock.
                        chooseMethodLockActivity.savedType = TypeLock.TYPE_PASSCODE;
                        chooseMethodLockActivity.lockCode = password;
                        // A fresh intent with no extras, so the question screen learns nothing
                        // about the chosen lock. The pending type and code stay on the activity,
                        // where branch 3 reads them.
                        Intent intent2 = new Intent(chooseMethodLockActivity, SetSecretQuestionActivity.class);
                        chooseMethodLockActivity.forgotPassLauncher.launch(intent2);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent2;
                if (result.getResultCode() == Activity.RESULT_OK && (intent2 = result.getData()) != null) {
                    // Pattern setup returns its code under ARG_PATTERN_CODE rather than
                    // ARG_PASSWORD.
                    String code = intent2.getStringExtra("ARG_PATTERN_CODE");
                    if (code != null) {
                        chooseMethodLockActivity.savedType = TypeLock.TYPE_PATTERN;
                        chooseMethodLockActivity.lockCode = code;
                        Intent intent3 = new Intent(chooseMethodLockActivity, SetSecretQuestionActivity.class);
                        chooseMethodLockActivity.forgotPassLauncher.launch(intent3);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent3;
                if (result.getResultCode() == Activity.RESULT_OK && (intent3 = result.getData()) != null) {
                    String password = intent3.getStringExtra("ARG_PASSWORD");
                    if (password != null) {
                        // Same flow as branch 0, but recorded as TYPE_PASSWORD.
                        chooseMethodLockActivity.savedType = TypeLock.TYPE_PASSWORD;
                        chooseMethodLockActivity.lockCode = password;
                        Intent intent4 = new Intent(chooseMethodLockActivity, SetSecretQuestionActivity.class);
                        chooseMethodLockActivity.forgotPassLauncher.launch(intent4);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent4;
                if (result.getResultCode() == Activity.RESULT_OK && (intent4 = result.getData()) != null) {
                    // A missing question id comes back as -1, the getIntExtra default used as a
                    // sentinel, and a missing answer comes back null.
                    int id1 = intent4.getIntExtra("ARG_QUESTION_1", -1);
                    String answer1 = intent4.getStringExtra("ARG_ANSWER_1");
                    int id2 = intent4.getIntExtra("ARG_QUESTION_2", -1);
                    String answer2 = intent4.getStringExtra("ARG_ANSWER_2");
                    // All four values must be present. If any one is missing, the branch returns
                    // before touching a preference and the activity stays open. Empty answer
                    // strings still pass this check.
                    if (id2 == -1 || id1 == -1 || answer2 == null || answer1 == null) {
                        return;
                    }
                    AppSettings appSettings = chooseMethodLockActivity.settings;
                    // settings is a Kotlin lateinit property, so reading it before assignment
                    // throws UninitializedPropertyAccessException here, and the throw null after
                    // it is never reached. Every later access repeats the same check.
                    if (appSettings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    // Relies on savedType and lockCode having been set by branch 0, 1 or 2. If
                    // none ran, whatever the activity currently holds is written.
                    int savedType = chooseMethodLockActivity.savedType;
                    // Each preference write below is put and committed on its own, in this order:
                    // lock type, lock code (through saveLockCode), question 1, answer 1, question
                    // 2, answer 2. No single commit groups them, so values written before an
                    // exception stay stored.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) appSettings.editor;
                    editor.putInt((String) appSettings.lockTypeKey, savedType);
                    editor.commit();
                    AppSettings appSettings2 = chooseMethodLockActivity.settings;
                    if (appSettings2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    // lockCode is whatever the activity held when this result arrived; branch 3
                    // itself sets neither it nor savedType.
                    appSettings2.saveLockCode(chooseMethodLockActivity.lockCode);
                    AppSettings appSettings3 = chooseMethodLockActivity.settings;
                    if (appSettings3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    SharedPreferences.Editor editor2 = (SharedPreferences.Editor) appSettings3.editor;
                    editor2.putInt((String) appSettings3.question1Key, id1);
                    editor2.commit();
                    AppSettings appSettings4 = chooseMethodLockActivity.settings;
                    if (appSettings4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    SharedPreferences.Editor editor3 = (SharedPreferences.Editor) appSettings4.editor;
                    editor3.putString((String) appSettings4.answer1Key, answer1);
                    editor3.commit();
                    AppSettings appSettings5 = chooseMethodLockActivity.settings;
                    if (appSettings5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    SharedPreferences.Editor editor4 = (SharedPreferences.Editor) appSettings5.editor;
                    editor4.putInt((String) appSettings5.question2Key, id2);
                    editor4.commit();
                    AppSettings appSettings6 = chooseMethodLockActivity.settings;
                    if (appSettings6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    SharedPreferences.Editor editor5 = (SharedPreferences.Editor) appSettings6.editor;
                    editor5.putString((String) appSettings6.answer2Key, answer2);
                    editor5.commit();
                    // The flow moves to HomeActivity only after every value is written. The
                    // chooser then finishes, so back navigation does not return to it.
                    chooseMethodLockActivity.startActivity(new Intent(chooseMethodLockActivity, HomeActivity.class));
                    chooseMethodLockActivity.finish();
                    return;
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent5;
                if (result.getResultCode() == Activity.RESULT_OK && (intent5 = result.getData()) != null) {
                    // Unlike branch 0, the code is saved immediately and no question screen
                    // follows. Any stored questions and answers are left as they were.
                    String password = intent5.getStringExtra("ARG_PASSWORD");
                    if (password != null) {
                        chooseMethodLockActivity.savedType = TypeLock.TYPE_PASSCODE;
                        chooseMethodLockActivity.lockCode = password;
                        AppSettings appSettings7 = chooseMethodLockActivity.settings;
                        if (appSettings7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settings");
                            throw null;
                        }
                        SharedPreferences.Editor editor6 = (SharedPreferences.Editor) appSettings7.editor;
                        // Writes the constant directly rather than reading savedType back,
                        // although both hold TYPE_PASSCODE at this point.
                        editor6.putInt((String) appSettings7.lockTypeKey, TypeLock.TYPE_PASSCODE);
                        editor6.commit();
                        AppSettings appSettings8 = chooseMethodLockActivity.settings;
                        if (appSettings8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settings");
                            throw null;
                        }
                        appSettings8.saveLockCode(chooseMethodLockActivity.lockCode);
                        int launchType = chooseMethodLockActivity.launchType;
                        // When the activity's launchType is 3, StartActivity is opened with
                        // setFlags, which replaces any flags on the intent with the one given. The
                        // chooser finishes either way.
                        if (launchType == 3) {
                            Intent intent6 = new Intent(chooseMethodLockActivity, StartActivity.class);
                            intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            chooseMethodLockActivity.startActivity(intent6);
                        }
                        // The chooser finishes whether or not StartActivity was launched. With any
                        // other launchType, control goes back to the previous screen in the task.
                        chooseMethodLockActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent6;
                if (result.getResultCode() == Activity.RESULT_OK && (intent6 = result.getData()) != null) {
                    // Same immediate-save flow as branch 4, but for a pattern read from
                    // ARG_PATTERN_CODE.
                    String patternCode = intent6.getStringExtra("ARG_PATTERN_CODE");
                    if (patternCode != null) {
                        chooseMethodLockActivity.savedType = TypeLock.TYPE_PATTERN;
                        chooseMethodLockActivity.lockCode = patternCode;
                        AppSettings appSettings9 = chooseMethodLockActivity.settings;
                        if (appSettings9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settings");
                            throw null;
                        }
                        SharedPreferences.Editor editor7 = (SharedPreferences.Editor) appSettings9.editor;
                        editor7.putInt((String) appSettings9.lockTypeKey, TypeLock.TYPE_PATTERN);
                        editor7.commit();
                        AppSettings appSettings10 = chooseMethodLockActivity.settings;
                        if (appSettings10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settings");
                            throw null;
                        }
                        appSettings10.saveLockCode(chooseMethodLockActivity.lockCode);
                        int launchType = chooseMethodLockActivity.launchType;
                        if (launchType == 3) {
                            Intent intent7 = new Intent(chooseMethodLockActivity, StartActivity.class);
                            intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            chooseMethodLockActivity.startActivity(intent7);
                        }
                        chooseMethodLockActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            }
            // Index 6 and any unlisted index land here. It is an immediate save of a password,
            // following the same flow as branch 4 but with TYPE_PASSWORD.
            default: {
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent7;
                if (result.getResultCode() == Activity.RESULT_OK && (intent7 = result.getData()) != null) {
                    String password = intent7.getStringExtra("ARG_PASSWORD");
                    if (password != null) {
                        chooseMethodLockActivity.savedType = TypeLock.TYPE_PASSWORD;
                        chooseMethodLockActivity.lockCode = password;
                        AppSettings appSettings11 = chooseMethodLockActivity.settings;
                        if (appSettings11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settings");
                            throw null;
                        }
                        SharedPreferences.Editor editor8 = (SharedPreferences.Editor) appSettings11.editor;
                        editor8.putInt((String) appSettings11.lockTypeKey, TypeLock.TYPE_PASSWORD);
                        editor8.commit();
                        AppSettings appSettings12 = chooseMethodLockActivity.settings;
                        if (appSettings12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settings");
                            throw null;
                        }
                        appSettings12.saveLockCode(chooseMethodLockActivity.lockCode);
                        int launchType = chooseMethodLockActivity.launchType;
                        if (launchType == 3) {
                            Intent intent8 = new Intent(chooseMethodLockActivity, StartActivity.class);
                            intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            chooseMethodLockActivity.startActivity(intent8);
                        }
                        chooseMethodLockActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
