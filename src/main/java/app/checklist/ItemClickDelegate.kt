/*
 * Used as a holder setup step: makes the whole row call onClick, with no item or position passed.
 */
package app.checklist

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

class ItemClickDelegate(
    val onClick: () -> Unit,
) : (AdapterDelegateViewHolder<*>) -> Unit {

    override fun invoke(it: AdapterDelegateViewHolder<*>) {
        it.itemView.setOnClickListener { onClick() }
    }
}
