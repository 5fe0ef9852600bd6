/*
 * No-op adapter-delegate setup for rows whose item views need no binding or click handling.
 */
package app.views

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

internal object EmptyDelegateInit : (AdapterDelegateViewHolder<*>) -> Unit {
    override fun invoke(p1: AdapterDelegateViewHolder<*>) {}
}
