/*
 * Screen for adding a stored login: the user types or picks an app name from templates, enters a
 * username, chooses a category, and either types a password or generates one from a slider length
 * and four character-class checkboxes. onCreate wires the views, restores the generator options
 * and an optionally remembered password from the PasswordSettings and AppSettings preferences, and
 * draws the initial strength bar. onClick routes the buttons. Regenerate fills the password field,
 * and save-password writes the generator options and password back to preferences. Add-manually
 * encrypts the password with a fresh key, inserts a row through the view model's repository and
 * returns the new app to the caller.
 */
package com.dorlalin.prilock.activities.app;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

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

import kotlin.text.StringsKt;

import unnamed.AddAppViewModel;
import unnamed.AppInfo;
import unnamed.AppRepository;
import unnamed.AppSettings;
import unnamed.AppTemplate;
import unnamed.CategoryAdapter;
import unnamed.CategoryEntry;
import unnamed.InputTextWatcher;
import unnamed.InsetsPaddingListener;
import unnamed.LengthSliderListener;
import unnamed.PasswordSettings;

/**
 * The activity is its own click listener, and onClick tells apart every view registered in
 * onCreate by identity.
 */
public final class AddAppActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAGS = 0;

    public ImageView imgBack;
    public Slider sliderLengthPassword;
    public LinearLayout layoutAppInfo;
    public TextInputLayout layoutEdtName;
    public AutoCompleteTextView edtName;
    public ImageView imgVerifyName;
    public TextInputLayout layoutEdtUsername;
    public TextInputEditText edtUsername;
    public ImageView imgVerifyUsername;
    public Spinner spinnerCategory;
    public TextInputLayout layoutEdtPassword;
    public TextInputEditText edtPassword;
    public LinearProgressIndicator prPasswordStrength;
    public TextView tvLengthPassword;
    public CheckBox chkNumber, chkSymbols, chkUpperCase, chkLowerCase;
    public Button btnRegeneratePassword;
    public Button btnSavePassword;
    public Button btnAddManual;

    /**
     * Supplies both the categories list shown in the spinner and the repository that saveNewRecord
     * opens for the insert.
     */
    public AddAppViewModel addAppViewModel;
    public AppSettings settings;
    /**
     * Preference wrapper whose preferences and editor fields are cast to SharedPreferences types
     * here; its keys hold the generator options and the remembered password.
     */
    public PasswordSettings passwordSettings;
    public CategoryAdapter categoryAdapter;
    public CategoryEntry selectedCategory; // biến này dùng để lưu category được chọn trên spinner

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is enabled before the layout is inflated, and the root view then
        // receives window insets through InsetsPaddingListener.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_app);

        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, new InsetsPaddingListener(1));

        // The settings and the view model are built before any view reads them, because the
        // spinner adapter and the preference restore later in this method depend on them.
        passwordSettings = new PasswordSettings(this);
        settings = new AppSettings(this);
        addAppViewModel = new AddAppViewModel(this);

        Toolbar toolbar = findViewById(R.id.toolbar);

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        layoutAppInfo = findViewById(R.id.layout_app_info);
        layoutEdtName = findViewById(R.id.layout_edit_name);
        edtName = findViewById(R.id.edt_name);
        imgVerifyName = findViewById(R.id.img_verify_name);

        layoutEdtUsername = findViewById(R.id.layout_edit_username);
        edtUsername = findViewById(R.id.edt_username);
        imgVerifyUsername = findViewById(R.id.img_verify_username);

        spinnerCategory = findViewById(R.id.spinner_category);

        layoutEdtPassword = findViewById(R.id.layout_edt_password);
        edtPassword = findViewById(R.id.edt_password);
        prPasswordStrength = findViewById(R.id.pr_strength);
        tvLengthPassword = findViewById(R.id.tv_length_password);
        sliderLengthPassword = findViewById(R.id.slier_length_password);
        chkNumber = findViewById(R.id.chk_numbers_password);
        chkSymbols = findViewById(R.id.chk_symbols_password);
        chkUpperCase = findViewById(R.id.chk_uppercase_password);
        chkLowerCase = findViewById(R.id.chk_lowercase_password);
        btnRegeneratePassword = findViewById(R.id.btn_regenerate);
        btnRegeneratePassword.setOnClickListener(this);
        btnSavePassword = findViewById(R.id.btn_save_password);
        btnSavePassword.setOnClickListener(this);

        btnAddManual = findViewById(R.id.btn_add_manually);
        btnAddManual.setOnClickListener(this);

        // The name field suggests entries from the template list returned by IconUtil; a picked
        // entry is written into the field as its toString text.
        ArrayAdapter<AppTemplate> adapterAppTemplate = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, IconUtil.INSTANCE.getListAppTemplate());
        edtName.setAdapter(adapterAppTemplate);

        // Khởi tạo và gán listeners
        edtName.addTextChangedListener(new InputTextWatcher(this, 0));
        edtUsername.addTextChangedListener(new InputTextWatcher(this, 1));
        edtPassword.addTextChangedListener(new InputTextWatcher(this, 2));

        //Lắng nghe sự kiện focus để thay đổi trạng thái của prPassword
        edtPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if(edtPassword.getText().toString().isEmpty())
            {
                prPasswordStrength.setVisibility(View.INVISIBLE);
            }
            else{
                prPasswordStrength.setVisibility(View.VISIBLE);
            }
        });

        //bắt sự kiện khi người dùng nhấn enter từ bàn phím
        edtPassword.setOnEditorActionListener((v, actionId, event) -> {
            // UNSPECIFIED is accepted as well, since an Enter key press can arrive with that
            // action id instead of DONE; returning true consumes the event so the default editor
            // handling does not run.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // Setting the text to itself re-runs the attached TextWatchers on the final value,
                // and clearing focus then fires the focus listener above, which shows or hides the
                // strength bar.
                v.setText(v.getText().toString());
                v.clearFocus();
                return true;
            }
            return false;
        });

        //Bắt sự kiện khi người dùng ấn vào icon EndLayout của layoutEdtPassword
        layoutEdtPassword.setEndIconOnClickListener(v -> {
            v.requestFocus();
        });

        // The range is set before the listener is attached and before the stored length is applied
        // at the end of onCreate, so the restored value is held against 4–50 rather than the
        // slider's default range.
        sliderLengthPassword.setValueFrom(4);
        sliderLengthPassword.setValueTo(50);
        sliderLengthPassword.addOnChangeListener(new LengthSliderListener(this, 0));

        // The verify icons start enabled only when the trimmed field already holds text, so on an
        // empty form the name icon starts disabled.
        imgVerifyName.setEnabled(StringsKt.trim(edtName.getText().toString()).toString().length() > 0);
        imgVerifyUsername.setEnabled(StringsKt.trim(String.valueOf(edtUsername.getText())).toString().length() > 0);

        // The adapter and the selection listener share addAppViewModel.categories, so a spinner
        // position indexes directly into that list.
        categoryAdapter = new CategoryAdapter(this, addAppViewModel.categories);
        spinnerCategory.setAdapter(categoryAdapter);

        // Tự động chọn mục đầu tiên trong spinner
        if (addAppViewModel.categories.size() > 0) {
            spinnerCategory.setSelection(0);
        }

        // selectedCategory stays null until this listener fires, and in that case saveNewRecord
        // writes a null category_id.
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCategory = addAppViewModel.categories.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Không cần làm gì ở đây
            }
        });

        // Remember-password defaults to true when it was never set, so a first run tries the
        // restore; the saved password defaults to an empty string, which leaves the field blank.
        if (((SharedPreferences) settings.preferences).getBoolean((String) settings.keyRememberPassword, true)) {
            String password = ((SharedPreferences) passwordSettings.preferences).getString((String) passwordSettings.keySavedPassword, "");
            if (password != null) {
                edtPassword.setText(password);
            }
        }

        // Each option defaults to checked and the length defaults to 12 when the preference was
        // never written; the label and the slider read the same key, so they start in agreement.
        chkNumber.setChecked(((SharedPreferences) passwordSettings.preferences).getBoolean((String) passwordSettings.keyRequiredNumber, true));
        chkSymbols.setChecked(((SharedPreferences) passwordSettings.preferences).getBoolean((String) passwordSettings.keyRequiredSymbols, true));
        tvLengthPassword.setText(String.valueOf(((SharedPreferences) passwordSettings.preferences).getInt((String) passwordSettings.keyLengthPassword, 12)));
        sliderLengthPassword.setValue(((SharedPreferences) passwordSettings.preferences).getInt((String) passwordSettings.keyLengthPassword, 12)); // set giá trị ban đầu cho thanh trượt
        chkUpperCase.setChecked(((SharedPreferences) passwordSettings.preferences).getBoolean((String) passwordSettings.keyRequiredUpperCase, true));
        chkLowerCase.setChecked(((SharedPreferences) passwordSettings.preferences).getBoolean((String) passwordSettings.keyRequiredLowerCase, true));

        // Khởi tạo trạng thái ban đầu cho prPasswordStrength
        updatePasswordStrength();
    }

    /**
     * Phương thức lưu mật khẩu mới vào cơ sở dữ liệu
     * 1. Kiểm tra và lấy các giá trị từ UI (độ dài, ký tự số, ký tự đặc biệt, chữ hoa, chữ thường, tên ứng dụng, tên người dùng, mật khẩu).
     * 2. Kiểm tra tính hợp lệ của các trường nhập liệu:
     *    - Nếu tên, người dùng hoặc mật khẩu bị thiếu, hiển thị thông báo lỗi.
     * 3. Mã hóa mật khẩu và tạo khóa mã hóa.
     * 4. Lấy biểu tượng (icon) phù hợp cho ứng dụng.
     * 5. Thêm mật khẩu vào cơ sở dữ liệu và thông báo kết quả.
     */
    public final void saveNewRecord() {
        // Slider values are floats and the cast truncates, so 12.0 becomes 12. The checkbox states
        // become 1 or 0 for the integer columns, and autofill is always 1 for records added here.
        int lengthPassword = (int) sliderLengthPassword.getValue();
        int isRequireNumber = chkNumber.isChecked() ? 1 : 0;
        int isRequireSymbols = chkSymbols.isChecked() ? 1 : 0;
        int isRequireUpperCase = chkUpperCase.isChecked() ? 1 : 0;
        int isRequireLowerCase = chkLowerCase.isChecked() ? 1 : 0;
        int isAutoFill = 1;
        // The fields are checked in the order name, username, password. The first empty one gets
        // the error stroke, focus and a red snackbar, then the method returns, so each press shows
        // at most one error. Input of only whitespace trims to empty and counts as missing.
        String name = StringsKt.trim(edtName.getText().toString()).toString();
        if (name.isEmpty()) {
            Snackbar mbMessage = Snackbar.make(layoutAppInfo, getString(R.string.msg_please_input_name), Snackbar.LENGTH_SHORT);
            mbMessage.getView().setBackgroundColor(getColor(R.color.risk_password));
            edtName.requestFocus();
            layoutEdtName.setBoxStrokeColor(getColor(R.color.error));
            mbMessage.show();
            return;
        }

        String username = StringsKt.trim(String.valueOf(edtUsername.getText())).toString();
        if (username.isEmpty()) {
            Snackbar mbMessage = Snackbar.make(layoutAppInfo, getString(R.string.msg_please_input_username), Snackbar.LENGTH_SHORT);
            mbMessage.getView().setBackgroundColor(getColor(R.color.risk_password));
            mbMessage.show();
            edtUsername.requestFocus();
            layoutEdtUsername.setBoxStrokeColor(getColor(R.color.error));
            return;
        }

        String password = StringsKt.trim(String.valueOf(edtPassword.getText())).toString();
        if (password.isEmpty()) {
            Snackbar mbMessage = Snackbar.make(layoutAppInfo, getString(R.string.msg_please_input_password), Snackbar.LENGTH_SHORT);
            mbMessage.getView().setBackgroundColor(getColor(R.color.risk_password));
            mbMessage.show();
            edtPassword.requestFocus();
            layoutEdtPassword.setBoxStrokeColor(getColor(R.color.error));
            return;
        }

        // A new key is generated for every record, and its formatted form is stored in the same
        // row as the ciphertext, so reading the password back needs both columns of that row.
        Key key = ProtectUtil.INSTANCE.generateKey();
        String passwordEncrypted = ProtectUtil.INSTANCE.encrypt(password, key);
        String formatKey = ProtectUtil.INSTANCE.formatKey(key);
        // The icon is chosen from the trimmed name, so a name typed with surrounding spaces maps
        // to the same icon as the bare name.
        String icon = IconUtil.INSTANCE.getIcon(name);
        // One timestamp fills the created, modified and last-used columns, so a new record shows
        // all three equal.
        long dateCreated = Calendar.getInstance().getTimeInMillis();
        CategoryEntry selectedCategoryEntry = selectedCategory;
        AppRepository repository = addAppViewModel.repository;
        // open must run before repository.data is read. When the database is null, the repository
        // is closed and the save takes the failure branch below.
        repository.open();
        SQLiteDatabase database = repository.data;
        AppInfo appInfo;
        if (database != null) {
            ContentValues values = new ContentValues();
            values.put("category_id", selectedCategoryEntry != null ? selectedCategoryEntry.id : null);
            values.put("name", name);
            values.put("username", username);
            values.put("password", passwordEncrypted);
            values.put("key", formatKey);
            values.put("length", lengthPassword);
            values.put("is_symbols", isRequireSymbols);
            values.put("is_numbers", isRequireNumber);
            values.put("is_uppercase", isRequireUpperCase);
            values.put("is_lowercase", isRequireLowerCase);
            values.put("is_autofill", isAutoFill);
            values.put("icon", icon);
            values.put("date_created", dateCreated);
            values.put("date_modified", dateCreated);
            values.put("date_last_used", dateCreated);
            // The row id returned by insert is not checked; success is decided afterwards by
            // whether getLastInsertedApp returns an app.
            database.insert("tbl_app", null, values);
            appInfo = repository.getLastInsertedApp();
        } else {
            repository.close();
            appInfo = null;
        }
        if (appInfo != null) {
            // The new app goes back to the caller as a bundle under "arg_app" with RESULT_OK, and
            // the caller reads that extra from the result intent.
            Intent intent = new Intent();
            intent.putExtra("arg_app", appInfo.toBundle());
            setResult(RESULT_OK, intent);
            finish();

            Snackbar mbMessage = Snackbar.make(layoutAppInfo, getString(R.string.msg_add_record_success), Snackbar.LENGTH_SHORT);
            mbMessage.getView().setBackgroundColor(getColor(R.color.safe_password));
            mbMessage.show();
        } else {
            // On failure the activity stays open with the form intact, so the user can change the
            // input and press again.
            Snackbar mbMessage = Snackbar.make(layoutAppInfo, getString(R.string.msg_add_record_not_success), Snackbar.LENGTH_SHORT);
            mbMessage.getView().setBackgroundColor(getColor(R.color.risk_password));
            mbMessage.show();
        }
    }


    /**
     * This method regenerates a password based on the specified settings.
     *
     *  1. Retrieves the selected password length from the slider.
     *  2. Retrieves checkbox states for inclusion of numbers, symbols, uppercase letters, and lowercase letters.
     *  3. Validates that the password length is sufficient.
     *  4. Validates that at least one character type is selected.
     *  5. Generates a new password based on the specified settings.
     *  6. Validates that the password generation was successful.
     *  7. Sets the newly generated password to the appropriate field.
     *  8. Updates the password strength indicator.
     *  9. Displays an error message when a validation fails.
     *
     */

    public final void regeneratePassword() {
        int lengthPassword = (int) sliderLengthPassword.getValue();
        boolean isRequiredNumber = chkNumber.isChecked();
        boolean isRequiredSymbols = chkSymbols.isChecked();
        boolean isRequiredUpperCase = chkUpperCase.isChecked();
        boolean isRequiredLowerCase = chkLowerCase.isChecked();
        // The slider's lowest value is 4, set in onCreate, so this check rejects only the minimum.
        // For example, a slider at 4.0 casts to 4 and shows the too-short snackbar with no
        // generation, while 5 passes.
        if (lengthPassword == 4) {
            layoutEdtPassword.setBoxStrokeColor(getColor(R.color.error));
            edtPassword.requestFocus();
            Snackbar mbMessage = Snackbar.make(layoutAppInfo, getString(R.string.msg_length_password_too_short), Snackbar.LENGTH_SHORT);
            mbMessage.getView().setBackgroundColor(getColor(R.color.risk_password));
            mbMessage.show();
            return;
        }
        // With all four classes unchecked there is nothing to draw characters from, so generation
        // is refused with the same message used for a failed generation.
        if (!isRequiredNumber && !isRequiredSymbols && !isRequiredUpperCase && !isRequiredLowerCase) {
            layoutEdtPassword.setBoxStrokeColor(getColor(R.color.error));
            edtPassword.requestFocus();
            Snackbar mbMessage = Snackbar.make(layoutAppInfo, getString(R.string.msg_regenerate_password_not_success), Snackbar.LENGTH_SHORT);
            mbMessage.getView().setBackgroundColor(getColor(R.color.risk_password));
            mbMessage.show();
            return;
        }
        // The argument order is length, upper, lower, number, symbols, which differs from the
        // order the checkboxes are read above; keep it aligned when changing this call.
        String newPassword = PasswordUtils.INSTANCE.generatePassword(lengthPassword, isRequiredUpperCase, isRequiredLowerCase, isRequiredNumber, isRequiredSymbols);
        // A null result counts as failure and leaves the existing text in the password field
        // untouched.
        if (newPassword == null) {
            layoutEdtPassword.setBoxStrokeColor(getColor(R.color.error));
            edtPassword.requestFocus();
            Snackbar mbMessage = Snackbar.make(layoutAppInfo, getString(R.string.msg_regenerate_password_not_success), Snackbar.LENGTH_SHORT);
            mbMessage.getView().setBackgroundColor(getColor(R.color.risk_password));
            mbMessage.show();
        } else {
            // The strength bar is refreshed explicitly right after the field is filled with the
            // new password.
            edtPassword.setText(newPassword);
            updatePasswordStrength();
        }
    }

    public final void updatePasswordStrength() {
        // Any error state on the password layout is cleared every time the strength is recomputed.
        layoutEdtPassword.setErrorEnabled(false);
        String password = StringsKt.trim(String.valueOf(edtPassword.getText())).toString();
        if (!password.isEmpty()) {
            // The score is used directly as the bar's progress. Up to 30 gets the risk color,
            // 31–70 the weak color and above 70 the safe color; for example, 55 shows weak and 71
            // shows safe.
            int strength = PasswordUtils.INSTANCE.checkPasswordStrength(password);
            prPasswordStrength.setProgress(strength);
            // Đổi màu dựa theo độ mạnh của mật khẩu
            if (strength <= 30) {
                prPasswordStrength.setIndicatorColor(getColor(R.color.risk_password));
            } else if (strength <= 70) {
                prPasswordStrength.setIndicatorColor(getColor(R.color.weak_password));
            } else {
                prPasswordStrength.setIndicatorColor(getColor(R.color.safe_password));
            }
        } else {
            // An empty password resets progress to 0 but leaves the last indicator color in place.
            prPasswordStrength.setProgress(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the fields assigned in onCreate.
        if (v == imgBack) {
            finish();
        } else if (v == btnRegeneratePassword) {

            regeneratePassword(); // Khi người dùng ấn nút "Regenerate Password", thì password mới sẽ được tạo và được hiển thị trong edtPassword


        } else if (v == btnSavePassword) {


            // Save-password stores the generator options and the trimmed password in preferences
            // only. It neither touches the database nor validates the password, so an empty field
            // saves an empty string.
            int lengthPassword = (int) sliderLengthPassword.getValue();
            boolean isRequiredNumber = chkNumber.isChecked();
            boolean isRequiredSymbols = chkSymbols.isChecked();
            boolean isRequiredUpperCase = chkUpperCase.isChecked();
            boolean isRequiredLowerCase = chkLowerCase.isChecked();
            String password = StringsKt.trim(String.valueOf(edtPassword.getText())).toString();

            // Lưu trữ thông tin settings
            SharedPreferences.Editor editor = (SharedPreferences.Editor) passwordSettings.editor;
            editor.putInt((String) passwordSettings.keyLengthPassword, lengthPassword);
            editor.commit();
            editor = (SharedPreferences.Editor) passwordSettings.editor;
            editor.putBoolean((String) passwordSettings.keyRequiredNumber, isRequiredNumber);
            editor.commit();
            editor = (SharedPreferences.Editor) passwordSettings.editor;
            editor.putBoolean((String) passwordSettings.keyRequiredSymbols, isRequiredSymbols);
            editor.commit();
            editor = (SharedPreferences.Editor) passwordSettings.editor;
            editor.putBoolean((String) passwordSettings.keyRequiredUpperCase, isRequiredUpperCase);
            editor.commit();
            editor = (SharedPreferences.Editor) passwordSettings.editor;
            editor.putBoolean((String) passwordSettings.keyRequiredLowerCase, isRequiredLowerCase);
            editor.commit();
            editor = (SharedPreferences.Editor) passwordSettings.editor;
            // This stored password is what onCreate puts back into the field on the next start
            // when remember-password is enabled.
            editor.putString((String) passwordSettings.keySavedPassword, password);
            editor.commit();

            Snackbar mbMessage = Snackbar.make(layoutAppInfo, getString(R.string.msg_password_saved), Snackbar.LENGTH_SHORT);
            mbMessage.getView().setBackgroundColor(getColor(R.color.safe_password));
            mbMessage.show();
        } else if (v == btnAddManual) {
            // Add-manually runs the validated, encrypted database insert and closes the screen
            // only when the new record can be read back.
            saveNewRecord();
        }
    }
}
