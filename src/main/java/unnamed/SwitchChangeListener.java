/*
 * Persists the autofill switch into the shared settings each time it changes. When the switch is
 * turned on and the system reports no enabled autofill service, it opens the system screen that
 * asks to choose a service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.autofill.AutofillManager;
import android.widget.CompoundButton;

import com.dorlalin.prilock.fragments.setting.SettingsFragment;

/**
 * The autofill switch of Settings (the one kind, 1): stores the choice under "TAG_AUTOFILL" for the
 * autofill service, and when it is turned on while this app is not the selected autofill service,
 * asks the system to select it.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final Context context;

    public SwitchChangeListener(int kind, SettingsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        AppSettings settings = fragment.settings;
        // commit writes synchronously, so the new value is stored before the system screen may
        // take the user away.
        settings.editor.putBoolean(settings.autofillKey, checked);
        settings.editor.commit();
        // Turning the switch off only stores false and never opens the system screen.
        if (checked && !context.getSystemService(AutofillManager.class).hasEnabledAutofillServices()) {
            // The package: URI names this app, so the system screen offers it as the service to
            // pick.
            fragment.startActivity(new Intent(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE,
                    Uri.parse("package:" + context.getPackageName())));
        }
    }
}
