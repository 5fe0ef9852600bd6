/*
 * Builds the view binding for an empty-category search row by inflating its layout and finding the
 * required text view, and fails at once when the layout lacks it.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.bindings.LinearTextBinding
import ru.cylara.R

object EmptyCategorySearchResultHolderFactory: (LayoutInflater, ViewGroup) -> LinearTextBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LinearTextBinding {
        // attachToRoot is false, so the parent only supplies layout params and the list attaches
        // the view itself.
        val view = inflater.inflate(R.layout.item_empty_category_search_result, parent, false)
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.emptyCategorySearchResult)
        if (textView == null) {
            val resourceName = view.resources.getResourceName(R.id.emptyCategorySearchResult)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // A layout whose root is not a LinearLayout throws ClassCastException here.
        return LinearTextBinding(view as LinearLayout, textView)
    }
}
