package projectscreen

import android.content.Context
import android.net.Uri
import androidx.annotation.ColorRes
import shared.WebViewFallback

/**
 * Opens a web page. The build has no custom-tabs library, so the page always goes to [fallback];
 * [toolbarColor] is the tab colour a custom tab would use.
 */
object WebPageOpener {
    fun open(context: Context, fallback: WebViewFallback, @ColorRes toolbarColor: Int, url: String) {
        fallback.openUri(context, Uri.parse(url))
    }
}
