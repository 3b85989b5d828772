/*
 * Runs the screen where the user draws a first lock pattern. onCreate binds the title,
 * description, message, pattern grid and a hidden next button. Pattern events go to a
 * SetPatternListener holding this activity, and clicks on next go to a NextButtonListener. pattern
 * starts empty, and redrawing, read once at the end of onCreate, picks between the set and re-draw
 * titles and shows or hides the description.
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
import unnamed.InsetsPaddingListener;
import unnamed.NextButtonListener;
import unnamed.SetPatternListener;

public final class SetLockPatternActivity extends AppCompatActivity {
   public TextView titleText;
   public TextView descText;
   public TextView messageText;
   public PatternLockView patternLock;
   public Button nextButton;
   /**
    * The empty string, not null, until a pattern is stored, so reads before that return "".
    */
   public String pattern;
   public boolean redrawing;

   public SetLockPatternActivity() {
      this.pattern = "";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      this.setContentView(R.layout.activity_set_lock_pattern);
      View viewMain = this.findViewById(R.id.main);
      InsetsPaddingListener insetsListener = new InsetsPaddingListener(17);
      ViewCompat.setOnApplyWindowInsetsListener(viewMain, insetsListener);
      this.titleText = (TextView)this.findViewById(R.id.tv_title);
      this.descText = (TextView)this.findViewById(R.id.tv_desc);
      this.messageText = (TextView)this.findViewById(R.id.tv_message_pattern);
      this.patternLock = (PatternLockView)this.findViewById(R.id.pattern_lock);
      // Each view lookup that returns null throws UninitializedPropertyAccessException naming the
      // property, so the layout must contain every id bound here.
      Button button = (Button)this.findViewById(R.id.btn_next);
      this.nextButton = button;
      if (button == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnNext");
         throw null;
      }
      // View.INVISIBLE (4) hides the button but keeps its space, so the grid does not move when
      // the button is shown later.
      button.setVisibility(4);
      View buttonNext = this.nextButton;
      if (buttonNext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnNext");
         throw null;
      }
      buttonNext.setOnClickListener(new NextButtonListener(1));
      PatternLockView patternLockView = this.patternLock;
      if (patternLockView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("patternLock");
         throw null;
      }
      // The listener receives this activity, which gives pattern callbacks access to the pattern
      // and redrawing fields and to the message text.
      patternLockView.setOnPatternListener(new SetPatternListener(16, this));
      // onCreate never sets redrawing, and it is false on a new instance, so the set_a_pattern
      // branch runs unless the flag was changed before this point.
      if (this.redrawing) {
         TextView titleView = this.titleText;
         if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
         }
         titleView.setText(this.getString(R.string.re_draw_a_pattern));
         View descView = this.descText;
         if (descView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDesc");
            throw null;
         }
         // On the re-draw step the description becomes INVISIBLE and keeps its space; the first
         // step sets it to VISIBLE (0).
         descView.setVisibility(4);
      } else {
         TextView titleView = this.titleText;
         if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
         }
         titleView.setText(this.getString(R.string.set_a_pattern));
         View descView = this.descText;
         if (descView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDesc");
            throw null;
         }
         descView.setVisibility(0);
      }
   }
}
