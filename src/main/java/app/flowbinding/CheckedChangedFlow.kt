package app.flowbinding

import android.widget.CompoundButton
import flowutils.safeOffer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import threads.checkMainThread

/**
 * Create a Flow in regards to a compoundButton checked changes (Boolean type events)
 */
fun CompoundButton.checkedChanges(): Flow<Boolean> = callbackFlow {
    // Must be collected on the main thread, because the listener is attached to the view here.
    checkMainThread()
    // Check if any updates are received and update the Flow
    val listener = CheckedChangeListener(this)
    // Replaces any checked-change listener already on the button, since only one can be set.
    this@checkedChanges.setOnCheckedChangeListener(listener)
    awaitClose { this@checkedChanges.setOnCheckedChangeListener(null) }
}

/**
 * Callback object to send data about the Checkable views IsChecked state
 */
class CheckedChangeListener(
    private val producerScope: ProducerScope<Boolean>
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Fires for both user taps and programmatic setChecked calls. The sender is ignored.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        producerScope.safeOffer(isChecked)
    }
}
