/*
 * Spaces the cells of a grid RecyclerView evenly by setting each cell's offsets from its column.
 * The column is the adapter position modulo columns. With includeEdge the left and right offsets
 * add up to the spacing at every gap and at both outer edges. Without it the outer edges get none.
 * The three fields must be set before the decoration is laid out.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid with the given number of columns. With includeEdge the
 * outer edges get the same spacing as the gaps between cells.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must be at least 1 before the first layout, since the offsets divide by it.
     */
    public int columns;
    public int spacing;
    public boolean includeEdge;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed has no adapter position and keeps the offsets it already had.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % columns;
        if (includeEdge) {
            // With columns 3 and spacing 30: column 0 gets left 30 and right 10, column 1 gets 20
            // and 20, column 2 gets 10 and 30. Each inner gap is therefore 10+20 = 30, the same as
            // the edges.
            outRect.left = spacing - column * spacing / columns;
            outRect.right = (column + 1) * spacing / columns;
            // Only the first row gets a top offset. Every row gets a bottom offset, so rows are
            // separated by exactly one spacing.
            if (position < columns) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With columns 3 and spacing 30: the left offsets are 0, 10 and 20 and the right
            // offsets are 20, 10 and 0. The gaps are 30 and the outer edges are 0.
            outRect.left = column * spacing / columns;
            outRect.right = spacing - (column + 1) * spacing / columns;
            // Every row but the first gets a top offset, so there is no spacing above the grid or
            // below it.
            if (position >= columns) {
                outRect.top = spacing;
            }
        }
    }
}
