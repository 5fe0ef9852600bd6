/*
 * RecyclerView row holder for a project that switches between a normal clickable mode and a
 * reorder mode with a drag handle. The constructor resolves four child views into an
 * ErrorStateBinding, then loads three tinted icons and two tints once per holder. On each bind the
 * adapter calls updateSelection: in reorder mode the row click is disabled and the project icon
 * starts a drag; otherwise the row click reports the project id and the icon shows task counts
 * through the shared CounterDrawable.
 */
package app.viewholders

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageSwitcher
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.items.ProjectItem
import ru.cylara.R
import ui.binding.ErrorStateBinding
import widgets.drawable.CounterDrawable

class ProjectViewHolder(
    view: View,
    val projectClickListener: (String) -> Unit,
    val dragCallback: (RecyclerView.ViewHolder) -> Unit,
    val countDrawable: CounterDrawable
) : RecyclerView.ViewHolder(view) {

    val binding: ErrorStateBinding

    init {
        // Each lookup throws a NullPointerException naming the missing ID, so a row layout lacking
        // any of these views fails when the holder is built.
        val groupIndicator = ViewBindings.findChildViewById<ImageView>(view, R.id.groupIndicator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.groupIndicator))
        val projectMode = ViewBindings.findChildViewById<ImageSwitcher>(view, R.id.projectMode)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.projectMode))
        val projectName = ViewBindings.findChildViewById<CheckedTextView>(view, R.id.projectName)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.projectName))
        val selectedMarker = ViewBindings.findChildViewById<View>(view, R.id.selectedMarker)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.selectedMarker))
        // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
        binding = ErrorStateBinding(view as ConstraintLayout, groupIndicator, projectMode, projectName, selectedMarker)
    }

    /**
     * The icon is resolved against the view's theme; it stays null if the resource can't be
     * loaded, and tinting happens only when it is non-null.
     */
    val reorderIcon: Drawable? =
        ResourcesCompat.getDrawable(
            view.resources,
            R.drawable.ic_reorder,
            view.context.theme
        )?.also {
            it.setTint(ContextCompat.getColor(view.context, R.color.secondary))
        }

    val groupIcon: Drawable? =
        ResourcesCompat.getDrawable(
            view.resources,
            R.drawable.ic_indicator_group,
            view.context.theme
        )?.also {
            it.setTint(ContextCompat.getColor(view.context, R.color.secondary))
        }

    val singleIcon: Drawable? =
        ResourcesCompat.getDrawable(
            view.resources,
            R.drawable.ic_indicator_single,
            view.context.theme
        )?.also {
            it.setTint(ContextCompat.getColor(view.context, R.color.secondary))
        }

    /**
     * Tints built once from colour resources, each as a ColorStateList holding one colour.
     */
    val primaryTint: ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.colorPrimary))
    val disabledTint: ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.disabled))

    /**
     * Rebinds the row for the current mode; it must be called on every bind because it sets or
     * clears the listeners left from the previous mode.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun updateSelection(projectItem: ProjectItem, isSelected: Boolean) {
        // setOnClickListener(null) still marks the view clickable, so isClickable is set to false
        // after it to stop the row reacting to taps.
        if (isSelected) {
            (binding.button as ConstraintLayout).setOnClickListener(null)
            (binding.button as ConstraintLayout).isClickable = false
            (binding.description as ImageSwitcher).apply {
                setImageDrawable(reorderIcon)
                // В режиме выбора иконка служит ручкой для перетаскивания
                setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        // The drag starts on the first touch-down rather than after a long press,
                        // so a touch anywhere on the icon begins reordering.
                        dragCallback.invoke(this@ProjectViewHolder)
                    }
                    // Returning false leaves the event unconsumed, so the switcher's own touch
                    // handling still runs.
                    false
                }
            }
        } else {
            (binding.button as ConstraintLayout).setOnClickListener {
                // Setting a non-null listener makes the row clickable again after a reorder-mode
                // bind.
                projectClickListener.invoke(projectItem.id)
            }
            (binding.description as ImageSwitcher).apply {
                // Example: 2 expired, 5 other and 3 done tasks set errorCount 2, secondaryCount 5
                // and greenCount 3 on the drawable.
                val errorTasks: Int = projectItem.tasks.expiredTasks.size
                val queueTasks: Int = projectItem.tasks.otherTasks.size
                val doneTasks: Int = projectItem.tasks.doneTasks.size
                countDrawable.errorCount = errorTasks
                countDrawable.secondaryCount = queueTasks
                countDrawable.greenCount = doneTasks
                // The drawable is recalculated before invalidateSelf, so the redraw uses the new
                // counts.
                countDrawable.recalculate()
                countDrawable.invalidateSelf()
                setImageDrawable(countDrawable)
                // Removing the touch listener stops the drag handle from a previous reorder-mode
                // bind from firing.
                setOnTouchListener(null)
            }
        }
    }

}
