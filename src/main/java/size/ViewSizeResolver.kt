/*
 * Resolves a size from a view. Each dimension comes from the layout params first, then from the
 * measured size, minus padding when subtractPadding is set. computeSize returns null until both
 * dimensions are positive, and PreDrawListener retries it until one appears.
 */
package size

import android.view.View
import android.view.ViewGroup

interface ViewSizeResolver<T : View> : SizeResolver {
    val view: T
    val subtractPadding: Boolean

    object ViewSizeResolverUtils {
        fun <T : View> calculateDimension(
            viewSizeResolver: ViewSizeResolver<T>,
            params: Int,
            paramsSize: Int,
            padding: Int,
            inPreDraw: Boolean,
            checkingWidth: Boolean
        ): Int {
            // An explicit layout size wins: params 300 with padding 20 gives 280. MATCH_PARENT
            // (-1) and WRAP_CONTENT (-2) go negative and fall through.
            val maxWidth = params - padding
            if (maxWidth > 0) {
                return maxWidth
            }

            // Next comes the measured size: 500 with padding 20 gives 480. An unmeasured view, at
            // 0, falls through.
            val maxWidthIfNoPadding = paramsSize - padding
            if (maxWidthIfNoPadding > 0) {
                return maxWidthIfNoPadding
            }

            // The display size is used only for WRAP_CONTENT outside pre-draw, and no padding is
            // subtracted from it.
            if (!inPreDraw && params == ViewGroup.LayoutParams.WRAP_CONTENT) {
                val displaySize = viewSizeResolver.view.context.resources.displayMetrics
                return if (checkingWidth) displaySize.widthPixels else displaySize.heightPixels
            }

            // A -1 result is a failure, since computeSize treats any value of 0 or less as no
            // size.
            return ViewGroup.LayoutParams.MATCH_PARENT
        }

        /**
         * Missing layout params count as -1, so only the measured size can succeed. Width is
         * checked first, and an unusable width skips the height work.
         */
        fun <T : View> computeSize(viewSizeResolver: ViewSizeResolver<T>, inPreDraw: Boolean): PixelSize? {
            // Width
            val layoutParamsWidth = viewSizeResolver.view.layoutParams?.width ?: -1
            val widthPadding = if (viewSizeResolver.subtractPadding) {
                viewSizeResolver.view.paddingLeft + viewSizeResolver.view.paddingRight
            } else {
                0
            }
            val width = calculateDimension(
                viewSizeResolver,
                layoutParamsWidth,
                viewSizeResolver.view.width,
                widthPadding,
                inPreDraw,
                checkingWidth = true
            )
            if (width <= 0) return null

            val layoutParamsHeight = viewSizeResolver.view.layoutParams?.height ?: -1
            val heightPadding = if (viewSizeResolver.subtractPadding) {
                viewSizeResolver.view.paddingTop + viewSizeResolver.view.paddingBottom
            } else {
                0
            }
            val height = calculateDimension(
                viewSizeResolver,
                layoutParamsHeight,
                viewSizeResolver.view.height,
                heightPadding,
                inPreDraw,
                checkingWidth = false
            )
            if (height <= 0) return null

            return PixelSize(width, height)
        }
    }
}
