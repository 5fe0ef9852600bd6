/*
 * Fills an assignee avatar view: a remote image from assigneeUrl when the task has an assigneeId,
 * otherwise a bundled placeholder drawable loaded through Coil's shared image loader.
 */
package app.items

import android.widget.ImageView
import app.livedata.loadImage
import app.ui.items.TaskTableItem
import coil.Coil
import coil.request.ImageRequest
import ru.cylara.R

object AssigneeImageLoader {
    fun loadAssigneeImage(imageView: ImageView?, t: TaskTableItem) {
        // A null view makes both branches a no-op.
        if (t.assigneeId != null) {
            imageView?.loadImage(t.assigneeUrl)
        } else if (imageView != null) {
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(R.drawable.img_user_not_added_placeholder)
                .target(imageView)
                .build()
            imageLoader.enqueue(request)
        }
    }
}
