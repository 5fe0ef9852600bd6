package viewstub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * A layout that replaces the content of a container when shown. It is inflated on the first
 * show(), and onInflateListener then gets the new view, so its buttons are wired once.
 */
class ViewStubProxy private constructor(
    private val container: ViewGroup,
    @LayoutRes private val layoutId: Int,
    private val context: Context
) {
    var onInflateListener: ((ViewStubProxy, View) -> Unit)? = null

    lateinit var root: View
        private set

    internal fun showIn() {
        if (!::root.isInitialized) {
            root = LayoutInflater.from(context).inflate(layoutId, container, false)
            onInflateListener?.invoke(this, root)
        }
        container.removeAllViews()
        container.addView(root)
    }

    companion object {
        @JvmStatic
        fun create(container: ViewGroup, @LayoutRes layoutId: Int, context: Context) =
            ViewStubProxy(container, layoutId, context)
    }
}

/**
 * Puts the layout in place of what the container shows now.
 */
fun ViewStubProxy.show() = showIn()
