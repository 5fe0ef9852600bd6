/*
 * Sets up the holder for empty-category search rows by registering a CategoryTitleBinder as the
 * bind callback, so every bind refreshes the row text.
 */
package app.items

import app.ui.bindings.LinearTextBinding
import app.ui.items.EmptyCategorySearchResultItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object SearchCategoryDelegate: (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // Generic type arguments are erased, so the cast checks only the holder class.
        @Suppress("UNCHECKED_CAST")
        p1 as AdapterDelegateViewBindingViewHolder<EmptyCategorySearchResultItem, LinearTextBinding>
        p1.bind(CategoryTitleBinder(p1))
        return Unit
    }
}
