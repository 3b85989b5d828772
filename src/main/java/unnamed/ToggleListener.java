/*
 * Writes the biometric switch's state under the settings' biometric key on every change, using the
 * settings object the fragment holds.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dorlalin.prilock.fragments.setting.SettingsFragment;

/**
 * The biometric switch of Settings (the one kind, 2): stores the choice that the unlock screens
 * read through AppSettings.isBiometricEnabled().
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public ToggleListener(int kind, SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        AppSettings settings = fragment.settings;
        settings.editor.putBoolean(settings.biometricKey, checked);
        // commit is synchronous, so a read of the key right after sees the new value.
        settings.editor.commit();
    }
}
