/*
 * Creates the block screen's view binding by binding ActivityBlockBinding to the activity's root
 * view, for BlockActivity's viewBinding delegate.
 */
package ru.cylara.ui

import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.internal.findRootView
import app.ui.bindings.ActivityBlockBinding

class BlockBindingFactory : (ComponentActivity) -> ActivityBlockBinding {
    override fun invoke(activity: ComponentActivity): ActivityBlockBinding =
        ActivityBlockBinding.bind(findRootView(activity))
}
