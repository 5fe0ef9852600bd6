package ru.cylara.ui

import androidx.activity.ComponentActivity
import o2.a_2
import app.ui.bindings.ActivityBlockBinding

/**
 * Passed to viewBinding, and binds ActivityBlockBinding to the view returned by a_2.a.
 */
class BlockBindingFactory : (ComponentActivity) -> ActivityBlockBinding {
    override fun invoke(activity: ComponentActivity): ActivityBlockBinding =
        ActivityBlockBinding.bind(a_2.a(activity))
}
