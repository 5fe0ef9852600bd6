/*
 * Action openChangeColumnOrderBottomDialog, which carries projectId, an optional columnId and
 * currentSortIndex in a Bundle rebuilt on each read.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

/**
 * Класс, описывающий переход openChangeColumnOrderBottomDialog
 */
data class OpenChangeColumnOrderBottomDialog private constructor(
    val projectId: String,
    val currentSortIndex: Int,
    val columnId: String?
) : NavDirections {
    /**
     * This public constructor takes the sort index first but stores projectId first. For example,
     * (2, "p1", null) yields projectId "p1", currentSortIndex 2 and a null columnId entry in the
     * bundle.
     */
    constructor(currentSortIndex: Int, projectId: String, columnId: String?) :
        this(projectId, currentSortIndex, columnId)

    override val actionId: Int = R.id.openChangeColumnOrderBottomDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("projectId", projectId)
            result.putString("columnId", columnId)
            result.putInt("currentSortIndex", currentSortIndex)
            return result
        }
}
