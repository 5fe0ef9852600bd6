package viewsupport

import android.view.View
import app.tasks.ui.ViewFinder
import app.ui.navigation.openUrl
import ru.cylara.R

/**
 * The premium card's button: runs the screen's callback, or with none opens the premium page.
 */
class PremiumActionClickListener(
    private val callback: (() -> Unit)?,
    private val options: ViewFinder,
    private val premiumUrl: String,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val callback = callback
        if (callback != null) {
            callback()
        } else {
            openUrl(view.context, options, R.color.colorPrimary, premiumUrl)
        }
    }
}
