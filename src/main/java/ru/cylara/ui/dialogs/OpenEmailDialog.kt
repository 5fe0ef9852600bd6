/*
 * Shows a dialog with a close button and a button that opens the device's email app. The email app
 * is launched with an ACTION_MAIN intent in the APP_EMAIL category. If no app can handle that
 * intent, pressing the button does nothing.
 */
package ru.cylara.ui.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cylara.R
import ru.cylara.databinding.DialogOpenEmailBinding

class OpenEmailDialog : DialogFragment() {

    private val binding by viewBinding(DialogOpenEmailBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requestFeature must run before the window's content is set, which is why it sits here
        // rather than in onViewCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_open_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireDialog().setCanceledOnTouchOutside(false)
        binding.closeButton.setOnClickListener { dismiss() }

        binding.openEmailButton.setOnClickListener {
            val openMailbox = Intent(Intent.ACTION_MAIN)
            val packageManager = requireActivity().packageManager
            openMailbox.addCategory(Intent.CATEGORY_APP_EMAIL)

            // Without this check, startActivity would throw ActivityNotFoundException when no
            // email app is installed.
            if (openMailbox.resolveActivity(packageManager) != null) {
                startActivity(openMailbox)
            }
        }
    }

}
