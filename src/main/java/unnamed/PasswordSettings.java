/*
 * Wraps the private preferences file that holds the password-generator choices. Its key names are
 * exposed as fields, so callers read through preferences and write through editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The generator settings saved by "Save password" on the add and edit screens, in the app's
 * preferences file; the add screen starts from them.
 */
public final class PasswordSettings {
    public final SharedPreferences preferences;
    /**
     * One editor is made per instance and shared by every write. Its changes are stored only when
     * a caller commits or applies them.
     */
    public final SharedPreferences.Editor editor;
    public final String keyLengthPassword = "TAG_LENGTH_PASSWORD";
    public final String keyRequiredNumber = "TAG_REQUIRED_NUMBER";
    public final String keyRequiredSymbols = "TAG_REQUIRED_SYMBOLS";
    public final String keyRequiredUpperCase = "TAG_REQUIRED_UPPERCASE";
    public final String keyRequiredLowerCase = "TAG_REQUIRED_LOWERCASE";
    public final String keySavedPassword = "TAG_SAVED_PASSWORD";

    public PasswordSettings(Context context) {
        this.preferences = context.getSharedPreferences("password_manaager", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }
}
