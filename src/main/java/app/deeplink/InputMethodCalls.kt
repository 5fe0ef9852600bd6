package app.deeplink

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** The system's input method manager, read through the fragment's context. */
val Fragment.getInputMethodManager: InputMethodManager
    get() = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/** The same, in the call form some callers use. */
fun Fragment.getInputMethodManager(): InputMethodManager = getInputMethodManager
