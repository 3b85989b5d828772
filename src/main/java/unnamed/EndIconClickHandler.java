/*
 * Click listener for the end icon of the edit screen's password box. It moves input focus to the
 * tapped view, which lets that view's focus-change listeners run.
 */
package unnamed;

import android.view.View;

import com.dorlalin.prilock.activities.app.EditAppActivity;

/** The end icon of the edit screen's password box (type 5): focuses it, as on the add screen. */
public final class EndIconClickHandler implements View.OnClickListener {
    public final int type;
    public final EditAppActivity activity;

    public EndIconClickHandler(int type, EditAppActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // requestFocus changes nothing if the view already has focus or cannot take it.
        v.requestFocus();
    }
}
