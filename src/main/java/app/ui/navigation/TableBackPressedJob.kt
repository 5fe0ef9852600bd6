package app.ui.navigation

class TableBackPressedJob(private val callback: TableBackPressedCallback) {

	/**
	 * True disables the back callback and false enables it.
	 */
	suspend operator fun invoke(boolean: Boolean) {
		callback.isEnabled = !boolean
	}
}
