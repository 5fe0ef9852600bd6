/*
 * Handles the profile screen's menu items. Index 0 asks for logout confirmation through a
 * LogoutDialog carrying a LogoutAction bound to the fragment, and every other index navigates to
 * the settings screen.
 */
package app.ui.clicks;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;

import app.dialogs.LogoutDialog;
import ru.cylara.R;
import ru.cylara.profile.impl.ui.fragments.ProfileFragment;
import ru.cylara.profile.impl.ui.fragments.ProfileFragment.LogoutAction;

public final class ProfileMenuClickListener implements View.OnClickListener {

    public final int clickIndex;
    public final ProfileFragment fragment;

    public ProfileMenuClickListener(ProfileFragment fragment, int clickIndex) {
        this.clickIndex = clickIndex;
        this.fragment   = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProfileFragment fragment = this.fragment;
        switch (clickIndex) {
            // The default label is listed first, yet only non-zero indices reach it, because case
            // 0 is matched regardless of the order of the labels.
            default:
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_profileFragment_to_settingsFragment, null, null, null
                );
                break;
            case 0:
                new LogoutDialog(fragment.requireContext(), new LogoutAction(fragment)).show();
                break;
        }
    }
}
