package app.ui2;

import app.ui.navigation.ProjectFragmentMenuHandler;

import android.os.SystemClock;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Lets one menu tap through per intervalMs. Listeners built with the same tracker share that
 * window.
 */
public final class DebouncedMenuItemListener implements Toolbar.f_2 {
    public final ac.l_2 action;
    public final int intervalMs;
    public final bc.t_2 tracker;

    public DebouncedMenuItemListener(bc.t_2 lastTapTimestamp, int intervalMs, ProjectFragmentMenuHandler projectFragmentMenuHandler) {
        this.tracker = lastTapTimestamp;
        this.intervalMs = intervalMs;
        this.action = projectFragmentMenuHandler;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean booleanValue;
        bc.t_2 lastTapTimestamp = this.tracker;
        bc.k_2.f("$lastTapTimestamp", lastTapTimestamp);
        ac.l_2 action = this.action;
        bc.k_2.f("$action", action);
        // Taps within intervalMs of the last handled one are ignored.
        if (SystemClock.elapsedRealtime() - lastTapTimestamp.m < this.intervalMs) {
            // Returning false reports the tap as not handled.
            booleanValue = false;
        } else {
            // The time is stamped before the action runs, so an action that throws still starts a
            // new window.
            lastTapTimestamp.m = SystemClock.elapsedRealtime();
            bc.k_2.c(menuItem);
            booleanValue = ((Boolean) action.t(menuItem)).booleanValue();
        }
        return booleanValue;
    }
}
