package utils

import android.view.ViewGroup

// Scrolls a ScrollView (or NestedScrollView) to its end once it is laid out; the view clamps the
// offset to its content.
fun ViewGroup.scrollToBottom() {
    post { scrollTo(0, getChildAt(childCount - 1)?.bottom ?: 0) }
}
