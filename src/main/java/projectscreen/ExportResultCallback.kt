package projectscreen

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import java.util.Locale
import ru.cylara.ui.fragments.ProjectFragment
import ui.viewmodels.ProjectViewModel

/** The file for the export was chosen: the project is exported. A cancelled choice does nothing. */
class ExportResultCallback(private val fragment: ProjectFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.viewModel.eventChannel.trySend(
                ProjectViewModel.ProjectEvent.ExportEvent(fragment.navArgs.projectId.uppercase(Locale.ROOT)),
            )
        }
    }
}
