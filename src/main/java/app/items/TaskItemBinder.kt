/*
 * Creates the binding for a task table row by hand. It inflates the row layout for the given
 * parent and finds each child view by ID, stopping with an error as soon as a required view is
 * missing. It then returns a TaskItemBinding built from the views it found. The root view must be
 * a swipe layout, and that one view fills both the binding's root and one of its named fields.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.TaskItemBinding
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.swipe.SwipeLayout
import com.google.android.flexbox.FlexboxLayout
import ru.cylara.R
import ru.cylara.core.ui.views.CounterImageView
import ru.cylara.core.ui.views.TaskPlanDateView
import ru.cylara.core.ui.views.TaskStateView

/**
 * Inflation uses attachToRoot false, so root only supplies layout params. Each required ID that is
 * absent raises a NullPointerException naming the resource through getResourceName. The delimiter,
 * both barriers and the icon container are looked up only to check that they exist and are not
 * kept. The second* views are optional, so a missing one passes null into the binding instead of
 * failing. Casting the root to SwipeLayout throws if the layout's root is another type. Arguments
 * to TaskItemBinding are positional, so their order must match its constructor, and swipeLayout is
 * passed twice.
 */
private val TaskItemBinder: (LayoutInflater, ViewGroup) -> TaskItemBinding = { layoutInflater, root ->
    val view = layoutInflater.inflate(R.layout.item_task_table, root, false)

    // Error raised when a required child view is absent from the inflated layout
    fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    val assigneeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.assigneeImage)
        ?: throw missingView(R.id.assigneeImage)
    val assigneeImageClicker = ViewBindings.findChildViewById<View>(view, R.id.assigneeImageClicker)
        ?: throw missingView(R.id.assigneeImageClicker)
    val bottomWrapper = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottomWrapper)
        ?: throw missingView(R.id.bottomWrapper)
    ViewBindings.findChildViewById<View>(view, R.id.delimiter)
        ?: throw missingView(R.id.delimiter)
    ViewBindings.findChildViewById<Barrier>(view, R.id.horizontalBarrier)
        ?: throw missingView(R.id.horizontalBarrier)
    val iconAttachments = ViewBindings.findChildViewById<CounterImageView>(view, R.id.iconAttachments)
        ?: throw missingView(R.id.iconAttachments)
    val iconChecklist = ViewBindings.findChildViewById<CounterImageView>(view, R.id.iconChecklist)
        ?: throw missingView(R.id.iconChecklist)
    ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.iconContainer)
        ?: throw missingView(R.id.iconContainer)
    val permanentIconAttachments =
        ViewBindings.findChildViewById<ImageView>(view, R.id.permanentIconAttachments)
            ?: throw missingView(R.id.permanentIconAttachments)
    val permanentIconChecklist = ViewBindings.findChildViewById<ImageView>(view, R.id.permanentIconChecklist)
        ?: throw missingView(R.id.permanentIconChecklist)
    val permanentIconDescription =
        ViewBindings.findChildViewById<ImageView>(view, R.id.permanentIconDescription)
            ?: throw missingView(R.id.permanentIconDescription)
    val permanentIconRepeatingTask =
        ViewBindings.findChildViewById<ImageView>(view, R.id.permanentIconRepeatingTask)
            ?: throw missingView(R.id.permanentIconRepeatingTask)
    val secondAssigneeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.secondAssigneeImage)
    val secondAssigneeImageClicker =
        ViewBindings.findChildViewById<View>(view, R.id.secondAssigneeImageClicker)
    val secondIconAttachments =
        ViewBindings.findChildViewById<CounterImageView>(view, R.id.secondIconAttachments)
    val secondIconChecklist =
        ViewBindings.findChildViewById<CounterImageView>(view, R.id.secondIconChecklist)
    val secondTaskAuthor = ViewBindings.findChildViewById<TextView>(view, R.id.secondTaskAuthor)
    val swipeLayout = view as SwipeLayout
    val taskAuthor = ViewBindings.findChildViewById<TextView>(view, R.id.taskAuthor)
        ?: throw missingView(R.id.taskAuthor)
    val taskDate = ViewBindings.findChildViewById<TaskPlanDateView>(view, R.id.taskDate)
        ?: throw missingView(R.id.taskDate)
    val taskDeleteButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.taskDeleteButton)
        ?: throw missingView(R.id.taskDeleteButton)
    val taskDescription = ViewBindings.findChildViewById<TextView>(view, R.id.taskDescription)
        ?: throw missingView(R.id.taskDescription)
    val taskName = ViewBindings.findChildViewById<TextView>(view, R.id.taskName)
        ?: throw missingView(R.id.taskName)
    val taskState = ViewBindings.findChildViewById<TaskStateView>(view, R.id.taskState)
        ?: throw missingView(R.id.taskState)
    val taskStateAnimView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.taskStateAnimView)
        ?: throw missingView(R.id.taskStateAnimView)
    val taskStateClick = ViewBindings.findChildViewById<FrameLayout>(view, R.id.taskStateClick)
        ?: throw missingView(R.id.taskStateClick)
    val taskView =
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.taskView)
            ?: throw missingView(R.id.taskView)
    ViewBindings.findChildViewById<Barrier>(view, R.id.verticalBarrier)
        ?: throw missingView(R.id.verticalBarrier)

    TaskItemBinding(
        swipeLayout, assigneeImage, assigneeImageClicker,
        bottomWrapper, iconAttachments, iconChecklist, permanentIconAttachments, permanentIconChecklist,
        permanentIconDescription, permanentIconRepeatingTask, secondAssigneeImage, secondAssigneeImageClicker,
        secondIconAttachments, secondIconChecklist, secondTaskAuthor, swipeLayout, taskAuthor, taskDate,
        taskDeleteButton, taskDescription, taskName, taskState, taskStateAnimView,
        taskStateClick, taskView
    )
}
