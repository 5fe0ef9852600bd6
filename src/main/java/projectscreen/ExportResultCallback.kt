package projectscreen

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import app.ui.navigation.ActionProjectFragmentToWebViewFragment
import java.util.Locale
import ru.cylara.ui.fragments.ProjectFragment

/**
 * The file for the Excel export was chosen: the web view fetches the project's workbook and writes
 * it there. A cancelled choice does nothing.
 */
class ExportResultCallback(private val fragment: ProjectFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            fragment.findNavController().navigate(
                ActionProjectFragmentToWebViewFragment(
                    uri,
                    fragment.navArgs.projectId.uppercase(Locale.ROOT),
                    fragment.viewModel.state.value.project?.name.orEmpty(),
                ),
            )
        }
    }
}
