/*
 * Sets or clears the given bits in the decor view's systemUiVisibility and leaves all other bits
 * unchanged.
 */
package app.deeplink

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.setSystemUiFlag(flag: Int, enabled: Boolean) {
    window.decorView.apply {
        systemUiVisibility = if (enabled) {
            systemUiVisibility or flag
        } else {
            systemUiVisibility and flag.inv()
        }
    }
}
