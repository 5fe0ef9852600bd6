/*
 * An image view whose measured height is always half its measured width, whatever height its
 * parent offers.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ProportionImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    // the height is always half of the available width
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer division rounds down, so a width of 301 pixels gives a height of 150, and the
        // height spec is ignored.
        var height: Int = width / 2
        setMeasuredDimension(width, height)
    }
}
