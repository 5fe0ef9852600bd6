package app.ui.navigation

import android.os.Bundle
import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment

class SortIndexResultListener(private val fragment: ProjectBoardAddColumnFragment) : (String, Bundle) -> Unit {

	/**
	 * Shows the sort index received as a fragment result.
	 *
	 * @param key The request key of the result.
	 * @param result The result bundle holding the sort index.
	 */
	override fun invoke(key: String, result: Bundle) {
		// A missing key reads as 0, which shows "0".
		val index = result.getInt("sort_index")
		val indexString = index.toString()
		fragment.binding.orderEditText.setText(indexString)
	}
}
