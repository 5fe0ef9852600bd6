package ru.cylara.core.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One tab of [ProjectTypeSelectorView]: its label, shown selected while [state] is SELECTED. */
class ProjectTypeView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    enum class State { NORMAL, SELECTED }

    var state: State = State.NORMAL
        set(value) {
            field = value
            isSelected = value == State.SELECTED
        }
}
