/*
 * Sets the R0 flag of the given DragItemRecyclerView to false when run, and does nothing else.
 */
package app.ui.dragboard;

import com.woxthebox.draglistview.DragItemRecyclerView;

public final class ResetDragRunnable implements Runnable {
    public final DragItemRecyclerView recyclerView;

    public ResetDragRunnable(DragItemRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        recyclerView.R0 = false;
    }
}
