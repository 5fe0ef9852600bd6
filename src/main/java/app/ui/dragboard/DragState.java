/*
 * Groups the details of one drag into final fields set once in the constructor: the adapter, the
 * layout manager, the item decorations, an animation flag, start and end positions and the dragged
 * view.
 */
package app.ui.dragboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class DragState {
    public final com.woxthebox.draglistview.DragItemAdapter dragListener;
    public final RecyclerView.LayoutManager recyclerCallback;
    /**
     * Declared as List, but the constructor requires an ArrayList. The reference is stored as
     * passed, so later changes to that list show through here.
     */
    public final List<RecyclerView.ItemDecoration> decorations;
    public final boolean animated;
    public final int startPosition;
    public final int endPosition;
    public final View draggedView;

    public DragState(com.woxthebox.draglistview.DragItemAdapter dragListener, RecyclerView.LayoutManager recyclerCallback, ArrayList<RecyclerView.ItemDecoration> decorations, boolean animated, int startPosition, int endPosition, View draggedView) {
        this.dragListener = dragListener;
        this.recyclerCallback = recyclerCallback;
        this.decorations = decorations;
        this.animated = animated;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.draggedView = draggedView;
    }
}
