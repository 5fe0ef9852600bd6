/*
 * Handles the profile screen's action buttons, with one listener instance per button and a fixed
 * index. Index 0 navigates to the about screen through the fragment's NavController, index 1 opens
 * a deletion confirmation dialog wired to a DeleteProfileAction, and any other index navigates to
 * the change-password screen.
 */
package app.ui.clicks;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;

import app.dialogs.ProfileDeletionDialog;
import ru.cylara.R;
import ru.cylara.profile.impl.ui.fragments.ProfileFragment;
import ru.cylara.profile.impl.ui.fragments.ProfileFragment.DeleteProfileAction;

public final class ProfileClickListener implements View.OnClickListener {

    public final int clickIndex;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment fragment, int clickIndex) {
        this.clickIndex = clickIndex;
        this.fragment   = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProfileFragment fragment = this.fragment;
        switch (clickIndex) {
            case 0:
                // The three nulls mean no arguments, no NavOptions and no navigator extras for the
                // transition.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_profileFragment_to_aboutFragment, null, null, null
                );
                break;
            case 1:
                // requireContext throws if the fragment is not attached, so this branch relies on
                // the click arriving while the fragment is on screen.
                new ProfileDeletionDialog(
                    fragment.requireContext(), new DeleteProfileAction(fragment)
                ).show();
                break;
            default:
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.action_profileFragment_to_changePasswordFrament, null, null, null
                );
                break;
        }
    }
}
