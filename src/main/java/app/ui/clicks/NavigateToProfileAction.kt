/*
 * Callback that pops the fragment's back stack to profileFragment. Because inclusive is false,
 * profileFragment stays on the stack as the visible destination.
 */
package app.ui.clicks

import androidx.navigation.fragment.NavHostFragment
import ru.cylara.R
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment

class NavigateToProfileAction(private val fragment: ChangePasswordFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).popBackStack(R.id.profileFragment, false)
    }
}
