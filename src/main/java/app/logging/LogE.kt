package app.logging

import android.util.Log

private const val TAG = "cylara"

/** Writes an error message to the system log under the app's tag. */
fun logE(message: String) {
    Log.e(TAG, message)
}
