package app.sync

import android.os.Bundle
import c1.t_2
import ru.cylara.R

data class OpenDateSelectionFragment(
    val taskId: String,
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val requestKey: String?
) : t_2 {
    override fun b() = R.id.open_dateSelectionFragment

    override fun a() = Bundle().apply {
        // requestKey may be null; the key is still written, holding null.
        putString("requestKey", requestKey)
        putString("taskId", taskId)
        putInt("year", year)
        putInt("month", month)
        putInt("dayOfMonth", dayOfMonth)
    }
}
