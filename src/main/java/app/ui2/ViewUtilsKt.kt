package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

// Suspends until the animation ends; the coroutine is cancelled if the animation was cancelled.
suspend fun LottieAnimationView.awaitAnimation() = suspendCancellableCoroutine<Unit> { continuation ->
    continuation.invokeOnCancellation { animation?.cancel() }
    addAnimatorListener(object : AnimatorListenerAdapter() {

        // Animator calls onAnimationCancel before onAnimationEnd, so this flag tells a cancel
        // apart from a normal finish.
        private var finishedNormally = true

        override fun onAnimationEnd(animation: Animator) {
            Timber.d("Animation end")
            // Removed so each await reacts to only one end.
            animation.removeListener(this)

            // The caller may already have cancelled. Resuming a finished continuation would throw.
            if (continuation.isActive) {

                if (finishedNormally) continuation.resume(Unit) else continuation.cancel()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            Timber.d("Animation cancel")
            finishedNormally = false
        }

        override fun onAnimationRepeat(animation: Animator) {
            Timber.d("Animation repeat")
        }
    })
}

/**
 * NONE uses no locking, so this is for main-thread use only. requireView() throws if accessed
 * while there is no view.
 */
fun <T : View> Fragment.fragmentViewById(@IdRes id: Int): Lazy<T> = lazy(mode = LazyThreadSafetyMode.NONE) {
    requireView().findViewById<T>(id)!!
}

/**
 * The same look-up, for callers that pass the fragment as an argument.
 */
fun <T : View> fragmentViewById(@IdRes id: Int, fragment: Fragment): Lazy<T> = fragment.fragmentViewById(id)

/**
 * Holds null when the activity has no view with this id.
 */
fun <T : View> AppCompatActivity.activityViewById(@IdRes id: Int): Lazy<T?> = lazy(mode = LazyThreadSafetyMode.NONE) {
    findViewById<T>(id)
}

val Activity.inputMethodManager: InputMethodManager get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun Activity.hideKeyboard(view: View) {
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun FragmentActivity.showKeyboard(view: View?) {
    if (view == null) return
    val hasFocus = view.requestFocus()
    when {
        // Nothing is shown if focus could not be taken. Landscape uses SHOW_FORCED and other
        // orientations use SHOW_IMPLICIT.
        hasFocus && this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> inputMethodManager.run {
            toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
        hasFocus -> inputMethodManager.run {
            toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }
}

var View.visible
    get() = visibility == View.VISIBLE
    set(value) { visibility = if (value) View.VISIBLE else View.GONE }

// Trims the string, then strips any trailing whitespace left over.
fun String.trimEnd(): String {
    val trimmed = trim()
    var last = trimmed.length - 1
    // Example: "  ab " trims to "ab", then the loop stops at 'b' at index 1 and returns "ab". An
    // empty or all-whitespace string gives "".
    while (last >= 0) if (!trimmed[last].isWhitespace()) return trimmed.substring(0, last + 1)
    else last--
    return ""
}
