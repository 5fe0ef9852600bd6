package app.sync

import android.os.Bundle
import c1.t_2
import ru.cylara.R

data class OpenProjectFragment(
    val projectId: String,
    val withBackArrow: Boolean,
    val isFromCreate: Boolean,
    val deeplinkDestination: String?
) : t_2 {
    override fun b() = R.id.open_projectFragment

    override fun a() = Bundle().apply {
        putString("projectId", projectId)
        putBoolean("withBackArrow", withBackArrow)
        putBoolean("isFromCreate", isFromCreate)
        // deeplinkDestination may be null; the key is still written, so a reader finds it holding
        // null.
        putString("deeplinkDestination", deeplinkDestination)
    }
}
