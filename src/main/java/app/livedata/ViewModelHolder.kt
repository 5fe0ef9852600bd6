package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData of one-off events: each value set is handed to observers once, and not again to an
 * observer that subscribes later (after a rotation, for example).
 */
class ViewModelHolder<T> : MutableLiveData<T>() {
    @JvmField
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, SingleEventObserver(this, observer))
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun post(value: T) = postValue(value)
}
