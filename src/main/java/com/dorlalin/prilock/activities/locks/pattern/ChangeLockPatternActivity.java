/*
 * Runs the screen where the user draws a replacement lock pattern. onCreate binds the title,
 * message, pattern grid and next button from the layout, hides the button, and attaches a
 * NextButtonListener and a CallbackAdapter that holds this activity. It then picks the title from
 * isConfirmStep, a public field that the listeners can reach along with firstPattern; onCreate
 * only reads the flag.
 */
package com.dorlalin.prilock.activities.locks.pattern;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.dorlalin.patternlockview.PatternLockView;
import com.dorlalin.prilock.R;

import kotlin.jvm.internal.Intrinsics;
import unnamed.CallbackAdapter;
import unnamed.InsetsPaddingListener;
import unnamed.NextButtonListener;

/**
 * Screen for drawing a replacement pattern. The pattern starts empty, and isConfirmStep chooses
 * which title is shown.
 */
public final class ChangeLockPatternActivity extends AppCompatActivity {
   public TextView titleText;
   public TextView tvMessagePattern;
   public PatternLockView patternLock;
   public Button nextButton;
   /**
    * Starts as the empty string rather than null, so code that reads it before any first pattern
    * is stored gets "".
    */
   public String firstPattern;
   public boolean isConfirmStep;

   public ChangeLockPatternActivity() {
      this.firstPattern = "";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      this.setContentView(R.layout.activity_change_lock_pattern);
      View viewMain = this.findViewById(R.id.main);
      // EdgeToEdge lets content draw under the system bars, so the root view with id main gets a
      // window-insets listener through ViewCompat.
      InsetsPaddingListener insetsListener = new InsetsPaddingListener(5);
      ViewCompat.setOnApplyWindowInsetsListener(viewMain, insetsListener);
      this.titleText = (TextView)this.findViewById(R.id.tv_title);
      this.tvMessagePattern = (TextView)this.findViewById(R.id.tv_message_pattern);
      this.patternLock = (PatternLockView)this.findViewById(R.id.pattern_lock);
      Button button = (Button)this.findViewById(R.id.btn_next);
      this.nextButton = button;
      // If findViewById found no view, this throws UninitializedPropertyAccessException with the
      // property name. A layout without btn_next therefore ends onCreate here.
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnNext");
         throw null;
      }
      // 4 is View.INVISIBLE: the button keeps its space in the layout but cannot be seen or tapped
      // until something shows it again.
      button.setVisibility(4);
      View nextButtonView = this.nextButton;
      if (nextButtonView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnNext");
         throw null;
      }
      nextButtonView.setOnClickListener(new NextButtonListener(0));
      PatternLockView patternLockView = this.patternLock;
      if (patternLockView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("patternLock");
         throw null;
      }
      // The adapter is given this activity, so pattern events can reach its views and its
      // firstPattern and isConfirmStep fields.
      patternLockView.setOnPatternListener(new CallbackAdapter(4, this));
      // isConfirmStep starts false and nothing in this method sets it, so the set_a_new_pattern title
      // shows unless the flag was changed earlier.
      if (this.isConfirmStep) {
         TextView titleView = this.titleText;
         if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
         }
         titleView.setText(this.getString(R.string.re_draw_a_new_pattern));
      } else {
         TextView titleView = this.titleText;
         if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
         }
         titleView.setText(this.getString(R.string.set_a_new_pattern));
      }
   }
}
