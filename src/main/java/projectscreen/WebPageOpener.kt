package projectscreen

import android.content.Context
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import shared.WebViewFallback

/** Opens a web page in a custom tab of [toolbarColor], or through [fallback] where no browser offers tabs. */
object WebPageOpener {
    fun open(context: Context, fallback: WebViewFallback, @ColorRes toolbarColor: Int, url: String) {
        val uri = Uri.parse(url)
        if (CustomTabsClient.getPackageName(context, emptyList()) == null) fallback.openUri(context, uri)
        else customTab(context, toolbarColor).launchUrl(context, uri)
    }

    /** A custom tab whose toolbar has the colour [toolbarColor]. */
    fun customTab(context: Context, @ColorRes toolbarColor: Int): CustomTabsIntent = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context, toolbarColor)).build()
        )
        .build()
}
