/*
 * Resolves a size from the display metrics' pixel width and height, independent of any view or
 * layout.
 */
package size

import android.content.Context

data class DisplaySizeResolver(
    val context: Context
) : SizeResolver {
    override suspend fun size(): Size {
        val res = context.resources
        return PixelSize(
            width = res.displayMetrics.widthPixels,
            height = res.displayMetrics.heightPixels
        )
    }
}
