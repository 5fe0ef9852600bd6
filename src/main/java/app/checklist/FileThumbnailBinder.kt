/*
 * Fills a file row from the item held by the delegate view holder each time it is invoked; the
 * payload list is ignored. Image files are loaded with Coil, and other files get a resource set
 * directly.
 */
package app.checklist

import android.widget.ImageView
import android.widget.TextView
import app.databinding.UserItemBinding
import app.ui.items.TaskFileItem
import coil.load
import coil.transform.RoundedCornersTransformation
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ru.cylara.core.domain.model.OpeningFileExtType

class FileThumbnailBinder(
    val binding: UserItemBinding,
    val fileState: AdapterDelegateViewHolder<TaskFileItem>
) : (List<Any>) -> Unit {
    /**
     * Reads fileState.item at call time, so it only works once the holder has been bound to an
     * item.
     */
    override fun invoke(it: List<Any>) {
        (binding.title as TextView).text = fileState.item.name
        val imageView = binding.icon as ImageView
        if (fileState.item.openingFileExtType == OpeningFileExtType.IMAGE) {
            // Prefers the thumbnail and falls back to the full url when thumbnailUrl is null.
            val imageUrl = fileState.item.thumbnailUrl ?: fileState.item.url
            val size = fileState.item.sizeBytes
            imageView.load(imageUrl) {
                // The placeholder and the error image both come from the item's sizeBytes value.
                placeholder(size)
                error(size)
                // Rounds each corner by 4 pixels.
                transformations(RoundedCornersTransformation(4F, 4F, 4F, 4F))
            }
        } else imageView.setImageResource(fileState.item.sizeBytes)
    }

}
