/*
 * Inverts each collected flag into the fragment's back state, so true disables back.
 */
package app.ui.navigation

class BackPressedButtonCollector(private val fragment: ProjectBoardBackCallback) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        fragment.setBackEnabled(!value)
    }
}
