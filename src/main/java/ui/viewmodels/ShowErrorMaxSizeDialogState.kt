/*
 * Requests the file-too-large effect by calling emitFileTooLarge with 0.
 */
package ui.viewmodels

suspend fun EditTaskViewModel.showErrorMaxSizeDialog() {
    emitFileTooLarge(0)
}
