/*
 * RecyclerView row holder for an app entry. The constructor assigns none of the view fields, so
 * they stay null until set.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout layout;

    public TextView subtitle;

    public TextView title;

    public ImageView icon;

    public CheckBox checkBox;

    public AppViewHolder(View view) {
        super(view);
    }
}
