/*
 * Completes a drop on a DragItemRecyclerView. It passes S0 to H, and when that returns a holder,
 * it plays the P0 animation on the holder's item view before calling n0; otherwise it calls n0 at
 * once.
 */
package app.ui.dragboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.DragItemRecyclerView;

public final class DropEndRunnable implements Runnable {
    public final DragItemRecyclerView recyclerView;

    public DropEndRunnable(DragItemRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        final RecyclerView.b0_2 viewHolder = recyclerView.H(recyclerView.S0);
        // Both branches end in n0, so it runs whether or not a holder is found.
        if (viewHolder != null) {
            // The item animator's j is applied to the holder only when an animator is set.
            if (recyclerView.getItemAnimator() != null) {
                recyclerView.getItemAnimator().j(viewHolder);
            }
            recyclerView.P0.a(viewHolder.a, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha is reset to 1 only once the animation ends, and n0 runs after that.
                    viewHolder.a.setAlpha(1);
                    DragItemRecyclerView.n0(recyclerView);
                }
            });
        } else {
            DragItemRecyclerView.n0(recyclerView);
        }
    }
}
