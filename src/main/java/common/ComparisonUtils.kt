package common

import ru.cylara.R

/** The styleable attribute sets the custom views read from their layout attributes. */
object ComparisonUtils {
    @JvmField
    val counterImageViewAttrs: IntArray = R.styleable.CounterImageView

    @JvmField
    val taskPlanDateAttrs: IntArray = R.styleable.TaskPlanDateView
}
