package app.listeners

/** Told when a field gains or loses the input focus. */
fun interface FocusChangeListener {
    fun onFocusChanged(hasFocus: Boolean)
}
