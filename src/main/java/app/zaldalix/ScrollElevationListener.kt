/*
 * Raises the header by 4 dp when the list first scrolls down and lowers it when the summed scroll
 * offset returns to zero.
 */
package app.zaldalix

import androidx.recyclerview.widget.RecyclerView
import util.dpToPxFloat
import ui.binding.QuickAddBinding

class ScrollElevationListener(
    private val binding: QuickAddBinding
) : RecyclerView.OnScrollListener() {

    /**
     * Running sum of every dy this listener has seen.
     */
    private var scrollOffset = 0
    private var elevated = false

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {

        scrollOffset += dy

        binding.apply {

            // The elevated flag stops the animation restarting on each downward scroll, and dy 30
            // then -30 brings the offset back to 0, which drops the header.
            if (dy > 0 && !elevated) {

                header.animate()
                    .translationZ(dpToPxFloat(
                        4
                    ))
                    .start()

                elevated = true

            } else if (scrollOffset == 0) {

                header.animate()
                    .translationZ(0f)
                    .start()

                elevated = false
            }
        }
    }
}
