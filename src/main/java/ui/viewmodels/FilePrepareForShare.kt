/*
 * Looks up a file and sends ShowUri with its local URI, or sends Reset when that URI is null.
 */
package ui.viewmodels

suspend fun FileViewModel.prepareForShare(fileId: String) {
  val file = fileRepository.getFile(fileId)
  file.localUri?.let { effectChannel2.trySend(FileViewModel.Intent2.ShowUri(it)) }
    ?: effectChannel2.trySend(FileViewModel.Intent2.Reset)
}

suspend fun filePrepareForShare(viewModel: FileViewModel, fileId: String) = viewModel.prepareForShare(fileId)
