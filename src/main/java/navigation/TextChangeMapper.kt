package navigation

/** A change of the project's name or description: the screen goes into edit mode. */
object TextChangeMapper : (CharSequence) -> Boolean {
    override fun invoke(text: CharSequence): Boolean = true
}
