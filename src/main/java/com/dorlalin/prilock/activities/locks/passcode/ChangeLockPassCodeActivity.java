/*
 * Collects a six-digit passcode on a keypad and shows its length with six indicator dots. Keypad,
 * backspace, clear and next events go to listener objects that receive this activity. updateDots
 * reads the confirming flag to decide whether passcode or confirmPasscode is measured, fills as
 * many dots as that string has characters, and enables the next button only at exactly six.
 * onCreate binds the views and calls updateDots once, so the screen starts with every dot empty
 * and next disabled.
 */
package com.dorlalin.prilock.activities.locks.passcode;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.views.KeyPadView;

import unnamed.InsetsPaddingListener;
import unnamed.PassCodeBackspaceListener;
import unnamed.PassCodeClickListener;
import unnamed.PassCodeKeypadListener;

public final class ChangeLockPassCodeActivity extends AppCompatActivity {

    public static final int defaultType = 0;
    /**
     * False by default, so updateDots first measures passcode. While it is true, confirmPasscode
     * is measured instead.
     */
    public boolean confirming;
    public String passcode = "";
    public String confirmPasscode = "";

    public TextView titleView, messageErrorView;
    public LinearLayout circleLayout;
    public ImageView dot1View, dot2View, dot3View, dot4View, dot5View, dot6View;
    public KeyPadView keyPadView;
    public Button nextButton;

    public final void updateDots() {
        int length = confirming ? confirmPasscode.length() : passcode.length();
        // Disabling next first means that any length other than 6 leaves it disabled. This
        // includes lengths that match no case below, and for those the dots keep their previous
        // state.
        this.nextButton.setEnabled(false);
        switch(length) {
            case 0:
                this.dot1View.setSelected(false);
                this.dot2View.setSelected(false);
                this.dot3View.setSelected(false);
                this.dot4View.setSelected(false);
                this.dot5View.setSelected(false);
                this.dot6View.setSelected(false);
                break;
            case 1:
                this.dot1View.setSelected(true);
                this.dot2View.setSelected(false);
                this.dot3View.setSelected(false);
                this.dot4View.setSelected(false);
                this.dot5View.setSelected(false);
                this.dot6View.setSelected(false);
                break;
            // Example: after two key presses with confirming false, passcode has length 2. Dots 1
            // and 2 are selected, dots 3 to 6 are cleared, and next stays disabled.
            case 2:
                this.dot1View.setSelected(true);
                this.dot2View.setSelected(true);
                this.dot3View.setSelected(false);
                this.dot4View.setSelected(false);
                this.dot5View.setSelected(false);
                this.dot6View.setSelected(false);
                break;
            case 3:
                this.dot1View.setSelected(true);
                this.dot2View.setSelected(true);
                this.dot3View.setSelected(true);
                this.dot4View.setSelected(false);
                this.dot5View.setSelected(false);
                this.dot6View.setSelected(false);
                break;
            case 4:
                this.dot1View.setSelected(true);
                this.dot2View.setSelected(true);
                this.dot3View.setSelected(true);
                this.dot4View.setSelected(true);
                this.dot5View.setSelected(false);
                this.dot6View.setSelected(false);
                break;
            case 5:
                this.dot1View.setSelected(true);
                this.dot2View.setSelected(true);
                this.dot3View.setSelected(true);
                this.dot4View.setSelected(true);
                this.dot5View.setSelected(true);
                this.dot6View.setSelected(false);
                break;
            // Only a full six-character code selects every dot and enables next.
            case 6:
                this.nextButton.setEnabled(true);
                this.dot1View.setSelected(true);
                this.dot2View.setSelected(true);
                this.dot3View.setSelected(true);
                this.dot4View.setSelected(true);
                this.dot5View.setSelected(true);
                this.dot6View.setSelected(true);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_change_lock_pass_code);
        ViewCompat.setOnApplyWindowInsetsListener(this.<View>findViewById(R.id.main), new InsetsPaddingListener(3));

        this.titleView = findViewById(R.id.tv_title);

        this.messageErrorView = findViewById(R.id.tv_message_error);
        // GONE keeps the error line out of the layout until something makes it visible.
        this.messageErrorView.setVisibility(View.GONE);

        this.circleLayout = findViewById(R.id.layout_circle_passcode);
        this.dot1View = findViewById(R.id.dot_1);
        this.dot2View = findViewById(R.id.dot_2);
        this.dot3View = findViewById(R.id.dot_3);
        this.dot4View = findViewById(R.id.dot_4);
        this.dot5View = findViewById(R.id.dot_5);
        this.dot6View = findViewById(R.id.dot_6);

        this.keyPadView = findViewById(R.id.keypadView);
        // The keypad listeners and both button listeners receive this activity, so they all work
        // on its passcode fields. The clear and next buttons get listeners built with indices 0
        // and 1.
        this.keyPadView.setOnKeypadButtonClickListener(new PassCodeKeypadListener(0, this));
        this.keyPadView.setOnKeypadButtonBackspaceListener(new PassCodeBackspaceListener(0, this));

        Button clearBtn = findViewById(R.id.btn_clear);
        clearBtn.setOnClickListener(new PassCodeClickListener(this, 0));

        this.nextButton = findViewById(R.id.btn_next);
        this.nextButton.setOnClickListener(new PassCodeClickListener(this, 1));

        // This call has to run after every view is bound, because updateDots uses nextButton and
        // all six dots. At this point both strings are empty, so it clears the dots and disables
        // next.
        this.updateDots();
    }
}
