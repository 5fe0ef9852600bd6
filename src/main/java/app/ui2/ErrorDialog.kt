/*
 * Shows one error message with a close button; outside touches are ignored, but cancelable keeps
 * its default, so the back key still closes it.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import ru.cylara.databinding.DialogErrorBinding

class ErrorDialog(context: Context, private val text: String) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must come before setContentView, or the framework throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogErrorBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.errorDescription.text = text
        setCanceledOnTouchOutside(false)
        binding.closeError.setOnClickListener { dismiss() }
    }
}
