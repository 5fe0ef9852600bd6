/*
 * Reads the item type and id from the chooser result and dispatches on the type. Owner, project,
 * status and assignee picks each convert the current task to a DTO and launch a matching change
 * coroutine in the view model scope. A repeat pick writes the DTO through the task database and
 * refreshes its label. An attachment pick starts sync, then either launches a capture or picker
 * activity or waits for navigation to open the link dialog. Types that match no branch do nothing.
 */
package app.ui.navigation

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import ru.cylara.core.ui.model.RepeatType
import ru.cylara.ui.fragments.EditTaskFragment
import ui.viewmodels.EditTaskViewModel

/**
 * Applies the item picked in a chooser dialog of [EditTaskFragment], according to the
 * returned item type.
 */
class EditTaskPickerResultListener(
    private val fragment: EditTaskFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, `obj`: Bundle) {
        val component1 = `obj`.getString("key_type")
        val component2 = `obj`.getString("key_id")

        // Both keys are required; a result missing either returns before any analytics or view
        // model work.
        if (component2 == null || component1 == null) return
        val viewModel: EditTaskViewModel = fragment.viewModel
        when (component1) {
            "OWNER" -> {
                fragment.analytics.logEvent("Owner Change", null)
                // Integer.parseInt throws NumberFormatException on a non-numeric id, unlike the
                // toIntOrNull used for repeat types.
                val id = Integer.parseInt(component2)
                // This task-changing branch, like the others, does nothing past the analytics log
                // while the view model holds no task.
                viewModel.task.value?.let { task ->
                    val dto = task.toDto()
                    viewModel.viewModelScope.launch {
                        editTaskChangeOwnerCoroutine(
                            taskDto = dto,
                            newOwnerId = id,
                            viewModel = viewModel,
                        )
                    }
                }
            }

            "PROJECT" -> {
                fragment.analytics.logEvent("Project Change", null)
                viewModel.task.value?.let { task ->
                    val dto = task.toDto()
                    viewModel.viewModelScope.launch {
                        // The project id is passed as the raw string with a null name. The status
                        // branch below follows the same pattern.
                        editTaskChangeProjectCoroutine(
                            projectIdStr = component2,
                            projectName = null,
                            taskDto = dto,
                            viewModel = viewModel
                        )
                    }
                }
            }

            "PROJECT_STATUS" -> {
                fragment.analytics.logEvent("State Change", null)
                viewModel.task.value?.let { task ->
                    val dto = task.toDto()
                    viewModel.viewModelScope.launch {
                        EditTaskChangeProjectStatusCoroutine(
                            projectStatusId = component2,
                            projectStatusText = null,
                            taskDto = dto,
                            viewModel = viewModel
                        )
                    }
                }
            }

            "ASSIGNEE" -> {
                fragment.analytics.logEvent("Responsible Change", mapOf("From" to "Task screen"))
                val id = Integer.parseInt(component2)
                viewModel.task.value?.let { task ->
                    val dto = task.toDto()
                    // The value -1 means no assignee and becomes null; for example "12" gives 12
                    // and "-1" gives null.
                    val assigneeIdNullable = if (id == -1) null else id
                    viewModel.viewModelScope.launch {
                        changeAssigneeCoroutine(
                            task = dto,
                            assigneeIdNullable = assigneeIdNullable,
                            viewModel = viewModel
                        )
                    }
                }
            }

            "REPEAT_TYPE" -> {
                fragment.suppressNextUpdate = true
                val repeatId = component2.toIntOrNull()
                // Ids other than 1 or 2, including a non-numeric id that toIntOrNull turns into
                // null, map to NEVER. For example "2" gives WEEKLY and "abc" gives NEVER.
                val repeatType = when (repeatId) {
                    1 -> RepeatType.DAILY
                    2 -> RepeatType.WEEKLY
                    else -> RepeatType.NEVER
                }
                val repeatIdLiteral = repeatType.typeId
                viewModel.task.value?.let { task ->
                    val dto = task.toDto()
                    // The existing repeat rule is kept only when the new type is WEEKLY; DAILY and
                    // NEVER clear it.
                    val updatedDto = dto.copy(
                        repeatTypeId = repeatIdLiteral,
                        repeatRule = if (repeatIdLiteral == RepeatType.WEEKLY.typeId) dto.repeatRule else null
                    )
                    // Unlike the other branches, this launches no coroutine here and passes both
                    // the updated DTO and the previous one to the database helper.
                    viewModel.tasksDatabase.updateTaskDbAndVm(updatedDto, dto)
                }
                // The label is set from the resolved type, so it changes even when no task is
                // loaded.
                fragment.binding.repeatTypeText.setText(fragment.getString(repeatType.titleResId))
            }

            "ATTACHMENT" -> {
                // valueOf throws IllegalArgumentException unless the id is exactly the name of an
                // AttachmentType constant.
                when (AttachmentType.valueOf(component2)) {
                    // Each activity branch uses its own request code (2001 to 2004), so the
                    // fragment's activity result can tell photo, video, gallery and any-file
                    // results apart.
                    AttachmentType.PHOTO -> {
                        viewModel.startSync()
                        // Create an Intent to capture an image
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // With EXTRA_OUTPUT set, the camera writes the full image to the
                        // fragment's cameraImageUri instead of returning it in the result data.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.cameraImageUri)

                        // Start the camera intent with requestCode 2001
                        fragment.startActivityForResult(intent, 2001)
                    }

                    AttachmentType.VIDEO -> {
                        viewModel.startSync()
                        // Create an Intent to record a video
                        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.videoUri)
                        // A video quality value of 0 asks the recorder for low quality.
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)

                        // Start the video capture intent with requestCode 2002
                        fragment.startActivityForResult(intent, 2002)
                    }

                    AttachmentType.GALLERY_FILE -> {
                        viewModel.startSync()
                        // Create an Intent to pick photos and videos from the gallery
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.type = "image/* video/*"
                        // Start the gallery intent with requestCode 2003
                        fragment.startActivityForResult(intent, 2003)
                    }

                    AttachmentType.OTHER_FILE -> {
                        viewModel.startSync()
                        // Create an Intent to pick any file from the device
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "*/*" // Set the MIME type to allow any type of file
                        val chooser = Intent.createChooser(intent, "Choose a file")
                        // Start the file picker intent with requestCode 2004
                        fragment.startActivityForResult(chooser, 2004)
                    }

                    AttachmentType.LINK -> {
                        viewModel.startSync()
                        // NavController calls a newly added listener at once with the current
                        // destination. If that is already the edit-task screen, the link dialog
                        // opens right away; otherwise the listener waits until navigation returns
                        // there, then removes itself.
                        val listener = app.ui.navigation.EditTaskDestinationListener(fragment)
                        fragment.findNavController().addOnDestinationChangedListener(listener)
                    }
                }
            }
        }
    }
}
