/*
 * Converts the dp spacing to pixels once, in the constructor, and then applies the same insets to
 * every row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces the trash rows: 12dp at the sides, 8dp below each row. */
public final class AppTrashItemDecoration extends RecyclerView.ItemDecoration {
    private final int side;
    private final int bottom;

    public AppTrashItemDecoration(Context context) {
        // density is pixels per dp, so 2.0 gives 24px sides and a 16px bottom; Math.round keeps
        // 1.5 at whole pixels, 18 and 12.
        float density = context.getResources().getDisplayMetrics().density;
        side = Math.round(12 * density);
        bottom = Math.round(8 * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top is 0, so the gap between two rows is just the bottom inset.
        outRect.set(side, 0, side, bottom);
    }
}
