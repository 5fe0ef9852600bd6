package navigation

import android.content.Context
import androidx.annotation.ColorRes
import projectscreen.WebPageOpener
import shared.WebViewFallback

/** Opens [url] in a tab coloured [toolbarColor], or through [fallback] where no tab can be shown. */
fun openCustomTab(context: Context, fallback: WebViewFallback, @ColorRes toolbarColor: Int, url: String?) {
    // No page to open while the premium state carries no purchase link.
    WebPageOpener.open(context, fallback, toolbarColor, url ?: return)
}
