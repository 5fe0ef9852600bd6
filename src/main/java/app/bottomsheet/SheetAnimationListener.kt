/*
 * Animator update listener that picks its action by type. With 0, it applies the animated float as
 * the top corner radius of a BaseBottomSheetDialog's header. Any other type treats the value as a
 * color int and paints the owner's toolbar with it.
 */
package app.bottomsheet

import android.animation.ValueAnimator
import android.view.View
import androidx.fragment.app.Fragment
import ru.cylara.R

class SheetAnimationListener(
    private val type: Int,
    private val owner: Fragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> with(owner as BaseBottomSheetDialog) {
                val radius = animation.animatedValue as Float
                headerBackground.apply {
                    // The eight values are x/y radius pairs for the top-left, top-right,
                    // bottom-right and bottom-left corners, in that order, so only the top corners
                    // are rounded.
                    cornerRadii = floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        0f,
                        0f,
                        0f,
                        0f
                    )
                }
            }
            else -> with(owner) {
                val color = animation.animatedValue as Int
                // view is null once the fragment's view is gone, and the safe calls then skip the
                // update.
                view?.findViewById<View>(R.id.toolbar)?.setBackgroundColor(color)
            }
        }
    }
}
