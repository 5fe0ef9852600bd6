/*
 * Shows a title and description that only the close button can dismiss, since both outside-touch
 * and back cancellation are turned off.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import ru.cylara.databinding.DialogInformationBinding

class InformationDialog(context: Context, private val title: String, private val description: String) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView, as the framework requires for window features.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogInformationBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.dialogTitle.text = title
        binding.dialogDescription.text = description
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
