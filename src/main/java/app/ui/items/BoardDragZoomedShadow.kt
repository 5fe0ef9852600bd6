/*
 * The zoomed-board counterpart of BoardDragShadow inflates item_board_drag_zoomed and binds both
 * the pressed row and the shadow's included layout with TaskStateZoomedBinding, copying only the
 * task name and state. Measuring and the 250 ms elevation animations between 40 and 6 follow the
 * same steps, and every method expects a CardView under R.id.card in the drag view.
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
import app.ui.bindings.TaskStateZoomedBinding
import app.ui.dragboard.DragShadow
import ru.cylara.R

class BoardDragZoomedShadow(context: Context) : DragShadow(context, R.layout.item_board_drag_zoomed) {
    override fun bindDragView(clickedView: View, dragView: View) {
        val binding = TaskStateZoomedBinding.bind(clickedView)

        // Holds the id reported in the exception: card first, include once the card exists.
        var missingId = R.id.card
        val card = ViewFinder.findChildViewById(dragView, R.id.card) as CardView?
        if (card != null) {
            missingId = R.id.include
            val include: View? = ViewFinder.findChildViewById(dragView, R.id.include)
            if (include != null) {
                val dragBinding = TaskStateZoomedBinding.bind(include)
                // The drag view's root must be a FrameLayout.
                dragView as FrameLayout

                // Set CardView elevation.
                card.maxCardElevation = TOUCHED_CARD_ELEVATION
                // Starts the card at 40 × 0.15 = 6, the resting value endDragAnimation animates
                // back to.
                card.cardElevation = TOUCHED_CARD_ELEVATION * 0.15f

                with (dragBinding) {
                    // Only name and state are copied here, unlike the fuller copy in
                    // BoardDragShadow.
                    taskName.text = binding.taskName.text
                    taskState.setState(binding.taskState.getState())
                }
                return
            }
        }
        // Thrown only when card or include is absent, naming the missing id.
        throw NullPointerException("Missing required view with ID: " + dragView.resources.getResourceName(missingId))
    }

    override fun endDragAnimation(dragView: View) {
        val cardView = dragView.findViewById<CardView>(R.id.card)
        ObjectAnimator.ofFloat(cardView, "CardElevation", cardView.cardElevation, TOUCHED_CARD_ELEVATION * 0.15f).apply {
            interpolator = DecelerateInterpolator()
            duration = 250
            start()
        }
    }

    override fun measureDragView(clickedView: View, dragView: View) {
        val cardView = dragView.findViewById<CardView>(R.id.card)
        val clickedItemLayout = clickedView.findViewById<ConstraintLayout>(R.id.itemLayout)

        // Padding differences widen and heighten the shadow. With card padding 12 and row padding
        // 4 on each side, left is 8 and right is 8 + 12 − 4 = 16, so width is the row's measured
        // width + 16.
        val left = cardView.paddingLeft - clickedItemLayout.paddingLeft
        val right = left + cardView.paddingRight - clickedItemLayout.paddingRight
        val top = cardView.paddingTop - clickedItemLayout.paddingTop
        val bottom = top + cardView.paddingBottom - clickedItemLayout.paddingBottom

        val width = clickedView.measuredWidth + right
        val height = clickedView.measuredHeight + bottom

        dragView.layoutParams = FrameLayout.LayoutParams(width, height)
        dragView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    override fun startDragAnimation(dragView: View) {
        val cardView = dragView.findViewById<CardView>(R.id.card)
        // Raises from the current elevation, so a drag restarted while the card is still lowering
        // climbs smoothly back to 40.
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
