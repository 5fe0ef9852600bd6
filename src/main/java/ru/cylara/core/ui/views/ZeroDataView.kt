/*
 * Empty-state block showing an icon, title, description and optional action label, all taken from
 * XML attributes when the view is inflated. setListeners routes clicks on the icon, title and
 * action to one callback.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cylara.R
import ru.cylara.core.ui.databinding.ViewZeroDataBinding

class ZeroDataView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding: ViewZeroDataBinding by viewBinding(ViewZeroDataBinding::bind)

    init {
        inflate(context, R.layout.view_zero_data, this)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZeroDataView, 0, 0)
            // Indices follow the ZeroDataView styleable order; getString yields null for an absent
            // attribute.
            val image = typedArray.getDrawable(1)
            val title = typedArray.getString(2)
            val description = typedArray.getString(0)
            val actionText = typedArray.getString(3)
            typedArray.recycle()

            binding.apply {
                icon.setImageDrawable(image)
                this.title.text = title
                this.description.text = description
                // Without an action attribute the action view is hidden; otherwise only its text
                // changes.
                when (actionText) {
                    null -> this.action.visibility = View.GONE
                    else -> this.action.text = actionText
                }
            }
        }
        // Default size for this view: full parent width, with height fitted to content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Calling again replaces all three listeners.
     */
    fun setListeners(addProjectCallback: () -> Unit) {
        binding.apply {
            icon.setOnClickListener { addProjectCallback() }
            title.setOnClickListener { addProjectCallback() }
            action.setOnClickListener { addProjectCallback() }
        }
    }
}
