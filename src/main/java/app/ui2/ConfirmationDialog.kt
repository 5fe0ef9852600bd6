/*
 * Modal yes/no dialog built from a view binding; neither back nor an outside touch cancels it, so
 * one of its two buttons must close it.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import ru.cylara.databinding.DialogConfirmationBinding

class ConfirmationDialog(
    private val title: String, private val description: String, private val confirmText: String,
    context: Context, private val onSuccess: () -> Unit,
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogConfirmationBinding.inflate(LayoutInflater.from(context))
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.dialogTitle.text = title
        binding.dialogDescription.text = description
        binding.noButton.text = confirmText
        // The button labelled with confirmText only dismisses; onSuccess runs from yesButton,
        // after the dialog is dismissed.
        binding.noButton.setOnClickListener { dismiss() }
        binding.yesButton.setOnClickListener {
            dismiss()
            onSuccess()
        }
    }
}
