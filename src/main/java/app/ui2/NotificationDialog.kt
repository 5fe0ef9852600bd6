/*
 * Shows a modal premium notice with an icon, a title, a description, a close button and one action
 * button. The companion builds the dialog with the premium icon, stores the caller's callback in
 * the field and shows it. onCreate then inflates the layout and binds the texts and clicks, so the
 * callback has to be set before the action button can be pressed.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.annotation.DrawableRes
import ru.cylara.R
import ru.cylara.databinding.DialogNotificationBinding

class NotificationDialog(
    context: Context, @DrawableRes private val icon: Int, private val title: String,
    private val description: String, private val actionText: String,
) : Dialog(context) {

    /** Runs when the action button is pressed; it must be set before then. */
    @JvmField
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature has to be requested before setContentView, which follows.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogNotificationBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // A tap outside the dialog does not dismiss it; the close and action buttons do.
        setCanceledOnTouchOutside(false)
        binding.icon.setImageResource(icon)
        binding.dialogTitle.text = title
        binding.dialogDescription.text = description
        binding.actionButton.text = actionText
        binding.closeButton.setOnClickListener { dismiss() }
        binding.actionButton.setOnClickListener {
            // The callback runs before dismiss, so if it throws, the dialog stays shown.
            callback!!.invoke()
            dismiss()
        }
    }

    companion object NotificationDialogLauncher {
        const val defaultTag = 0

        /**
         * Passes every argument unchanged to showNotification.
         */
        fun show(context: Context, title: String, description: String, actionText: String, callback: () -> Unit) =
            showNotification(context, title, description, actionText, callback)

        /** Shows a premium notice whose action button runs [callback]. */
        fun showNotification(
            context: Context, title: String, description: String, actionText: String,
            callback: () -> Unit,
        ) {
            val dialog = NotificationDialog(context, R.drawable.ic_premium_pro, title, description, actionText)
            dialog.callback = callback
            dialog.show()
        }
    }
}
