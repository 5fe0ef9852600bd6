package app.ui.navigation

import android.webkit.DownloadListener
import android.webkit.WebView
import app.deeplink.Base64BlobBridge

/**
 * A download of a blob: URL cannot be fetched outside the page, so the page itself reads the blob
 * as a data URL and hands it to the bridge registered as "Android" (getBase64FromBlobData).
 */
internal class BlobDownloadListener(
    private val webView: WebView,
    private val bridge: Base64BlobBridge,
) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        if (!url.startsWith("blob")) return
        webView.loadUrl(
            "javascript: var xhr = new XMLHttpRequest();" +
                "xhr.open('GET', '" + url + "', true);" +
                "xhr.responseType = 'blob';" +
                "xhr.onload = function(e) {" +
                "  if (this.status == 200) {" +
                "    var reader = new FileReader();" +
                "    reader.readAsDataURL(this.response);" +
                "    reader.onloadend = function() { Android.getBase64FromBlobData(reader.result); };" +
                "  }" +
                "};" +
                "xhr.send();"
        )
    }
}
