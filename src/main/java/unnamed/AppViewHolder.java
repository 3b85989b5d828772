package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The view fields start null and must be assigned after construction before they are used.
 */
public final class AppViewHolder extends ListItemHolder {

    public ConstraintLayout layout;

    public TextView subtitle;

    public TextView title;

    public ImageView icon;

    public CheckBox checkBox;

    public AppViewHolder(View view) {
        super(view);
    }
}
