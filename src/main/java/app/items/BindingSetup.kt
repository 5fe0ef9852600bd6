/*
 * Holder setup lambda that binds a BindingInitializer built from the holder itself.
 */
package app.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

val BindingSetup: AdapterDelegateViewBindingViewHolder<*, *>.() -> Unit = {
    bind(BindingInitializer(this))
}
