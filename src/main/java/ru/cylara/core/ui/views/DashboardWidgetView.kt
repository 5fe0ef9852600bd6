/*
 * Clickable vertical tile showing a counter, a description and a tinted bottom image. Construction
 * inflates view_dashboard_widget, then applies the theme's selectable background and 4dp padding.
 * When an AttributeSet is given, it also reads two required attributes. After that, counterValue
 * keeps the counter text in step.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import ru.cylara.R
import ru.cylara.core.ui.databinding.ViewDashboardWidgetBinding
import util.dpToPxFloat

internal class DashboardWidgetView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {
    /**
     * Outside edit mode, the binding is created lazily on first access. That first access is the
     * with(binding) block in init, which runs after inflate has added the child views. Moving any
     * binding access above inflate would bind before those children exist.
     */
    private val bindingDelegate: ViewBindingProperty<DashboardWidgetView, ViewDashboardWidgetBinding> =
        if (isInEditMode) EagerViewBindingProperty(ViewDashboardWidgetBinding.bind(this)) else LazyViewBindingProperty(
            { view: DashboardWidgetView -> ViewDashboardWidgetBinding.bind(view) }
        )
    private val binding by bindingDelegate

    /**
     * The setter updates the text, but the initial 0 bypasses it, so init writes the starting text
     * itself.
     */
    var counterValue = 0
        set(value) {
            field = value
            binding.counter.text = value.toString()
        }

    init {
        inflate(context, R.layout.view_dashboard_widget, this)

        val outValue = TypedValue()
        // Resolves the theme's selectableItemBackground to a resource id so clicks get the
        // standard pressed feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)

        setPadding(dpToPxFloat(4).toInt(), dpToPxFloat(4).toInt(), dpToPxFloat(4).toInt(), dpToPxFloat(4).toInt())

        isClickable = true
        isFocusable = true

        orientation = VERTICAL

        with(binding) {
            attrs?.let {
                // Attribute 0 is the tint color and attribute 1 the description. When attrs is
                // present, both must be set or construction throws, while views built with null
                // attrs keep the layout's defaults.
                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashboardWidgetView, 0, 0)
                if (!typedArray.hasValue(0)) {
                    throw IllegalArgumentException("Attribute not defined in set.")
                }
                val color = typedArray.getColor(0, 0)
                if (!typedArray.hasValue(1)) {
                    throw IllegalArgumentException("Attribute not defined in set.")
                }
                val descriptionText = typedArray.getString(1)
                    ?: throw IllegalStateException("Attribute value could not be coerced to String.")
                typedArray.recycle()
                bottomImage.backgroundTintList = ColorStateList.valueOf(color)
                description.text = descriptionText
            }

            counter.text = counterValue.toString()
        }
    }
}
