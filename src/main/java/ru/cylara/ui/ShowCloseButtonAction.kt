/*
 * Shows the block screen's close button and makes its click finish the given BlockActivity;
 * BlockActivity runs this for a partial block.
 */
package ru.cylara.ui

import android.view.View
import app.ui.bindings.ActivityBlockBinding

class ShowCloseButtonAction(
    private val binding: ActivityBlockBinding,
    private val activity: BlockActivity
) : () -> Unit {
    override fun invoke() {
        binding.closeButton.apply {
            visibility = View.VISIBLE
            setOnClickListener { activity.finish() }
        }
    }
}
