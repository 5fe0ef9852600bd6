/*
 * Holder setup block that does nothing; it accepts a holder of any binding and item type.
 */
package ui.tasks.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

@Suppress("FunctionName")
internal val EmptyStateBinder: AdapterDelegateViewBindingViewHolder<*, *>.() -> Unit = {
    // no-op
}
