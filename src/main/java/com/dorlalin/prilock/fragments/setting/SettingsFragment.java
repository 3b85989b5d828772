/*
 * Builds the settings screen and keeps its two switches in step with stored preferences.
 * onCreateView creates AppSettings, binds the views and shows the app's version name, then checks
 * the device's autofill status. When autofill is not supported, the row is hidden and the stored
 * flag is forced to false. When it is disabled, the flag is forced to false but the row stays, and
 * the switch then mirrors the stored flag. onClick sends row taps to other activities, launches
 * the add-app screen, or toggles the switches.
 */
package com.dorlalin.prilock.fragments.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.AboutActivity;
import com.dorlalin.prilock.activities.HelpActivity;
import com.dorlalin.prilock.activities.app.AddAppActivity;
import com.dorlalin.prilock.activities.locks.ChooseMethodLockActivity;
import com.dorlalin.prilock.activities.locks.questions.ChangeSecretQuestionActivity;

import unnamed.AppSettings;
import unnamed.AutofillStatus;
import unnamed.AutofillUtils;
import unnamed.InsetsPaddingListener;
import unnamed.SwitchChangeListener;
import unnamed.ToggleListener;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends Fragment implements View.OnClickListener {
    public ImageView imgAddApp;

    public ConstraintLayout layoutChangePassword;
    public ConstraintLayout layoutChangeSecretQuestion;
    public ConstraintLayout layoutAutoFill;
    public ConstraintLayout layoutBiometricAuthentication;
    public SwitchMaterial swAutofill;
    public SwitchMaterial swBiometricAuthentication;
    public ConstraintLayout layoutAbout;
    public ConstraintLayout layoutHelp;
    /**
     * Created in onCreateView when a context is available; supplies the editor, preferences and
     * key used for the autofill flag.
     */
    public AppSettings settings;
    public TextView tvVersion;
    public AutofillUtils autofillUtils;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        Context context = getContext();
        if (context != null) {
            settings = new AppSettings(context);
        }
        // The argument 14 is passed as is.
        autofillUtils = new AutofillUtils(14);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        imgAddApp = view.findViewById(R.id.img_add_app);
        imgAddApp.setOnClickListener(this);

        layoutChangePassword = view.findViewById(R.id.layout_change_password);
        layoutChangeSecretQuestion = view.findViewById(R.id.layout_change_secret_question);
        layoutAutoFill = view.findViewById(R.id.layout_auto_fill);
        layoutBiometricAuthentication = view.findViewById(R.id.layout_biometric_authentication);
        swAutofill = view.findViewById(R.id.sw_autofill);
        swBiometricAuthentication = view.findViewById(R.id.sw_biometric_authentication);

        layoutAbout = view.findViewById(R.id.layout_about);
        layoutHelp = view.findViewById(R.id.layout_help);
        tvVersion = view.findViewById(R.id.tv_version);
        // Any lookup failure, such as a package-name miss, leaves the version text empty instead
        // of failing view creation.
        try {
            Context contextInfo = getActivity();
            if (contextInfo != null) {
                PackageInfo packageInfo = contextInfo.getPackageManager().getPackageInfo(contextInfo.getPackageName(), 0);
                tvVersion.setText(packageInfo.versionName);
            } else {
                tvVersion.setText("");
            }
        } catch (Exception e) {
            tvVersion.setText("");
        }

        layoutChangePassword.setOnClickListener(this);
        layoutChangeSecretQuestion.setOnClickListener(this);
        layoutAutoFill.setOnClickListener(this);
        layoutBiometricAuthentication.setOnClickListener(this);
        Context contextSetup = getContext();
        if (contextSetup != null) {

            AutofillStatus autofillStatus = AutofillUtils.getAutofillStatus(contextSetup);
            // An unsupported device hides the autofill row, and the stored flag is set to false so
            // nothing reads a stale true.
            if (autofillStatus == AutofillStatus.NOT_SUPPORTED) {
                layoutAutoFill.setVisibility(View.GONE);
                AppSettings settings = this.settings;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
                editor.putBoolean((String) settings.autofillKey, false);
                // commit writes synchronously, so the value is stored before anything reads it
                // back.
                editor.commit();
            } else {
                layoutAutoFill.setVisibility(View.VISIBLE);
                // Disabled autofill keeps the row visible but resets the flag, so the switch below
                // shows off.
                if (autofillStatus == AutofillStatus.DISABLED) {
                    AppSettings settings = this.settings;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
                    editor.putBoolean((String) settings.autofillKey, false);
                    editor.commit();
                }
                // The default true applies only when nothing is stored; after either forced write
                // above this reads false.
                swAutofill.setChecked(((SharedPreferences) settings.preferences).getBoolean((String) settings.autofillKey, true));
                // The listener is attached after setChecked, so the initial state does not fire
                // it.
                swAutofill.setOnCheckedChangeListener(new SwitchChangeListener(1,
                        this, contextSetup));
            }
        }

        // As with autofill, the state is set before the listener so that loading it triggers no
        // change handling.
        swBiometricAuthentication.setChecked(settings.isBiometricEnabled());
        swBiometricAuthentication.setOnCheckedChangeListener(new ToggleListener(2,
                this));
        layoutAbout.setOnClickListener(this);
        layoutHelp.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View v) {
        // Each branch compares the tapped view by identity with a bound view, and the first match
        // wins.
        if (Intrinsics.areEqual(v, layoutChangePassword)) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Context context = activity;
                Intent intent = new Intent(context, ChooseMethodLockActivity.class);
                // The lock-method screen receives ARG_TYPE 2 as is.
                intent.putExtra("ARG_TYPE", 2);
                startActivity(intent);
            }
        } else if (Intrinsics.areEqual(v, layoutChangeSecretQuestion)) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Context context = activity;
                Intent intent = new Intent(context, ChangeSecretQuestionActivity.class);
                startActivity(intent);
            }
        } else if (Intrinsics.areEqual(v, layoutAutoFill)) {
            AppSettings settings = this.settings;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
            // Inverts the stored flag from the switch's current state, commits it and reads it
            // back into the switch. Example: switch on, false is stored, setChecked(false)
            // follows, and that fires the switch's listener because the state changed.
            editor.putBoolean((String) settings.autofillKey, !swAutofill.isChecked());
            editor.commit();
            swAutofill.setChecked(((SharedPreferences) settings.preferences).getBoolean((String) settings.autofillKey, true));
        } else if (Intrinsics.areEqual(v, layoutAbout)) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Context context = activity;
                Intent intent = new Intent(context, AboutActivity.class);
                startActivity(intent);
            }
        } else if (Intrinsics.areEqual(v, layoutHelp)) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Context context = activity;
                Intent intent = new Intent(context, HelpActivity.class);
                startActivity(intent);
            }
        } else if (Intrinsics.areEqual(v, imgAddApp)) {
            @Nullable
            Context currentContext = getContext();
            if (currentContext != null) {
                Intent intent = new Intent(currentContext, AddAppActivity.class);
                // Unlike the home screen, this opens the add-app screen directly with no ad step.
                addAppLauncher.launch(intent);
            }
        } else if (Intrinsics.areEqual(v, layoutBiometricAuthentication)) {
            // Only flips the switch, and the flip fires the ToggleListener set in onCreateView.
            swBiometricAuthentication.setChecked(!swBiometricAuthentication.isChecked());
        }
    }

    /**
     * Registered at construction so it exists before the fragment is created; results go to
     * InsetsPaddingListener, built with 19 as is.
     */
    public final ActivityResultLauncher<Intent> addAppLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new InsetsPaddingListener(19));
}
