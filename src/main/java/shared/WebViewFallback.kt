package shared

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a page in whatever app handles web links, for when no in-app tab can be shown. */
class WebViewFallback {
    fun openUri(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
