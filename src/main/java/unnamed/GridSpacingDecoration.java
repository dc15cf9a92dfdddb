/*
 * Pads every grid cell by one fixed size read from a dimension resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The same spacing around every cell of a grid. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(Context context, int dimenResource) {
        this.spacing = context.getResources().getDimensionPixelSize(dimenResource);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // All four sides get the spacing, so with 4 px two neighbouring cells sit 8 px apart while
        // the outer edges get 4 px.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
