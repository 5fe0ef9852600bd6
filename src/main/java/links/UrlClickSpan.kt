/*
 * Link span that, on tap, opens its URL through openUrl, passing the view's context, a ViewFinder
 * and style.
 */
package links

import android.text.style.URLSpan
import android.view.View
import app.tasks.ui.ViewFinder
import app.ui.navigation.openUrl

class UrlClickSpan(url: String) : URLSpan(url) {
    /**
     * Defaults to 0 and is passed unchanged to openUrl.
     */
    var style = 0
    private val analytics: ViewFinder = ViewFinder()
    override fun onClick(view: View) {
        val url = url
        val context = view.context
        openUrl(context, analytics, style, url!!)
    }
}
