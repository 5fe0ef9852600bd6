/*
 * Touch handler with two roles chosen by index. Index 0 treats the target as a SettingsFragment
 * and raises its fromSavedState flag, which arms SettingsCheckedListener. Any other index treats
 * the target as a ProjectViewHolder and starts its drag.
 */
package app.ui.clicks;

import android.view.MotionEvent;
import android.view.View;

import ru.cylara.profile.impl.ui.fragments.SettingsFragment;
import app.viewholders.ProjectViewHolder;

public final class SettingsTouchListener implements View.OnTouchListener {

    public final int clickIndex;
    public final Object target;

    public SettingsTouchListener(int clickIndex, Object target) {
        this.clickIndex = clickIndex;
        this.target     = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object target = this.target;
        switch (clickIndex) {
            case 0:
                SettingsFragment fragment = (SettingsFragment) target;
                fragment.fromSavedState = true;
                // Returning false does not consume the touch, so the view still handles it as
                // usual.
                return false;
            default:
                ProjectViewHolder holder = (ProjectViewHolder) target;
                // Only the initial press starts the drag, and returning true consumes every event
                // of the gesture.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    holder.getDragCallback().invoke(holder);
                }
                return true;
        }
    }
}
