/*
 * Debounces toolbar menu clicks. A click is handled only if enough time has passed since the last
 * handled one, measured with the boot-relative elapsedRealtime clock.
 */
package app.ui2;

import app.ui.navigation.ProjectFragmentMenuHandler;

import android.os.SystemClock;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DebouncedMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final Function1 action;
    public final int intervalMs;
    /**
     * Supplied by the caller rather than created here, so any listeners given the same LongRef
     * share one debounce window.
     */
    public final Ref.LongRef tracker;

    public DebouncedMenuItemListener(Ref.LongRef lastTapTimestamp, int intervalMs, ProjectFragmentMenuHandler projectFragmentMenuHandler) {
        this.tracker = lastTapTimestamp;
        this.intervalMs = intervalMs;
        this.action = projectFragmentMenuHandler;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean booleanValue;
        Ref.LongRef lastTapTimestamp = this.tracker;
        Intrinsics.checkNotNullParameter(lastTapTimestamp, "$lastTapTimestamp");
        Function1 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        // Taps within intervalMs of the last handled one are ignored.
        if (SystemClock.elapsedRealtime() - lastTapTimestamp.element < this.intervalMs) {
            // Returning false tells the Toolbar the click was not consumed; the timestamp stays as
            // it was.
            booleanValue = false;
        } else {
            // With intervalMs 500 and a last handled tap at 10000: a tap at 10300 gives 300, which
            // is less than 500, so it is ignored. A tap at 10600 gives 600, so it is recorded and
            // handled.
            lastTapTimestamp.element = SystemClock.elapsedRealtime();
            Intrinsics.checkNotNull(menuItem);
            // The action's result is cast to Boolean and returned as whether the click was
            // consumed.
            booleanValue = ((Boolean) action.invoke(menuItem)).booleanValue();
        }
        return booleanValue;
    }
}
