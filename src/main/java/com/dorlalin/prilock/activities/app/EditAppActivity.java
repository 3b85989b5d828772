/*
 * Edits one stored login entry. The entry arrives as a Bundle under "ARG_APP" and fills the form.
 * The user can regenerate or type a password while a progress bar shows its strength. On save, the
 * password is encrypted with a fresh key, the row in tbl_app is rewritten, and the row is read
 * back with its category and returned to the caller as the activity result. Every widget is looked
 * up once in onCreate and kept in a field, and later methods read them through checks that throw
 * if a field was never assigned. The shared EditAppViewModel holds the entry under edit, the
 * category list, the database handle and the ad setting, and onCreate ends by either starting
 * Mobile Ads directly or gathering consent first.
 */
package com.dorlalin.prilock.activities.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.utils.IconUtil;
import com.dorlalin.prilock.utils.PasswordUtils;
import com.dorlalin.prilock.utils.ProtectUtil;

import java.security.Key;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AdSetting;
import unnamed.AppInfo;
import unnamed.BaseDatabase;
import unnamed.CategoryAdapter;
import unnamed.CategoryEntry;
import unnamed.ConsentResultHandler;
import unnamed.EditAppViewModel;
import unnamed.EditorActionHandler;
import unnamed.EndIconClickHandler;
import unnamed.FocusChangeHandler;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.InitAdsRoutine;
import unnamed.InsetsPaddingListener;
import unnamed.ItemSelectedHandler;
import unnamed.PasswordSettings;
import unnamed.SliderChangeHandler;
import unnamed.ValidationTextWatcher;

/**
 * This activity is the one click listener for the back image and the three buttons, and onClick
 * tells them apart by comparing the clicked view with each field.
 */
public final class EditAppActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Starts false and is flipped by the first initMobileAds call. Every later call, such as the
     * second one onCreate can make after consent, sees true and returns before configuring ads
     * again.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);
    public FrameLayout adViewContainer;
    public Button btnRegeneratePassword;
    public Button btnSave;
    public Button btnSavePassword;
    public CheckBox chkLowerCase;
    public CheckBox chkNumber;
    public CheckBox chkSymbols;
    public CheckBox chkUpperCase;
    /**
     * Assigned in onCreate only when an entry was passed in; the category-matching loop checks it
     * for null before selecting the entry's category.
     */
    public CategoryAdapter categoryAdapter;
    public AutoCompleteTextView edtName;
    /**
     * Read by regeneratePassword, updateApp, updatePasswordStrength and the save-password click,
     * and its text is always trimmed before use.
     */
    public TextInputEditText edtPassword;
    public TextInputEditText edtUsername;
    /**
     * Created in onCreate before any widget work. It carries appInfo (the entry under edit),
     * categories, database and adSetting, which the other methods read from here.
     */
    public EditAppViewModel editAppViewModel;
    public ImageView imgBack;
    public ImageView imgVerifyName;
    public ImageView imgVerifyUsername;
    /**
     * Anchor view for every snackbar this screen shows.
     */
    public LinearLayout layoutAppInfo;
    public TextInputLayout layoutEdtName;
    public TextInputLayout layoutEdtPassword;
    public TextInputLayout layoutEdtUsername;
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Holds a SharedPreferences editor and the key names under which the save-password button
     * stores the generator settings and the password text.
     */
    public PasswordSettings passwordSettings;
    /**
     * Its progress and colour are set only by updatePasswordStrength.
     */
    public LinearProgressIndicator prPasswordStrength;
    /**
     * onCreate sets its range to 4..50, and wherever a length is needed its float value is cast to
     * an int.
     */
    public Slider sliderLengthPassword;
    public Spinner spinnerCategory;
    public TextView tvLengthPassword;

    /**
     * Marks the ad setting as initialized on every call. Only on the first call does it set an
     * empty test-device list on MobileAds and start InitAdsRoutine on the IO dispatcher.
     */
    public final void initMobileAds() {
        EditAppViewModel editAppViewModel = this.editAppViewModel;
        if (editAppViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editAppViewModel");
            throw null;
        }
        // Same lazy creation as in onCreate: whichever runs first creates the AdSetting and the
        // other reuses it.
        if (editAppViewModel.adSetting == null) {
            editAppViewModel.adSetting = new AdSetting(this);
        }
        AdSetting adSetting = editAppViewModel.adSetting;
        if (adSetting != null) {
            // The flag is recorded before the guard below, so it is set on every call, not only
            // the first. onCreate reads this flag to decide whether to call this method without
            // gathering consent.
            adSetting.setMobileAdsInitialized(true);
        }
        // getAndSet returns the previous value, so exactly one caller sees false and continues;
        // every other caller, concurrent ones included, returns here.
        if (this.adsRequested.getAndSet(true)) {
            return;
        }
        // The list is left empty, so the configuration registers no test device ids.
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        arrayList.addAll(Collections.emptyList());
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(arrayList).build());
        // Launches InitAdsRoutine, given this activity, on a new scope over the IO dispatcher, so
        // the ad initialization work runs off the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitAdsRoutine(this));
    }

    /**
     * Reads the slider length and the four character-class boxes. It rejects two invalid setups
     * with a red stroke, focus on the password field and a snackbar. Otherwise it writes a
     * generated password into the field and refreshes the strength bar.
     */
    public final void regeneratePassword() {
        Slider slider = this.sliderLengthPassword;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sliderLengthPassword");
            throw null;
        }
        // The slider float is cast to an int, so 12.0 becomes 12.
        int lengthPassword = (int) slider.getValue();
        CompoundButton compoundButton = this.chkNumber;
        if (compoundButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chkNumber");
            throw null;
        }
        boolean isRequiredNumber = compoundButton.isChecked();
        CompoundButton compoundButton2 = this.chkSymbols;
        if (compoundButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chkSymbols");
            throw null;
        }
        boolean isRequiredSymbols = compoundButton2.isChecked();
        CompoundButton compoundButton3 = this.chkUpperCase;
        if (compoundButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chkUpperCase");
            throw null;
        }
        boolean isRequiredUpperCase = compoundButton3.isChecked();
        CompoundButton compoundButton4 = this.chkLowerCase;
        if (compoundButton4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chkLowerCase");
            throw null;
        }
        boolean isRequiredLowerCase = compoundButton4.isChecked();
        // Only the exact value 4, the slider's lower bound, is rejected here. Within the 4..50
        // range every other value passes, so a length of 5 goes on to generation.
        if (lengthPassword == 4) {
            TextInputLayout textInputLayout = this.layoutEdtPassword;
            if (textInputLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutEdtPassword");
                throw null;
            }
            // The red stroke and the focus point the user at the password box, while the snackbar
            // text says why the request was refused.
            textInputLayout.setBoxStrokeColor(getColor(R.color.error));
            TextInputEditText textInputEditText = this.edtPassword;
            if (textInputEditText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                throw null;
            }
            textInputEditText.requestFocus();
            LinearLayout linearLayout = this.layoutAppInfo;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutAppInfo");
                throw null;
            }
            // Snackbars on this screen use the risk_password colour as background for failures and
            // safe_password for success.
            Snackbar snackbar = Snackbar.make(linearLayout, getString(R.string.msg_length_password_too_short), Snackbar.LENGTH_SHORT);
            int color = getColor(R.color.risk_password);
            snackbar.getView().setBackgroundColor(color);
            snackbar.show();
            return;
        }
        // With every class unchecked there is no character set to draw from, so generation is not
        // attempted.
        if (!isRequiredNumber && !isRequiredSymbols && !isRequiredUpperCase && !isRequiredLowerCase) {
            TextInputLayout textInputLayout2 = this.layoutEdtPassword;
            if (textInputLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutEdtPassword");
                throw null;
            }
            textInputLayout2.setBoxStrokeColor(getColor(R.color.error));
            TextInputEditText textInputEditText2 = this.edtPassword;
            if (textInputEditText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                throw null;
            }
            textInputEditText2.requestFocus();
            LinearLayout linearLayout2 = this.layoutAppInfo;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutAppInfo");
                throw null;
            }
            Snackbar snackbar = Snackbar.make(linearLayout2, getString(R.string.msg_regenerate_password_not_success), Snackbar.LENGTH_SHORT);
            int color2 = getColor(R.color.risk_password);
            snackbar.getView().setBackgroundColor(color2);
            snackbar.show();
            return;
        }
        // Arguments go in the order length, upper, lower, number, symbols, which differs from the
        // order the boxes were read above.
        String newPassword = PasswordUtils.INSTANCE.generatePassword(lengthPassword, isRequiredUpperCase, isRequiredLowerCase, isRequiredNumber, isRequiredSymbols);
        // A null result from the generator is reported with the same message as the all-unchecked
        // case.
        if (newPassword == null) {
            TextInputLayout textInputLayout3 = this.layoutEdtPassword;
            if (textInputLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutEdtPassword");
                throw null;
            }
            textInputLayout3.setBoxStrokeColor(getColor(R.color.error));
            TextInputEditText textInputEditText3 = this.edtPassword;
            if (textInputEditText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                throw null;
            }
            textInputEditText3.requestFocus();
            LinearLayout linearLayout3 = this.layoutAppInfo;
            if (linearLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutAppInfo");
                throw null;
            }
            Snackbar snackbar = Snackbar.make(linearLayout3, getString(R.string.msg_regenerate_password_not_success), Snackbar.LENGTH_SHORT);
            int color3 = getColor(R.color.risk_password);
            snackbar.getView().setBackgroundColor(color3);
            snackbar.show();
            return;
        }
        TextInputLayout textInputLayout4 = this.layoutEdtPassword;
        if (textInputLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutEdtPassword");
            throw null;
        }
        // Clears any error state left on the password layout before the new text is shown.
        textInputLayout4.setErrorEnabled(false);
        TextInputEditText textInputEditText4 = this.edtPassword;
        if (textInputEditText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
            throw null;
        }
        // Setting the text also fires the ValidationTextWatcher that onCreate registered on this
        // field.
        textInputEditText4.setText(newPassword);
        // Recomputes the bar from the text just written, so the bar and the field stay in step.
        updatePasswordStrength();
    }

    /**
     * Validates name, username and password in that order and stops at the first one left empty.
     * It then encrypts the password and hands everything to the view model. Finally it writes the
     * view model's entry to tbl_app, reads the row back, and returns it as RESULT_OK.
     */
    public final void updateApp() {
        Slider slider = this.sliderLengthPassword;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sliderLengthPassword");
            throw null;
        }
        int lengthPassword = (int) slider.getValue();
        CompoundButton compoundButton = this.chkNumber;
        if (compoundButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chkNumber");
            throw null;
        }
        boolean isRequiredNumber = compoundButton.isChecked();
        CompoundButton compoundButton2 = this.chkSymbols;
        if (compoundButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chkSymbols");
            throw null;
        }
        boolean isRequiredSymbols = compoundButton2.isChecked();
        CompoundButton compoundButton3 = this.chkUpperCase;
        if (compoundButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chkUpperCase");
            throw null;
        }
        boolean isRequiredUpperCase = compoundButton3.isChecked();
        CompoundButton compoundButton4 = this.chkLowerCase;
        if (compoundButton4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chkLowerCase");
            throw null;
        }
        boolean isRequiredLowerCase = compoundButton4.isChecked();
        AutoCompleteTextView autoCompleteTextView = this.edtName;
        if (autoCompleteTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtName");
            throw null;
        }
        // The name is trimmed, so a name of only spaces counts as empty.
        String name = StringsKt.trim(autoCompleteTextView.getText().toString()).toString();
        // Each empty field gets a red stroke, focus and its own message, and the method returns
        // without touching the database.
        if (name.length() == 0) {
            TextInputLayout textInputLayout = this.layoutEdtName;
            if (textInputLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutEdtName");
                throw null;
            }
            textInputLayout.setBoxStrokeColor(getColor(R.color.error));
            AutoCompleteTextView autoCompleteTextView2 = this.edtName;
            if (autoCompleteTextView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtName");
                throw null;
            }
            autoCompleteTextView2.requestFocus();
            LinearLayout linearLayout = this.layoutAppInfo;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutAppInfo");
                throw null;
            }
            Snackbar snackbar = Snackbar.make(linearLayout, getString(R.string.msg_please_input_name), Snackbar.LENGTH_SHORT);
            int color = getColor(R.color.risk_password);
            snackbar.getView().setBackgroundColor(color);
            snackbar.show();
            return;
        }
        TextInputEditText usernameEditText = this.edtUsername;
        if (usernameEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtUsername");
            throw null;
        }
        String username = StringsKt.trim(String.valueOf(usernameEditText.getText())).toString();
        if (username.length() == 0) {
            TextInputLayout textInputLayout2 = this.layoutEdtUsername;
            if (textInputLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutEdtUsername");
                throw null;
            }
            textInputLayout2.setBoxStrokeColor(getColor(R.color.error));
            TextInputEditText usernameEditText2 = this.edtUsername;
            if (usernameEditText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtUsername");
                throw null;
            }
            usernameEditText2.requestFocus();
            LinearLayout linearLayout2 = this.layoutAppInfo;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutAppInfo");
                throw null;
            }
            Snackbar snackbar = Snackbar.make(linearLayout2, getString(R.string.msg_please_input_username), Snackbar.LENGTH_SHORT);
            int color2 = getColor(R.color.risk_password);
            snackbar.getView().setBackgroundColor(color2);
            snackbar.show();
            return;
        }
        TextInputEditText passwordEditText = this.edtPassword;
        if (passwordEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
            throw null;
        }
        // The password is trimmed before the empty check and before encryption, so leading and
        // trailing spaces never reach the encrypted value.
        String password = StringsKt.trim(String.valueOf(passwordEditText.getText())).toString();
        if (password.length() == 0) {
            TextInputLayout textInputLayout3 = this.layoutEdtPassword;
            if (textInputLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutEdtPassword");
                throw null;
            }
            textInputLayout3.setBoxStrokeColor(getColor(R.color.error));
            TextInputEditText textInputEditText = this.edtPassword;
            if (textInputEditText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                throw null;
            }
            textInputEditText.requestFocus();
            LinearLayout linearLayout3 = this.layoutAppInfo;
            if (linearLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutAppInfo");
                throw null;
            }
            Snackbar snackbar = Snackbar.make(linearLayout3, getString(R.string.msg_please_input_password), Snackbar.LENGTH_SHORT);
            int color3 = getColor(R.color.risk_password);
            snackbar.getView().setBackgroundColor(color3);
            snackbar.show();
            return;
        }
        ProtectUtil protectUtil = ProtectUtil.INSTANCE;
        // A new key is generated on every save, and both the encryption and the formatted key
        // string come from this one key.
        Key key = protectUtil.generateKey();
        String passwordEncrypted = protectUtil.encrypt(password, key);
        String formatKey = protectUtil.formatKey(key);
        // The icon is derived from the trimmed name, using the same utility that supplies the name
        // suggestions in onCreate.
        String icon = IconUtil.INSTANCE.getIcon(name);
        // Current time in milliseconds, passed as the last saveApp argument.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        EditAppViewModel editAppViewModel = this.editAppViewModel;
        if (editAppViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editAppViewModel");
            throw null;
        }
        // Argument order matters here: the flags go number, symbols, upper, lower, while the
        // UPDATE below lists symbols before numbers.
        editAppViewModel.saveApp(name, username, passwordEncrypted, formatKey, icon, lengthPassword, isRequiredNumber, isRequiredSymbols, isRequiredUpperCase, isRequiredLowerCase, timeInMillis);
        EditAppViewModel editAppViewModel2 = this.editAppViewModel;
        if (editAppViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editAppViewModel");
            throw null;
        }
        // appInfo is read after saveApp, so the UPDATE below writes whatever values the entry
        // holds at that point.
        AppInfo appInfo = editAppViewModel2.appInfo;
        AppInfo updatedAppInfo;
        // With no entry under edit there is nothing to update, and the save is reported as failed.
        if (appInfo != null) {
            BaseDatabase baseDatabase = editAppViewModel2.database;
            // The database is opened here and again before the SELECT, and it is closed once at
            // the end of each path that opened it.
            baseDatabase.open();
            SQLiteDatabase database = baseDatabase.data;
            if (database != null) {
                CategoryEntry categoryEntry = appInfo.category;
                // The row id used by both the UPDATE and the read-back is taken from the entry,
                // not from the form.
                int entryId = appInfo.entryId;
                // Values are bound as text, like quoted SQL literals
                database.execSQL(StringsKt.trimIndent("\n                UPDATE `tbl_app` \n                SET \n                    `category_id` = ?,\n                    `name` = ?,\n                    `username` = ?,\n                    `password` = ?,\n                    `key` = ?,\n                    `length` = ?,\n                    `is_symbols` = ?,\n                    `is_numbers` = ?,\n                    `is_uppercase` = ?,\n                    `is_lowercase` = ?,\n                    `is_autofill` = ?,\n                    `icon` = ?,\n                    `date_modified` = ?,\n                    `date_last_used` = ?\n                WHERE `tbl_app`.`id`=?\n            "),
                        new Object[]{
                                String.valueOf(categoryEntry != null ? Integer.valueOf(categoryEntry.id) : null),
                                String.valueOf(appInfo.name),
                                String.valueOf(appInfo.username),
                                String.valueOf(appInfo.password),
                                String.valueOf(appInfo.key),
                                String.valueOf(appInfo.length),
                                String.valueOf(appInfo.hasSymbols ? 1 : 0),
                                String.valueOf(appInfo.hasNumbers ? 1 : 0),
                                String.valueOf(appInfo.hasUppercase ? 1 : 0),
                                String.valueOf(appInfo.hasLowercase ? 1 : 0),
                                String.valueOf(appInfo.autofill ? 1 : 0),
                                String.valueOf(appInfo.icon),
                                String.valueOf(appInfo.dateModified),
                                String.valueOf(appInfo.dateLastUsed),
                                String.valueOf(entryId)
                        });
                // Opens again before the read, then fetches data afresh and checks it for null on
                // its own.
                baseDatabase.open();
                SQLiteDatabase database2 = baseDatabase.data;
                if (database2 != null) {
                    // The inner join keeps only app rows whose category_id matches a tbl_category
                    // row, so a row without a matching category comes back as an empty cursor.
                    Cursor cursor = database2.rawQuery(StringsKt.trimIndent("\n                    SELECT `tbl_app`.*, \n                    `tbl_category`.`name` as `category_name`,\n                    `tbl_category`.`desc` as `category_desc`, \n                    `tbl_category`.`resource_name` as `category_resource_name`,  \n                    `tbl_category`.`is_pined` as `category_is_pined`, \n                    `tbl_category`.`is_fixed` as `category_is_fixed` \n                    FROM `tbl_app` INNER JOIN `tbl_category` ON `tbl_app`.`category_id` = `tbl_category`.`id`\n                    WHERE `tbl_app`.`id`="
                            + entryId + "\n            "), null);
                    // For an empty cursor isAfterLast is true, which is how a missing row is told
                    // apart from a found one.
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        // AppInfo is built from the joined row, including the category_* columns
                        // added by the SELECT.
                        updatedAppInfo = new AppInfo(cursor);
                    } else {
                        updatedAppInfo = null;
                    }
                    cursor.close();
                } else {
                    updatedAppInfo = null;
                }
                // Closes the database whether or not the row was found.
                baseDatabase.close();
            } else {
                baseDatabase.close();
                updatedAppInfo = null;
            }
        } else {
            updatedAppInfo = null;
        }
        // Success depends on the read-back, not on the UPDATE alone: a row that cannot be re-read
        // is reported as not updated.
        if (updatedAppInfo != null) {
            Intent intent = new Intent();
            // Uses the same extra key that delivers the entry into this screen, so the caller
            // reads the refreshed entry back under "ARG_APP".
            intent.putExtra("ARG_APP", updatedAppInfo.toBundle());
            setResult(RESULT_OK, intent);
            // finish() does not return from this method, so the snackbar below is still created on
            // this activity's layout.
            finish();
            LinearLayout linearLayout4 = this.layoutAppInfo;
            if (linearLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutAppInfo");
                throw null;
            }
            Snackbar snackbar = Snackbar.make(linearLayout4, getString(R.string.msg_update_record_success), Snackbar.LENGTH_SHORT);
            int color4 = getColor(R.color.safe_password);
            snackbar.getView().setBackgroundColor(color4);
            snackbar.show();
        } else {
            LinearLayout linearLayout5 = this.layoutAppInfo;
            if (linearLayout5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutAppInfo");
                throw null;
            }
            Snackbar snackbar = Snackbar.make(linearLayout5, getString(R.string.msg_update_record_not_success), Snackbar.LENGTH_SHORT);
            int color5 = getColor(R.color.risk_password);
            snackbar.getView().setBackgroundColor(color5);
            snackbar.show();
        }
    }

    /**
     * Maps the password's strength score onto the bar and its colour: 0..30 gives risk, 31..70
     * weak, above 70 safe. An empty field resets the bar to 0 without scoring.
     */
    public final void updatePasswordStrength() {
        TextInputLayout textInputLayout = this.layoutEdtPassword;
        if (textInputLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutEdtPassword");
            throw null;
        }
        textInputLayout.setErrorEnabled(false);
        TextInputEditText passwordEditText = this.edtPassword;
        if (passwordEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
            throw null;
        }
        String password = StringsKt.trim(String.valueOf(passwordEditText.getText())).toString();
        // Trimmed empty text skips checkPasswordStrength and only sets progress 0, so the
        // indicator keeps whatever colour it had.
        if (!(password.length() > 0)) {
            LinearProgressIndicator linearProgressIndicator = this.prPasswordStrength;
            if (linearProgressIndicator != null) {
                linearProgressIndicator.setProgress(0);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prPasswordStrength");
                throw null;
            }
        }
        // The score is used directly as the progress value. For example, 45 sets progress 45 and
        // the weak colour, and 71 sets the safe colour.
        int strength = PasswordUtils.INSTANCE.checkPasswordStrength(password);
        LinearProgressIndicator linearProgressIndicator2 = this.prPasswordStrength;
        if (linearProgressIndicator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prPasswordStrength");
            throw null;
        }
        linearProgressIndicator2.setProgress(strength);
        if (strength <= 30) {
            LinearProgressIndicator linearProgressIndicator3 = this.prPasswordStrength;
            if (linearProgressIndicator3 != null) {
                linearProgressIndicator3.setIndicatorColor(getColor(R.color.risk_password));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prPasswordStrength");
                throw null;
            }
        }
        // Reached only for scores above 30.
        if (strength <= 70) {
            LinearProgressIndicator linearProgressIndicator4 = this.prPasswordStrength;
            if (linearProgressIndicator4 != null) {
                linearProgressIndicator4.setIndicatorColor(getColor(R.color.weak_password));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prPasswordStrength");
                throw null;
            }
        }
        // Reached only for scores above 70.
        LinearProgressIndicator linearProgressIndicator5 = this.prPasswordStrength;
        if (linearProgressIndicator5 != null) {
            linearProgressIndicator5.setIndicatorColor(getColor(R.color.safe_password));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prPasswordStrength");
            throw null;
        }
    }

    /**
     * Compares the clicked view against the back image and the three buttons in turn and handles
     * the first match; a view that matches none does nothing.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ImageView imageView = this.imgBack;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgBack");
            throw null;
        }
        // Back only finishes, with no setResult call, so the caller receives the default canceled
        // result.
        if (Intrinsics.areEqual(view, imageView)) {
            finish();
            return;
        }
        Button button = this.btnRegeneratePassword;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnRegeneratePassword");
            throw null;
        }
        if (Intrinsics.areEqual(view, button)) {
            regeneratePassword();
            return;
        }
        Button button2 = this.btnSavePassword;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSavePassword");
            throw null;
        }
        // Saving the password stores the current generator settings and the trimmed password text
        // in preferences. It does not touch the database or the entry under edit.
        if (Intrinsics.areEqual(view, button2)) {
            Slider slider = this.sliderLengthPassword;
            if (slider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sliderLengthPassword");
                throw null;
            }
            int lengthPassword = (int) slider.getValue();
            CompoundButton compoundButton = this.chkNumber;
            if (compoundButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chkNumber");
                throw null;
            }
            boolean isRequiredNumber = compoundButton.isChecked();
            CompoundButton compoundButton2 = this.chkSymbols;
            if (compoundButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chkSymbols");
                throw null;
            }
            boolean isRequiredSymbols = compoundButton2.isChecked();
            CompoundButton compoundButton3 = this.chkUpperCase;
            if (compoundButton3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chkUpperCase");
                throw null;
            }
            boolean isRequiredUpperCase = compoundButton3.isChecked();
            CompoundButton compoundButton4 = this.chkLowerCase;
            if (compoundButton4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chkLowerCase");
                throw null;
            }
            boolean isRequiredLowerCase = compoundButton4.isChecked();
            TextInputEditText passwordEditText = this.edtPassword;
            if (passwordEditText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                throw null;
            }
            String password = StringsKt.trim(String.valueOf(passwordEditText.getText())).toString();
            PasswordSettings passwordSettings = this.passwordSettings;
            if (passwordSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwordSettings");
                throw null;
            }
            // Each value is put and committed on its own, so six synchronous commits run, and
            // values committed before a later one are already stored.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) passwordSettings.editor;
            editor.putInt((String) passwordSettings.keyLengthPassword, lengthPassword);
            editor.commit();
            PasswordSettings passwordSettings2 = this.passwordSettings;
            if (passwordSettings2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwordSettings");
                throw null;
            }
            SharedPreferences.Editor editor2 = (SharedPreferences.Editor) passwordSettings2.editor;
            editor2.putBoolean((String) passwordSettings2.keyRequiredNumber, isRequiredNumber);
            editor2.commit();
            PasswordSettings passwordSettings3 = this.passwordSettings;
            if (passwordSettings3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwordSettings");
                throw null;
            }
            SharedPreferences.Editor editor3 = (SharedPreferences.Editor) passwordSettings3.editor;
            editor3.putBoolean((String) passwordSettings3.keyRequiredSymbols, isRequiredSymbols);
            editor3.commit();
            PasswordSettings passwordSettings4 = this.passwordSettings;
            if (passwordSettings4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwordSettings");
                throw null;
            }
            SharedPreferences.Editor editor4 = (SharedPreferences.Editor) passwordSettings4.editor;
            editor4.putBoolean((String) passwordSettings4.keyRequiredUpperCase, isRequiredUpperCase);
            editor4.commit();
            PasswordSettings passwordSettings5 = this.passwordSettings;
            if (passwordSettings5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwordSettings");
                throw null;
            }
            SharedPreferences.Editor editor5 = (SharedPreferences.Editor) passwordSettings5.editor;
            editor5.putBoolean((String) passwordSettings5.keyRequiredLowerCase, isRequiredLowerCase);
            editor5.commit();
            PasswordSettings passwordSettings6 = this.passwordSettings;
            if (passwordSettings6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwordSettings");
                throw null;
            }
            // trim always produces a string here, so this null check passes.
            Intrinsics.checkNotNullParameter(password, "password");
            SharedPreferences.Editor editor6 = (SharedPreferences.Editor) passwordSettings6.editor;
            // Stored under keySavedPassword as the trimmed field text.
            editor6.putString((String) passwordSettings6.keySavedPassword, password);
            editor6.commit();
            LinearLayout linearLayout = this.layoutAppInfo;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutAppInfo");
                throw null;
            }
            Snackbar snackbar = Snackbar.make(linearLayout, getString(R.string.msg_password_saved), Snackbar.LENGTH_SHORT);
            int color = getColor(R.color.safe_password);
            snackbar.getView().setBackgroundColor(color);
            snackbar.show();
            return;
        }
        Button button3 = this.btnSave;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
        // Save runs the full validate, encrypt, update and read-back flow in updateApp.
        if (Intrinsics.areEqual(view, button3)) {
            updateApp();
        }
    }

    /**
     * Builds the form, loads the passed entry into it, wires the listeners and then starts ads.
     * Fields must be assigned before any listener or fill step, because all later code reads
     * widgets through the fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under the system bars; the listener set on R.id.main below receives
        // the window insets.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_edit_app);
        View mainView = findViewById(R.id.main);
        InsetsPaddingListener insetsPaddingListener = new InsetsPaddingListener(11);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsPaddingListener);
        SharedPreferences.Editor editorEdit = getSharedPreferences("password_manaager", Context.MODE_PRIVATE).edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "edit(...)");
        this.passwordSettings = new PasswordSettings(this);
        // Created before any widget lookup because the entry from the intent is stored on it
        // further down.
        this.editAppViewModel = new EditAppViewModel(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.imgBack = (ImageView) findViewById(R.id.img_back);
        ImageView imageView = this.imgBack;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgBack");
            throw null;
        }
        imageView.setOnClickListener(this);
        this.layoutAppInfo = (LinearLayout) findViewById(R.id.layout_app_info);
        this.layoutEdtName = (TextInputLayout) findViewById(R.id.layout_edit_name);
        this.edtName = (AutoCompleteTextView) findViewById(R.id.edt_name);
        this.imgVerifyName = (ImageView) findViewById(R.id.img_verify_name);
        this.layoutEdtUsername = (TextInputLayout) findViewById(R.id.layout_edit_username);
        this.edtUsername = (TextInputEditText) findViewById(R.id.edt_username);
        this.imgVerifyUsername = (ImageView) findViewById(R.id.img_verify_username);
        this.spinnerCategory = (Spinner) findViewById(R.id.spinner_category);
        this.layoutEdtPassword = (TextInputLayout) findViewById(R.id.layout_edt_password);
        this.edtPassword = (TextInputEditText) findViewById(R.id.edt_password);
        this.prPasswordStrength = (LinearProgressIndicator) findViewById(R.id.pr_strength);
        this.tvLengthPassword = (TextView) findViewById(R.id.tv_length_password);
        this.sliderLengthPassword = (Slider) findViewById(R.id.slier_length_password);
        this.chkNumber = (CheckBox) findViewById(R.id.chk_numbers_password);
        this.chkSymbols = (CheckBox) findViewById(R.id.chk_symbols_password);
        this.chkUpperCase = (CheckBox) findViewById(R.id.chk_uppercase_password);
        this.chkLowerCase = (CheckBox) findViewById(R.id.chk_lowercase_password);
        this.btnRegeneratePassword = (Button) findViewById(R.id.btn_regenerate);
        Button button = this.btnRegeneratePassword;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnRegeneratePassword");
            throw null;
        }
        button.setOnClickListener(this);
        this.btnSavePassword = (Button) findViewById(R.id.btn_save_password);
        Button button2 = this.btnSavePassword;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSavePassword");
            throw null;
        }
        button2.setOnClickListener(this);
        this.btnSave = (Button) findViewById(R.id.btn_save);
        Button button3 = this.btnSave;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
        button3.setOnClickListener(this);
        this.adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // The entry to edit arrives under "ARG_APP". Without it, appInfo stays null and the screen
        // calls finish() further down.
        Bundle bundleExtra = getIntent().getBundleExtra("ARG_APP");
        if (bundleExtra != null) {
            EditAppViewModel editAppViewModel = this.editAppViewModel;
            if (editAppViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editAppViewModel");
                throw null;
            }
            editAppViewModel.appInfo = new AppInfo(bundleExtra);
        }
        // Name suggestions come from IconUtil's template list.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                IconUtil.INSTANCE.getListAppTemplate());
        AutoCompleteTextView autoCompleteTextView = this.edtName;
        if (autoCompleteTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtName");
            throw null;
        }
        autoCompleteTextView.setAdapter(arrayAdapter);
        AutoCompleteTextView autoCompleteTextView2 = this.edtName;
        if (autoCompleteTextView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtName");
            throw null;
        }
        // The three text fields share the watcher class and are given the second arguments 0, 1
        // and 2.
        autoCompleteTextView2.addTextChangedListener(new ValidationTextWatcher(this, 0));
        TextInputEditText usernameEditText = this.edtUsername;
        if (usernameEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtUsername");
            throw null;
        }
        usernameEditText.addTextChangedListener(new ValidationTextWatcher(this, 1));
        TextInputEditText textInputEditText = this.edtPassword;
        if (textInputEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
            throw null;
        }
        textInputEditText.addTextChangedListener(new ValidationTextWatcher(this, 2));
        TextInputEditText textInputEditText2 = this.edtPassword;
        if (textInputEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
            throw null;
        }
        textInputEditText2.setOnFocusChangeListener(new FocusChangeHandler(4, this));
        TextInputEditText textInputEditText3 = this.edtPassword;
        if (textInputEditText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
            throw null;
        }
        textInputEditText3.setOnEditorActionListener(new EditorActionHandler(3, this));
        TextInputLayout textInputLayout = this.layoutEdtPassword;
        if (textInputLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutEdtPassword");
            throw null;
        }
        textInputLayout.setEndIconOnClickListener(new EndIconClickHandler(5, this));
        Slider slider = this.sliderLengthPassword;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sliderLengthPassword");
            throw null;
        }
        // A stored length must fall inside 4..50 for the setValue call below.
        slider.setValueFrom(4.0f);
        Slider slider2 = this.sliderLengthPassword;
        if (slider2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sliderLengthPassword");
            throw null;
        }
        slider2.setValueTo(50.0f);
        Slider slider3 = this.sliderLengthPassword;
        if (slider3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sliderLengthPassword");
            throw null;
        }
        slider3.addOnChangeListener(new SliderChangeHandler(this, 1));
        View view = this.imgVerifyName;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgVerifyName");
            throw null;
        }
        AutoCompleteTextView autoCompleteTextView3 = this.edtName;
        if (autoCompleteTextView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtName");
            throw null;
        }
        // Computed before the entry's text is set below, so it reflects whatever text the fields
        // hold at this point.
        view.setEnabled(StringsKt.trim(autoCompleteTextView3.getText().toString()).toString().length() > 0);
        View view2 = this.imgVerifyUsername;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgVerifyUsername");
            throw null;
        }
        TextInputEditText usernameEditText2 = this.edtUsername;
        if (usernameEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtUsername");
            throw null;
        }
        view2.setEnabled(StringsKt.trim(String.valueOf(usernameEditText2.getText())).toString().length() > 0);
        EditAppViewModel editAppViewModel2 = this.editAppViewModel;
        if (editAppViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editAppViewModel");
            throw null;
        }
        AppInfo appInfo = editAppViewModel2.appInfo;
        // Only an existing entry fills the form; otherwise finish() is called.
        if (appInfo != null) {
            AutoCompleteTextView autoCompleteTextView4 = this.edtName;
            if (autoCompleteTextView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtName");
                throw null;
            }
            autoCompleteTextView4.setText(appInfo.name);
            TextInputEditText usernameEditText3 = this.edtUsername;
            if (usernameEditText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtUsername");
                throw null;
            }
            usernameEditText3.setText(appInfo.username);
            CompoundButton compoundButton = this.chkNumber;
            if (compoundButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chkNumber");
                throw null;
            }
            compoundButton.setChecked(appInfo.hasNumbers);
            CompoundButton compoundButton2 = this.chkSymbols;
            if (compoundButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chkSymbols");
                throw null;
            }
            compoundButton2.setChecked(appInfo.hasSymbols);
            TextView textView = this.tvLengthPassword;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvLengthPassword");
                throw null;
            }
            // The label and the slider both take the stored length, so 16 shows "16" and moves the
            // slider to 16.0.
            textView.setText(String.valueOf(appInfo.length));
            Slider slider4 = this.sliderLengthPassword;
            if (slider4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sliderLengthPassword");
                throw null;
            }
            slider4.setValue(appInfo.length);
            CompoundButton compoundButton3 = this.chkUpperCase;
            if (compoundButton3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chkUpperCase");
                throw null;
            }
            compoundButton3.setChecked(appInfo.hasUppercase);
            CompoundButton compoundButton4 = this.chkLowerCase;
            if (compoundButton4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chkLowerCase");
                throw null;
            }
            compoundButton4.setChecked(appInfo.hasLowercase);
            TextInputEditText textInputEditText4 = this.edtPassword;
            if (textInputEditText4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                throw null;
            }
            // The stored password is decrypted for display, and the strength bar is then computed
            // from it.
            textInputEditText4.setText(appInfo.decryptPassword());
            updatePasswordStrength();
            EditAppViewModel editAppViewModel3 = this.editAppViewModel;
            if (editAppViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editAppViewModel");
                throw null;
            }
            // The adapter is built from the same view-model list that the matching loop searches,
            // so positions line up.
            ArrayList categories = editAppViewModel3.categories;
            CategoryAdapter newCategoryAdapter = this.categoryAdapter = new CategoryAdapter(this, categories);
            Spinner spinner = this.spinnerCategory;
            if (spinner == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spinnerCategory");
                throw null;
            }
            spinner.setAdapter(newCategoryAdapter);
            // Defaults to the first category so the spinner has a selection even if no id matches
            // below.
            if (categories.size() > 0) {
                Spinner spinner2 = this.spinnerCategory;
                if (spinner2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerCategory");
                    throw null;
                }
                spinner2.setSelection(0);
            }
            EditAppViewModel editAppViewModel4 = this.editAppViewModel;
            if (editAppViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editAppViewModel");
                throw null;
            }
            AppInfo appInfo2 = editAppViewModel4.appInfo;
            if (appInfo2 != null && this.categoryAdapter != null) {
                int size = categories.size();
                // Selects the first category whose id equals the entry's category id; with ids [3,
                // 7, 9] and the entry in 7, position 1 is selected, and no match leaves position
                // 0. checkNotNull throws if the entry's category is null while the list has items.
                for (int i = 0; i < size; i++) {
                    int categoryId = ((CategoryEntry) categories.get(i)).id;
                    CategoryEntry category = appInfo2.category;
                    Intrinsics.checkNotNull(category);
                    if (categoryId == category.id) {
                        Spinner spinner3 = this.spinnerCategory;
                        if (spinner3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("spinnerCategory");
                            throw null;
                        }
                        spinner3.setSelection(i);
                        break;
                    }
                }
            }
            Spinner spinner4 = this.spinnerCategory;
            if (spinner4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spinnerCategory");
                throw null;
            }
            // Attached only after the initial setSelection calls above.
            spinner4.setOnItemSelectedListener(new ItemSelectedHandler(2, this));
            TextInputLayout textInputLayout2 = this.layoutEdtPassword;
            if (textInputLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutEdtPassword");
                throw null;
            }
            textInputLayout2.setErrorEnabled(false);
        } else {
            // finish() does not end this method, so the ad setup below still runs.
            finish();
        }
        GoogleMobileAdsConsentManager.Companion consentManagerFactory = GoogleMobileAdsConsentManager.Companion;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The consent manager is obtained with the application context, not this activity.
        this.googleMobileAdsConsentManager = consentManagerFactory.getInstance(applicationContext);
        EditAppViewModel editAppViewModel5 = this.editAppViewModel;
        if (editAppViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editAppViewModel");
            throw null;
        }
        if (editAppViewModel5.adSetting == null) {
            editAppViewModel5.adSetting = new AdSetting(this);
        }
        AdSetting adSetting = editAppViewModel5.adSetting;
        // A missing AdSetting counts as not initialized.
        boolean canRequestAds = adSetting != null ? adSetting.isMobileAdsInitialized() : false;
        // Already initialized: skip consent and go straight to initMobileAds.
        if (canRequestAds) {
            initMobileAds();
        } else {
            GoogleMobileAdsConsentManager googleMobileAdsConsentManager = this.googleMobileAdsConsentManager;
            if (googleMobileAdsConsentManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
            // Consent is gathered with ConsentResultHandler as the callback.
            googleMobileAdsConsentManager.gatherConsent(this, new ConsentResultHandler(2, this));
            GoogleMobileAdsConsentManager googleMobileAdsConsentManager2 = this.googleMobileAdsConsentManager;
            if (googleMobileAdsConsentManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }
            // If ads can already be requested, initMobileAds runs now without waiting for the
            // callback, and adsRequested keeps any later call from configuring ads a second time.
            if (googleMobileAdsConsentManager2.consentInformation.canRequestAds()) {
                initMobileAds();
            }
        }
    }
}
