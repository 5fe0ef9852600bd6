package app.ui.navigation

import android.animation.ValueAnimator
import ru.cylara.ui.fragments.EditTaskFragment

/**
 * Copies each animated frame's color onto the toolbar.
 */
class EditTaskBackgroundAnimator(private val fragment: EditTaskFragment): ValueAnimator.AnimatorUpdateListener {

	/**
	 * Applies the animated color to the toolbar background.
	 *
	 * @param animator The ValueAnimator.
	 */
	override fun onAnimationUpdate(animator: ValueAnimator) {
		// The animator must produce Int values, such as ARGB colors; other types throw
		// ClassCastException.
		val color = animator.animatedValue as Int
		fragment.toolbar?.setBackgroundColor(color)
	}
}
