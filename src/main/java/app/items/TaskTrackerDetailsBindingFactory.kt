/*
 * Inflates item_task_tracker_details and builds a TaskTrackerDetailsBinding by looking up ten
 * child views by id in a fixed order. Each lookup sits inside the previous one's null check.
 * Before each lookup, missingId is set to the id about to be searched. When any lookup fails,
 * control falls out of every nested block to the throw, which names the first missing view in that
 * order. The binding is returned only when all ten are found.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.bindings.TaskTrackerDetailsBinding
import com.daimajia.swipe.SwipeLayout
import ru.cylara.R

val TaskTrackerDetailsBindingFactory: (LayoutInflater, ViewGroup) -> TaskTrackerDetailsBinding = factory@{ inflater, parent ->
    val root = inflater.inflate(R.layout.item_task_tracker_details, parent, false)
    // id of the view looked up last, reported if it is missing
    var missingId = R.id.assigneeImage
    // findChildViewById searches the root's descendants and returns null instead of throwing when
    // the id is absent, which is what lets each step be a plain null check.
    val assigneeImage = ViewBindings.findChildViewById<ImageView>(root, R.id.assigneeImage)
    if (assigneeImage != null) {
        missingId = R.id.assigneeImageClicker
        val assigneeImageClicker = ViewBindings.findChildViewById<View>(root, R.id.assigneeImageClicker)
        if (assigneeImageClicker != null) {
            missingId = R.id.bottomWrapper
            val bottomWrapper = ViewBindings.findChildViewById<LinearLayout>(root, R.id.bottomWrapper)
            if (bottomWrapper != null) {
                missingId = R.id.daysLayout
                val daysLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.daysLayout)
                if (daysLayout != null) {
                    missingId = R.id.iconAttachments
                    val iconAttachments = ViewBindings.findChildViewById<ImageView>(root, R.id.iconAttachments)
                    if (iconAttachments != null) {
                        missingId = R.id.iconChecklist
                        val iconChecklist = ViewBindings.findChildViewById<ImageView>(root, R.id.iconChecklist)
                        if (iconChecklist != null) {
                            missingId = R.id.iconDescription
                            val iconDescription = ViewBindings.findChildViewById<ImageView>(root, R.id.iconDescription)
                            if (iconDescription != null) {
                                // The layout's root must itself be a SwipeLayout. If it is another
                                // view type, this cast throws ClassCastException instead of the
                                // NullPointerException below. It is reached only after the first
                                // seven lookups succeed.
                                val swipeLayout = root as SwipeLayout
                                missingId = R.id.taskDeleteButton
                                val taskDeleteButton = ViewBindings.findChildViewById<ImageButton>(root, R.id.taskDeleteButton)
                                if (taskDeleteButton != null) {
                                    missingId = R.id.taskName
                                    val taskName = ViewBindings.findChildViewById<TextView>(root, R.id.taskName)
                                    if (taskName != null) {
                                        missingId = R.id.taskView
                                        val taskView = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.taskView)
                                        if (taskView != null) {
                                            // The arguments are positional and must match the
                                            // binding's constructor. After the root, they follow
                                            // the ids in alphabetical order, and the same
                                            // SwipeLayout is passed again at the swipeLayout
                                            // position, so the root fills both the first and the
                                            // ninth argument.
                                            return@factory TaskTrackerDetailsBinding(
                                                swipeLayout,
                                                assigneeImage,
                                                assigneeImageClicker,
                                                bottomWrapper,
                                                daysLayout,
                                                iconAttachments,
                                                iconChecklist,
                                                iconDescription,
                                                swipeLayout,
                                                taskDeleteButton,
                                                taskName,
                                                taskView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // This is reached only when a lookup returned null. getResourceName turns missingId into its
    // package-qualified resource name for the message, so a missing taskName is reported by its
    // full name rather than by its number.
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
}
