package app.ui2

import android.view.View

// VISIBLE when true, GONE when false.
fun View.setVisible(visible: Boolean) {
    this.visible = visible
}
