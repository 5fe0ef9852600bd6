/*
 * Binds a RecyclerView row's SwipeLayout to the open-position tracking inherited from
 * SwipeAdapterHelper. On a layout's first bind it attaches a swipe listener and a layout listener,
 * stores both in a ListenerPair, and adds the layout to openLayouts. The pair is tagged under the
 * layout's own resource id as the key. Later binds of the recycled view only update the position
 * both listeners hold.
 */
package swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;

import ru.cylara.R;
import swipe.api.DragCallback;

public final class SwipeViewBinder extends SwipeAdapterHelper {

    public SwipeViewBinder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    /**
     * Attaches the listeners to the item's SwipeLayout on first bind,
     * else updates the position they hold.
     *
     * @param item item view
     * @param position item position
     */
    public void bindSwipeLayout(View item, int position) {
        RecyclerView.Adapter adapter = this.adapter;
        int swipeResId = -1;
        if (adapter != null) {
            // The same resource id is used both to find the layout and as its tag key.
            swipeResId = ((DragCallback) adapter).getSwipeLayoutResourceId();
        }
        // Both listeners are built on every call but are attached only when the layout has no tag
        // yet; otherwise they are dropped.
        final PositionSwipeListener sourceLayout = new PositionSwipeListener(position);
        PositionSwipeAction onSwipeListener = new PositionSwipeAction(position);
        SwipeLayout layout = item.findViewById(swipeResId);
        if (layout != null) {
            Object tag = layout.getTag(swipeResId);
            if (tag == null) {
                layout.addSwipeListener(sourceLayout);

                layout.addOnLayoutListener(onSwipeListener);

                layout.setTag(swipeResId, new ListenerPair(sourceLayout, onSwipeListener));
                openLayouts.add(layout);
            } else {
                ListenerPair pair = (ListenerPair) tag;
                // Both positions must be updated together, or the open/close callbacks and the
                // layout restore would disagree about which row this is.
                pair.swipeListener.position = position;
                pair.stateListener.position = position;
            }
        } else {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
    }
}
