package listeners

/** Receives a yes/no state each time it changes (the soft keyboard shown or hidden, for one). */
fun interface BooleanListener {
    fun onValueChanged(value: Boolean)
}
