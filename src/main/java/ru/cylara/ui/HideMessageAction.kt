/*
 * Hides the block screen's close button; BlockActivity runs this for a full block.
 */
package ru.cylara.ui

import android.view.View
import app.ui.bindings.ActivityBlockBinding

class HideMessageAction(
    private val binding: ActivityBlockBinding
) : () -> Unit {
    override fun invoke() {
        binding.closeButton.visibility = View.GONE
    }
}
