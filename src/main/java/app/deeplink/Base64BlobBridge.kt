/*
 * Exposed to WebView JavaScript; strips the octet-stream data-URL prefix, Base64-decodes the rest
 * and hands the bytes to the callback.
 */
package app.deeplink

import android.util.Base64
import android.webkit.JavascriptInterface
import app.ui.navigation.WebViewSaveXlsxFileFunction
import java.io.IOException
import java.util.regex.Pattern

internal class Base64BlobBridge(
    callback: WebViewSaveXlsxFileFunction
) {
    private val callback: (ByteArray) -> Unit = callback

    @JavascriptInterface
    @Throws(IOException::class)
    fun getBase64FromBlobData(base64Data: String) {
        val pattern = Pattern.compile("^data:application/octet-stream;base64,")
        // Input without that prefix is decoded unchanged.
        val replace = pattern.matcher(base64Data).replaceFirst("")
        val base64String = replace
        val objectData = Base64.decode(base64String, Base64.DEFAULT)
        callback(objectData)
    }
}
