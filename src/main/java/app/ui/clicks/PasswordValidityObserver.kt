/*
 * Takes a validity flag, clears the third field's error, and enables the toolbar's done item only
 * while the flag is true.
 */
package app.ui.clicks

import databinding.ChangePasswordBinding
import ru.cylara.R
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment

class PasswordValidityObserver(val binding: ChangePasswordBinding, val fragment: ChangePasswordFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        binding.thirdLayout.error = null
        fragment.toolbar.value.menu.findItem(R.id.action_done).isEnabled = p1
    }
}
