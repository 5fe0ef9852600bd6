package ru.cylara.ui.fragments

import android.net.Uri
import java.io.InputStream
import ui.viewmodels.EditTaskViewModel

// The task editor's screen calls the uploads and reads the events by these names.

fun EditTaskViewModel.tryToUploadImage(bytes: InputStream, uri: Uri, isTakePhoto: Boolean) =
    addImage(bytes, uri, isTakePhoto)

fun EditTaskViewModel.tryToUploadVideo(bytes: InputStream, uri: Uri, filename: String, mimeType: String, isTakeVideo: Boolean) =
    addVideo(bytes, uri, filename, mimeType, isTakeVideo)

fun EditTaskViewModel.tryToUploadFile(bytes: InputStream, uri: Uri, filename: String, mimeType: String, size: Long) =
    addFile(bytes, uri, filename, mimeType, size)

val EditTaskViewModel.UiEvent.ErrorEvent.e: Throwable
    get() = throwable

val EditTaskViewModel.UiEvent.BlackListEvent.s: String
    get() = type

/** Asks to confirm an action on [name]: [description] is formatted with it. */
fun androidx.fragment.app.Fragment.showConfirmation(
    title: Int,
    description: Int,
    negativeButton: Int,
    name: String,
    positiveAction: () -> Unit,
) {
    app.ui2.ConfirmationDialog(
        title = getString(title),
        description = getString(description, name),
        confirmText = getString(negativeButton),
        context = requireContext(),
        onSuccess = positiveAction,
    ).show()
}
