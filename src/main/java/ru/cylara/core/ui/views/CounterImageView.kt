/*
 * Rounded pill showing an icon beside a number. The constructor pads and styles itself, inflates
 * view_counter_image into itself, finds the count text and icon by id and wraps them in a
 * ContainerBinding. It then applies an optional drawable attribute to the icon, and setCount later
 * writes into the text view.
 */
package ru.cylara.core.ui.views

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import common.ComparisonUtils
import androidx.appcompat.content.res.AppCompatResources
import logging.ErrorLogger
import ru.cylara.R
import ui.binding.ContainerBinding
import util.dpToPxRounded

internal class CounterImageView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {
    private val binding: ContainerBinding

    init {
        gravity = Gravity.CENTER
        setPadding(dpToPxRounded(8), dpToPxRounded(4), dpToPxRounded(8), dpToPxRounded(4))
        background = AppCompatResources.getDrawable(context, R.drawable.bg_rounded_corner_16dp)
        LayoutInflater.from(context).inflate(R.layout.view_counter_image, this)
        // A missing child fails construction with its resource name, instead of leaving setCount
        // to break later.
        val checklistCount = ViewBindings.findChildViewById<TextView>(this, R.id.checklistCount)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.checklistCount))
        val iconAttachments = ViewBindings.findChildViewById<ImageView>(this, R.id.iconAttachments)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iconAttachments))
        binding = ContainerBinding(this, checklistCount, iconAttachments, 1)

        attrs?.let {
            // Index 0 is the first attribute in ComparisonUtils.counterImageViewAttrs. If it is
            // unset, getDrawable returns null and the layout's icon is cleared.
            val typedArray = context.theme.obtainStyledAttributes(attrs, ComparisonUtils.counterImageViewAttrs, 0, 0)
            try {
                iconAttachments.setImageDrawable(
                    typedArray.getDrawable(
                        0
                    )
                )
            } catch (e: Throwable) {
                ErrorLogger.d("Can't apply attributes CounterImageView")
            } finally {
                // Recycling in finally returns the TypedArray on both the success and the failure
                // path.
                typedArray.recycle()
            }
        }
    }

    /**
     * Shows the number in plain decimal with no cap or grouping, for example 1200 as "1200".
     */
    fun setCount(value: Int) {
        (binding.checklistCount as TextView).text = value.toString()
    }
}
