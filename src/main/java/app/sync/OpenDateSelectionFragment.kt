/*
 * Describes navigation to date selection with a task id, a year, month and day, and an optional
 * request key.
 */
package app.sync

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class OpenDateSelectionFragment(
    val taskId: String,
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val requestKey: String?
) : NavDirections {
    override val actionId: Int get() = R.id.open_dateSelectionFragment

    override val arguments: Bundle get() = Bundle().apply {
        // A null requestKey is still stored under its key, as a null string.
        putString("requestKey", requestKey)
        putString("taskId", taskId)
        putInt("year", year)
        putInt("month", month)
        putInt("dayOfMonth", dayOfMonth)
    }
}
