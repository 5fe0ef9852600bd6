package app.livedata

/**
 * The activity that draws the status bar behind the screens.
 */
interface StatusBarHost {
    fun setStatusBarLight(isLight: Boolean)
}
