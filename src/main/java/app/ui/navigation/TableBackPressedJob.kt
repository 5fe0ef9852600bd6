/*
 * Disables the back callback while the flag is true.
 */
package app.ui.navigation

class TableBackPressedJob(private val callback: TableBackPressedCallback) : suspend (Boolean) -> Unit {

	override suspend operator fun invoke(boolean: Boolean) {
		callback.isEnabled = !boolean
	}
}
