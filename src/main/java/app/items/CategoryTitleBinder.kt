/*
 * Bind callback for an empty-category search row that copies the current item's text into the
 * row's text view on every bind call.
 */
package app.items

import app.ui.bindings.LinearTextBinding
import app.ui.items.EmptyCategorySearchResultItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class CategoryTitleBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<EmptyCategorySearchResultItem, LinearTextBinding>
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so partial and full binds do the same work.
     */
    override fun invoke(payloads: List<Any>) {
        val category = holder.item
        holder.binding.textView.text = category.emptyCategorySearchResultText
    }
}
