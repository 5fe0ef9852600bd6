package extensions

import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import app.deeplink.getConnectivityManager
import app.deeplink.hasActiveNetwork

/** The system connectivity service. */
fun Fragment.connectivityManager(): ConnectivityManager = getConnectivityManager()

/** Whether a network with internet capability is active now. */
fun Fragment.isNetworkAvailable(): Boolean = hasActiveNetwork()
