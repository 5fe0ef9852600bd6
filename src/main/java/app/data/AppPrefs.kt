package app.data

interface AppPrefs {
    var title: String

    /**
     * title is non-null, so implementations must still return a String after clear().
     */
    fun clear()
}
