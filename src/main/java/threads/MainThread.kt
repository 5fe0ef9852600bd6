package threads

/** Throws IllegalStateException unless called on the main thread. */
fun checkMainThread() = app.ui.navigation.checkMainThread()
