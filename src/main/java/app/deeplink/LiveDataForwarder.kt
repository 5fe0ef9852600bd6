/*
 * Function object that copies non-null values into a MutableLiveData, so a null leaves the last
 * value in place.
 */
package app.deeplink

import androidx.lifecycle.MutableLiveData

class LiveDataForwarder<T : Any>(
    private val target: MutableLiveData<T>
) : (T?) -> kotlin.Unit {
    override fun invoke(value: T?) {
        if (value != null) {
            target.value = value
        }
    }
}
