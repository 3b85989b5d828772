/*
 * Checks PasswordMineAutofillService end to end. fill stands in for the system: it builds a
 * FillRequest from a screen and records what the service passes to onSuccess. With a lock and a
 * stored account, the response requires authentication through a PendingIntent to
 * UnlockPassCodeActivity. Entering the code there returns the decrypted login as the
 * authentication result. With autofill switched off, no account or no lock, the answer is null.
 * Robolectric gives each test fresh settings and a fresh database.
 */
package com.dorlalin.prilock.autofill;

import static com.dorlalin.prilock.autofill.AutofillStructureParserTest.field;
import static com.dorlalin.prilock.autofill.AutofillStructureParserTest.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.Intent;
import android.os.CancellationSignal;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IFillCallback;
import android.text.InputType;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.View;
import android.view.autofill.AutofillValue;
import android.widget.EditText;

import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;
import com.dorlalin.prilock.utils.ProtectUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.security.Key;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppSettings;
import unnamed.SQLiteOpenHelperImpl;

// A fill request asks for the unlock screen, which then fills the stored login
@RunWith(RobolectricTestRunner.class)
public class PasswordMineAutofillServiceTest {
    /**
     * The application context shared by the settings, the database helper and the PendingIntent
     * lookup.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    // What the service answered ("none" until it answers)
    private final Object[] answer = {"none"};

    @Test
    public void theLoginIsFilledAfterUnlocking() {
        // Lock type 1 is saved together with the code "123456", and the passcode unlock screen is
        // the one expected below.
        AppSettings settings = new AppSettings(app);
        settings.editor.putInt(settings.lockTypeKey, 1).commit();
        settings.saveLockCode("123456");
        // The password is stored encrypted, with its key saved in formatted form in the same row;
        // is_autofill is 1.
        Key key = ProtectUtil.INSTANCE.generateKey();
        new SQLiteOpenHelperImpl(app).getWritableDatabase().execSQL(
                "INSERT INTO `tbl_app` (`category_id`, `name`, `username`, `password`, `key`, `is_autofill`) VALUES (2, 'Mail', 'alice', ?, ?, 1)",
                new Object[]{ProtectUtil.INSTANCE.encrypt("s3cret", key), ProtectUtil.INSTANCE.formatKey(key)});
        // The username field is found by its hint and the password field by its variation.
        EditText user = field(InputType.TYPE_CLASS_TEXT, "username");
        EditText pass = field(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        AssistStructure structure = screen(user, pass);
        AutofillId[] ids = {user.getAutofillId(), pass.getAutofillId()};

        // The cast holds only if the service answered with a FillResponse.
        FillResponse response = (FillResponse) fill(structure);
        // Authentication covers both fields, and the first dataset covers the same ids in the same
        // order.
        assertArrayEquals(ids, response.getAuthenticationIds());
        assertEquals(Arrays.asList(ids), response.getDatasets().get(0).getFieldIds());
        // FLAG_NO_CREATE returns the PendingIntent the service made, matched by request code and
        // target, without making a new one. getSavedIntent then reads the intent it wraps.
        Intent unlock = shadowOf(PendingIntent.getActivity(app, 1001, new Intent(app, UnlockPassCodeActivity.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE)).getSavedIntent();
        assertTrue(unlock.getBooleanExtra("arg_finish", false));
        assertTrue(unlock.getBooleanExtra("arg_confirm_autofill", false));
        // The dataset name read from the stored row is passed to the unlock screen.
        assertEquals("Mail", unlock.getStringExtra("EXTRA_DATASET_NAME"));

        // The unlock screen is started with that intent, so it knows it is confirming an autofill
        // request.
        UnlockPassCodeActivity activity = Robolectric.buildActivity(UnlockPassCodeActivity.class, unlock).setup().get();
        for (char digit : "123456".toCharArray()) {
            ArrayList<View> keys = new ArrayList<>();
            // Each digit key is found by its text, and the first match is clicked.
            activity.keyPadView.findViewsWithText(keys, String.valueOf(digit), View.FIND_VIEWS_WITH_TEXT);
            keys.get(0).performClick();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries a FillResponse under AutofillManager's authentication-result
        // extra.
        FillResponse result = shadowOf(activity).getResultIntent()
                .getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, FillResponse.class);
        Dataset dataset = result.getDatasets().get(0);
        assertEquals(Arrays.asList(ids), dataset.getFieldIds());
        // The values come in field order: the username as stored, and the password decrypted with
        // the stored key back to "s3cret".
        assertEquals(List.of(AutofillValue.forText("alice"), AutofillValue.forText("s3cret")), dataset.getFieldValues());
    }

    @Test
    public void switchedOffTheRequestIsAnsweredEmpty() {
        AppSettings settings = new AppSettings(app);
        // With the autofill setting committed as false, the service answers null even though the
        // screen has login fields.
        settings.editor.putBoolean(settings.autofillKey, false).commit();
        assertNull(fill(screen(field(InputType.TYPE_CLASS_TEXT, "username"), field(InputType.TYPE_CLASS_TEXT, "password"))));
    }

    @Test
    public void noAccountOrNoLockTheRequestIsAnsweredEmpty() {
        // No account stored, then an account but no lock
        assertNull(fill(screen(field(InputType.TYPE_CLASS_TEXT, "username"), field(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD))));
        // The sentinel is reset, so the next null must come from a new answer and not from the
        // previous call.
        answer[0] = "none";
        // An account now exists, but no lock code is saved in this test, so the answer is still
        // null.
        Key key = ProtectUtil.INSTANCE.generateKey();
        new SQLiteOpenHelperImpl(app).getWritableDatabase().execSQL(
                "INSERT INTO `tbl_app` (`category_id`, `name`, `username`, `password`, `key`, `is_autofill`) VALUES (2, 'Mail', 'alice', ?, ?, 1)",
                new Object[]{ProtectUtil.INSTANCE.encrypt("s3cret", key), ProtectUtil.INSTANCE.formatKey(key)});
        assertNull(fill(screen(field(InputType.TYPE_CLASS_TEXT, "username"), field(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD))));
    }

    /** Plays the system: sends the screen to the service and returns its answer. */
    private Object fill(AssistStructure structure) {
        // The proxy implements IFillCallback; it records only the onSuccess argument and returns
        // null for every call.
        IFillCallback system = (IFillCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IFillCallback.class},
                (proxy, method, args) -> {
                    // "none" survives when onSuccess is never called, so assertNull tells a null
                    // answer apart from no answer.
                    if (method.getName().equals("onSuccess")) {
                        answer[0] = args[0];
                    }
                    return null;
                });
        // One FillContext wraps the structure, with the root view node's autofill id as its
        // focused id.
        FillRequest request = new FillRequest(1, List.of(new FillContext(1, structure, structure.getWindowNodeAt(0).getRootViewNode().getAutofillId())), List.of(), null, 0, null, null);
        // setupService creates the service before the request is passed in; answer is read as soon
        // as the call returns, so only an answer given during the call is seen.
        Robolectric.setupService(PasswordMineAutofillService.class).onFillRequest(request, new CancellationSignal(), new FillCallback(system, 1));
        return answer[0];
    }
}
