package common

import android.content.Context
import androidx.annotation.ColorRes
import projectscreen.WebPageOpener

/** The task editor's name for the browser fallback used when a link can't open in an in-app tab. */
typealias LinkFallback = shared.WebViewFallback

/** Opens [url] through [WebPageOpener], [fallback] taking the page; [toolbarColor] is the tab colour. */
fun Context.openLink(fallback: LinkFallback, @ColorRes toolbarColor: Int, url: String) =
    WebPageOpener.open(this, fallback, toolbarColor, url)
