package app.tasks.ui

import androidx.fragment.app.Fragment
import extensions.clearResultListener

/**
 * The dialog under [requestKey] has answered: its result listener is dropped.
 */
fun Fragment.dismissDialog(requestKey: String) = clearResultListener(this, requestKey)
