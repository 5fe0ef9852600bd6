package app.deeplink

import androidx.lifecycle.n0_2

class LiveDataForwarder<T : Any>(
    private val target: n0_2<T>
) : (T?) -> kotlin.Unit {
    override fun invoke(value: T?) {
        // Null values are dropped and never reach target.
        if (value != null) {
            target.i(value)
        }
    }
}
