/*
 * Builds the binding for a search category header row. It inflates the header layout without
 * attaching it, finds the category name text view and wraps both in a ConstraintTextBinding.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.bindings.ConstraintTextBinding
import ru.cylara.R

object SearchCategoryHeaderHolderFactory: (LayoutInflater, ViewGroup) -> ConstraintTextBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup): ConstraintTextBinding {
        val view = p1.inflate(R.layout.item_search_category_header, p2, false)
        val categoryName = ViewBindings.findChildViewById<TextView>(view, R.id.searchCategoryName)
        // A missing view fails at once, with the resource name in the message.
        if (categoryName == null) {
            val resourceName = view.resources.getResourceName(R.id.searchCategoryName)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return ConstraintTextBinding(view as ConstraintLayout, categoryName)
    }
}
