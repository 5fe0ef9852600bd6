/*
 * Builds the floating copy of a task card shown while it is dragged on a board. bindDragView
 * copies the pressed row's text, state, date, assignee image and icon visibilities into the task
 * layout included in the shadow. measureDragView sizes the shadow from the pressed row's measured
 * size plus padding differences, and the start and end animations move the card's elevation
 * between 40 and 6 over 250 ms. Every method looks up R.id.card in the drag view, so the drag
 * layout must hold a CardView under that id.
 */
package app.ui.items

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tasks.ui.ViewFinder
import app.ui.bindings.TaskItemBinding
import app.ui.dragboard.DragShadow
import app.ui.navigation.setDateLabel
import app.ui.navigation.setState
import app.ui.navigation.setTomorrow
import ru.cylara.R

class BoardDragShadow(context: Context) : DragShadow(context, R.layout.item_board_drag) {
    override fun bindDragView(clickedView: View, dragView: View) {
        val binding = TaskItemBinding.bind(clickedView)

        // Records which id to name in the exception: card until the card is found, then include.
        var missingId = R.id.card
        val card = ViewFinder.findChildViewById(dragView, R.id.card) as CardView?
        if (card != null) {
            missingId = R.id.include
            val include: View? = ViewFinder.findChildViewById(dragView, R.id.include)
            if (include != null) {
                val dragBinding = TaskItemBinding.bind(include)
                // The drag view's root must be a FrameLayout.
                dragView as FrameLayout

                // Set CardView elevation.
                card.maxCardElevation = TOUCHED_CARD_ELEVATION
                // Resting elevation is 40 × 0.15 = 6, the same value endDragAnimation returns to,
                // while the maximum stays at the peak of 40.
                card.cardElevation = TOUCHED_CARD_ELEVATION * 0.15f

                with (dragBinding) {
                    taskName.text = binding.taskName.text
                    // Copies values rather than views, because the shadow has its own inflated
                    // views; the assignee image reuses the same Drawable object.
                    taskState.setState(binding.taskState.getState())
                    taskDate.setDone(binding.taskDate.done)
                    taskDate.setTomorrow(binding.taskDate.tomorrow)
                    taskDate.setDateLabel(binding.taskDate.getDateLabel())
                    taskDate.setState(binding.taskDate.getState())
                    assigneeImage.setImageDrawable(binding.assigneeImage.drawable)
                    iconDescription.visibility = binding.iconDescription.visibility
                    iconAttachments.visibility = binding.iconAttachments.visibility
                    iconChecklist.visibility = binding.iconChecklist.visibility
                    iconRepeatingTask.visibility = binding.iconRepeatingTask.visibility
                }
                return
            }
        }
        // Reached only if card or include is missing; getResourceName turns the id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + dragView.resources.getResourceName(missingId))
    }

    override fun endDragAnimation(dragView: View) {
        val cardView = dragView.findViewById<CardView>(R.id.card)
        // Starts from the current elevation, so a drag ended mid-raise still settles at 6;
        // ObjectAnimator reaches setCardElevation through the property name.
        ObjectAnimator.ofFloat(cardView, "CardElevation", cardView.cardElevation, TOUCHED_CARD_ELEVATION * 0.15f).apply {
            interpolator = DecelerateInterpolator()
            duration = 250
            start()
        }
    }

    override fun measureDragView(clickedView: View, dragView: View) {
        val cardView = dragView.findViewById<CardView>(R.id.card)
        val clickedItemLayout = clickedView.findViewById<ConstraintLayout>(R.id.itemLayout)

        // Right and bottom already include left and top. With card padding 16 and row padding 8 on
        // every side, left is 8 and right is 8 + 16 − 8 = 16, so the shadow is 16 px wider than
        // the row.
        val left = cardView.paddingLeft - clickedItemLayout.paddingLeft
        val right = left + cardView.paddingRight - clickedItemLayout.paddingRight
        val top = cardView.paddingTop - clickedItemLayout.paddingTop
        val bottom = top + cardView.paddingBottom - clickedItemLayout.paddingBottom

        val width = clickedView.measuredWidth + right
        val height = clickedView.measuredHeight + bottom

        // Exact measure specs fix the shadow at this size, whatever its content asks for.
        dragView.layoutParams = FrameLayout.LayoutParams(width, height)
        dragView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    override fun startDragAnimation(dragView: View) {
        val cardView = dragView.findViewById<CardView>(R.id.card)
        ObjectAnimator.ofFloat(
            cardView,
            "CardElevation",
            cardView.cardElevation,
            TOUCHED_CARD_ELEVATION
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 250
            start()
        }
    }

    companion object {
        private const val TOUCHED_CARD_ELEVATION = 40F
    }
}
