package flowbinding

import kotlinx.coroutines.flow.FlowCollector

// Emits the provider's current value first, if it has one.
suspend fun FlowCollector<Any?>.StartWithCurrentValueFlow(currentValueProvider: () -> Any?) {
    val value = currentValueProvider();
    // A null current value emits nothing, so collectors never receive null as the first item.
    if (value != null) {
        this.emit(value);
    }
}
