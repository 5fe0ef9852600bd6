/*
 * Gives fragments the connectivity helpers under the names the screens call, each forwarding to an
 * extension imported under another name, and lets a flow be collected only while its owner is
 * started.
 */
package utils

import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.deeplink.collectWhenStarted
import extensions.connectivityManager as systemConnectivityManager
import extensions.isNetworkAvailable as hasNetwork
import kotlinx.coroutines.flow.Flow

fun Fragment.connectivityManager(): ConnectivityManager = systemConnectivityManager()

fun Fragment.isNetworkAvailable(): Boolean = hasNetwork()

/** Collects while the owner is at least STARTED. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit) =
    collectWhenStarted(owner, action)
