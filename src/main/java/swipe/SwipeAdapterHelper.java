package swipe;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;

import swipe.api.DropCallback;

/**
 * Helper class to handle open state: keeps at most one item open,
 * remembers its position and closes other items.
 */
public abstract class SwipeAdapterHelper implements DropCallback {

    public final RecyclerView.Adapter adapter;

    /**
     * Every swipe layout bound so far.
     */
    public final HashSet<SwipeLayout> openLayouts = new HashSet<>();

    /**
     * Position of the open item, or -1 if none is open.
     */
    public int openPosition = -1;

    public SwipeAdapterHelper(RecyclerView.Adapter adapter) {
        // The field initializer has already created openLayouts.
        new HashSet<>();
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter can not be null");
        }
        // The adapter must implement DropCallback, else IllegalArgumentException.
        if (!(adapter instanceof DropCallback)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.adapter = adapter;
    }

    /**
     * Closes every bound layout except one.
     *
     * @param openLayout except this one
     */
    public final void closeOthers(SwipeLayout openLayout) {
        for (SwipeLayout internal : openLayouts) {
            // Reference comparison: only the exact layout passed in is skipped.
            if (internal != openLayout) {
                internal.close(true, true);
            }
        }
    }

    /**
     * Close all items and forget the open position
     */
    public final void closeAll() {
        // Forgets the position first, so layouts bound later are restored closed.
        openPosition = -1;
        for (SwipeLayout internal : openLayouts) {
            internal.close(true, true);
        }
    }

    /**
     * Restores a layout's open or closed state from the remembered open position.
     */
    public final class PositionSwipeAction implements SwipeLayout.OnLayout {

        /**
         * Updated when the view is bound again.
         */
        public int position;

        public PositionSwipeAction(int position) {
            this.position = position;
        }

        /**
         * Opens the layout if it is at the open position, else closes it.
         */
        @Override
        public final void onLayout(SwipeLayout targetLayout) {
            // position is refreshed on rebind, so a recycled view compares its current position,
            // not the one it was first bound at.
            if (openPosition == position) {
                targetLayout.open(false, false);
            } else {
                targetLayout.close(false, false);
            }
        }
    }

    /**
     * Update data or close item on state changed
     *
     * Save current open position, close other items when open new item
     */
    public final class PositionSwipeListener extends com.daimajia.swipe.SimpleSwipeListener {

        /**
         * Updated when the view is bound again.
         */
        public int position;

        public PositionSwipeListener(int position) {
            this.position = position;
        }

        /**
         * Close other items, so only one item can be opened at a time.
         */
        @Override public void onStartOpen(SwipeLayout childLayout) {
            SwipeAdapterHelper.this.closeOthers(childLayout);
        }

        /**
         * Save open state, close other items
         */
        @Override public void onOpen(SwipeLayout layout) {
            SwipeAdapterHelper ctx = SwipeAdapterHelper.this;
            // Other layouts are closed before this position is recorded as open.
            ctx.closeOthers(layout);
            openPosition = position;
        }

        /**
         * Cancel open state
         */
        @Override public void onClose(SwipeLayout layout) {
            // Only the layout at the open position clears it.
            if (SwipeAdapterHelper.this.openPosition == position) {
                SwipeAdapterHelper.this.openPosition = -1;
            }
        }
    }

    /**
     * Both listeners of a layout, kept as its tag.
     */
    public final class ListenerPair {

        public final PositionSwipeListener swipeListener;
        public final PositionSwipeAction stateListener;

        public ListenerPair(PositionSwipeListener swipeListener, PositionSwipeAction stateListener) {
            this.swipeListener = swipeListener;
            this.stateListener = stateListener;
        }
    }
}
