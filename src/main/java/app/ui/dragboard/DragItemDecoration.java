package app.ui.dragboard;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.DragItemRecyclerView;

/**
 * Tied to a single DragItemRecyclerView. Both draw overrides read its O0 field on every draw pass.
 */
public final class DragItemDecoration extends RecyclerView.l_2 {
    public final DragItemRecyclerView recyclerView;

    public DragItemDecoration(DragItemRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    // Only the drag listener is read here; nothing is drawn.
    @Override
    public void g(Canvas c, RecyclerView parent, RecyclerView.y state) {
        com.woxthebox.draglistview.f_2 dragListener = recyclerView.O0;
    }

    // Only the drag listener is read here; nothing is drawn.
    @Override
    public void h(Canvas c, RecyclerView parent, RecyclerView.y state) {
        com.woxthebox.draglistview.f_2 dragListener = recyclerView.O0;
    }
}
