/*
 * Inflates the global search start row and builds its binding. It looks up the image child and
 * then the text child; if either is absent it throws a NullPointerException with the resource name
 * of the first missing id.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.bindings.GlobalSearchBinding
import ru.cylara.R

object GlobalSearchViewHolderFactory : Function2<LayoutInflater, ViewGroup, ViewBinding> by({ layoutInflater, root ->
    val view = layoutInflater.inflate(R.layout.item_start_global_search, root, false)
    // id первого не найденного view, для сообщения об ошибке
    var missingId = R.id.searchImage
    val searchImage = ViewBindings.findChildViewById<ImageView>(view, R.id.searchImage)
    /**
     * The text view is searched only after the image is found, so missingId names the image when
     * both are absent.
     */
    val searchText = if (searchImage != null) {
        missingId = R.id.searchText
        ViewBindings.findChildViewById<TextView>(view, R.id.searchText)
    } else {
        null
    }
    if (searchImage == null || searchText == null) {
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    GlobalSearchBinding(
        view as ConstraintLayout,
        searchImage,
        searchText
    )
})
