/*
 * Wraps a LiveDataForwarder as a LiveData Observer; equality and hashing delegate to the
 * forwarder, so adapters around one forwarder match in removeObserver.
 */
package app.deeplink

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T : Any>(
    private val function: LiveDataForwarder<T>
) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
