package app.ui.clicks

import androidx.appcompat.widget.Toolbar
import app.ui2.fragmentViewById
import com.google.android.material.textfield.TextInputLayout
import databinding.ChangePasswordBinding
import ru.cylara.R
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment

// The change password screen's views under the names its listeners use: primary, secondary and
// third are the old, new and repeated password fields.

val ChangePasswordBinding.primaryLayout: TextInputLayout
    get() = oldPasswordLayout

val ChangePasswordBinding.secondaryLayout: TextInputLayout
    get() = newPasswordLayout

val ChangePasswordBinding.thirdLayout: TextInputLayout
    get() = repeatPasswordLayout

/** The screen's toolbar, looked up in its view when first read (as the screen's own field). */
val ChangePasswordFragment.toolbar: Lazy<Toolbar>
    get() = fragmentViewById(R.id.toolbar, this)
