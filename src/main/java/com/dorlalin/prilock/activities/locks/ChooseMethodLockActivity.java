/*
 * Lets the user pick one of three lock methods (passcode, pattern, password) and opens the
 * matching entry screen. onCreate reads the ARG_TYPE extra into launchType, then binds the three
 * method layouts with the activity itself as their click listener. onClick compares the clicked
 * view with each stored layout and, depending on launchType, launches either a change screen or a
 * set screen through one of the result launchers held as fields. Each launcher hands its result to
 * a LockResultCallback built with this activity and its own index from 0 to 6.
 */
package com.dorlalin.prilock.activities.locks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.passcode.ChangeLockPassCodeActivity;
import com.dorlalin.prilock.activities.locks.passcode.SetLockPassCodeActivity;
import com.dorlalin.prilock.activities.locks.password.ChangeLockPasswordActivity;
import com.dorlalin.prilock.activities.locks.password.SetLockPasswordActivity;
import com.dorlalin.prilock.activities.locks.pattern.ChangeLockPatternActivity;
import com.dorlalin.prilock.activities.locks.pattern.SetLockPatternActivity;

import unnamed.AppSettings;
import unnamed.InsetsPaddingListener;
import unnamed.LockResultCallback;

public final class ChooseMethodLockActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int defaultType = 0;
    /**
     * Mode chosen by the caller. onCreate overwrites it from ARG_TYPE, falling back to 1 when the
     * extra is absent, and onClick reads it to choose between the change and set screens.
     */
    public int launchType = 1;
    public int savedType = -1;
    public String lockCode = "";

    public LinearLayout passcodeMethodLayout;
    public LinearLayout patternMethodLayout;
    public LinearLayout passwordMethodLayout;

    public AppSettings settings;

    /**
     * The launchers are registered in field initializers, so registration happens during
     * construction, before the activity reaches STARTED, as the Activity Result API requires;
     * registering at a later point throws. Each of the seven launchers passes a different index, 0
     * through 6, to its LockResultCallback.
     */
    public final ActivityResultLauncher<Intent> setPasscodeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new LockResultCallback(this, 0)
    );

    public final ActivityResultLauncher<Intent> setPatternLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new LockResultCallback(this, 1)
    );

    public final ActivityResultLauncher<Intent> setPasswordLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new LockResultCallback(this, 2)
    );

    public final ActivityResultLauncher<Intent> forgotPassLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new LockResultCallback(this, 3)
    );

    public final ActivityResultLauncher<Intent> changePasscodeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new LockResultCallback(this, 4)
    );

    public final ActivityResultLauncher<Intent> changePatternLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new LockResultCallback(this, 5)
    );

    public final ActivityResultLauncher<Intent> changePasswordLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new LockResultCallback(this, 6)
    );

    @Override
    public void onClick(View v) {
        // Views are matched with equals against the layouts saved in onCreate, so routing works
        // only after onCreate has assigned them; a view that matches none of the three is ignored.
        if (v.equals(this.passcodeMethodLayout)) {

            // Types 2 and 3 open the change screen, any other type the set screen
            if ((this.launchType == 2 ||
                    this.launchType == 3)) {
                Intent intent = new Intent(this, ChangeLockPassCodeActivity.class);
                this.changePasscodeLauncher.launch(intent);
            } else {
                Intent intent = new Intent(this, SetLockPassCodeActivity.class);
                this.setPasscodeLauncher.launch(intent);
            }

        } else if (v.equals(this.patternMethodLayout)) {

            // Example: ForgotPassLockActivity starts this screen with ARG_TYPE 3, so tapping the
            // pattern row opens ChangeLockPatternActivity. A launch without the extra leaves
            // launchType at 1 and opens SetLockPatternActivity.
            if ((this.launchType == 2 ||
                    this.launchType == 3)) {
                Intent intent = new Intent(this, ChangeLockPatternActivity.class);
                this.changePatternLauncher.launch(intent);
            } else {
                Intent intent = new Intent(this, SetLockPatternActivity.class);
                this.setPatternLauncher.launch(intent);
            }

        } else if (v.equals(this.passwordMethodLayout)) {

            if ((this.launchType == 2 ||
                    this.launchType == 3)) {
                Intent intent = new Intent(this, ChangeLockPasswordActivity.class);
                this.changePasswordLauncher.launch(intent);
            } else {
                Intent intent = new Intent(this, SetLockPasswordActivity.class);
                this.setPasswordLauncher.launch(intent);
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_choose_method_lock);
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), new InsetsPaddingListener(7));
        this.settings = new AppSettings(this);
        // getIntExtra returns 1 when ARG_TYPE is missing, which is the same as the field's initial
        // value, so a launch without the extra always leads to the set screens.
        this.launchType = getIntent().getIntExtra("ARG_TYPE", 1);
        this.passcodeMethodLayout = findViewById(R.id.layout_method_passcode_lock);
        // Each layout has to be found before setOnClickListener is called on it. If an id were
        // absent from activity_choose_method_lock, findViewById would return null and this call
        // would throw.
        this.passcodeMethodLayout.setOnClickListener(this);
        this.patternMethodLayout = findViewById(R.id.layout_method_pattern_lock);
        this.patternMethodLayout.setOnClickListener(this);
        this.passwordMethodLayout = findViewById(R.id.layout_method_password_lock);
        this.passwordMethodLayout.setOnClickListener(this);
    }
}
