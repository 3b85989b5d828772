/*
 * Shows the length picked on EditAppActivity's slider in its length label, so the number follows
 * the thumb.
 */
package unnamed;

import com.dorlalin.prilock.activities.app.EditAppActivity;
import com.google.android.material.slider.Slider;

/** The edit screen's length slider (type 1): the label shows the chosen length. */
public final class SliderChangeHandler implements Slider.OnChangeListener {
    public final EditAppActivity activity;
    public final int type;

    public SliderChangeHandler(EditAppActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // The cast to int drops any fraction, so 12.0 shows as "12". fromUser is not checked, so
        // values set from code are shown as well.
        activity.tvLengthPassword.setText(String.valueOf((int) value));
    }
}
