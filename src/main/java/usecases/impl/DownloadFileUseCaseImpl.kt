/*
 * Downloads a remote file on the IO dispatcher into a file under the given directory and returns
 * that file's URI, or Error. A second method checks whether such a file already exists. Both go
 * through fileInDirectory, which accepts only names that resolve strictly inside the directory.
 */
package usecases.impl

import android.content.Context
import api.Api
import app.deeplink.getFileUri
import app.files.DownloadResult
import app.files.FileExistsResult
import app.logging.logE
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecases.DownloadFileUseCase

internal class DownloadFileUseCaseImpl(
    private val context: Context,
    private val fileRepository: Api,
    private val directory: File,
) : DownloadFileUseCase {

    override suspend fun downloadFile(
        fileUrl: String,
        fileTitle: String,
    ): DownloadResult = withContext(Dispatchers.IO) {
        val downloadFileResponse = fileRepository.downloadFile(fileUrl)
        val downloadFileResponseBody = downloadFileResponse.body()
        // a() tells whether the response succeeded, b holds its body
        if (downloadFileResponse.isSuccessful && downloadFileResponseBody != null) {
            var inputStream: InputStream? = null
            try {
                // A name rejected by the directory check ends the download as Error before any
                // file is written.
                val file = fileInDirectory(fileTitle)
                    ?: return@withContext DownloadResult.Error
                inputStream = downloadFileResponseBody?.byteStream()
                if (inputStream != null) {
                    FileOutputStream(file).use { outputStream ->
                        val buffer = ByteArray(4096)
                        // Copies in 4096-byte chunks until read returns -1 at the end of the
                        // stream, writing only the bytes actually read each time.
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) break
                            outputStream.write(buffer, 0, read)
                        }
                        outputStream.flush()
                    }
                }
                DownloadResult.Success(context.getFileUri(file))
            } catch (e: Exception) {
                logE(e.toString())
                DownloadResult.Error
            } finally {
                inputStream?.close()
            }
        } else {
            DownloadResult.Error
        }
    }

    override suspend fun isFileExists(
        fileName: String
    ): FileExistsResult = withContext(Dispatchers.IO) {
        val file = fileInDirectory(fileName)
        if (file != null && file.exists()) {
            FileExistsResult.Exists(context.getFileUri(file))
        } else {
            FileExistsResult.NotExists
        }
    }

    /**
     * Canonical paths resolve '..' and symbolic links, so the name '../x' under /d becomes /x,
     * which is outside /d and gives null. An empty name or '.' resolves to the directory itself
     * and is rejected as well. Path.startsWith compares whole path components, so /d2 does not
     * count as inside /d.
     */
    private fun fileInDirectory(name: String): File? {
        val file = File(directory, name)
        val base = directory.canonicalFile.toPath()
        val target = file.canonicalFile.toPath()
        return if (target != base && target.startsWith(base)) file else null
    }

}
