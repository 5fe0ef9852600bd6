/*
 * Forwards a switch's checked change to the settings view model as a SetPreference action, but
 * only while the fragment's fromSavedState flag is set.
 */
package app.ui.clicks;

import android.widget.CompoundButton;

import ru.cylara.profile.impl.ui.fragments.SettingsFragment;
import profile.viewmodels.SettingsViewModel;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment fragment;

    public SettingsCheckedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button2, boolean isChecked) {
        SettingsFragment fragment = this.fragment;
        // SettingsTouchListener raises this flag on touch, and clearing it here means one touch
        // yields at most one update; changes made while the flag is clear are ignored.
        if (fragment.fromSavedState) {
            fragment.fromSavedState = false;
            fragment.getViewModel().effects.offer(
                new SettingsViewModel.SettingsAction.SetPreference(isChecked)
            );
        }
    }
}
