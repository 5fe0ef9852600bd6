package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener

/**
 * Drops the fragment-result listener a screen registered under [requestKey] once its result is in.
 */
fun clearResultListener(fragment: Fragment, requestKey: String) = fragment.clearFragmentResultListener(requestKey)
