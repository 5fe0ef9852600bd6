/*
 * Describes the action with id action_editTaskFragment_to_fileViewFragment as a NavDirections
 * value. Every read of arguments builds a new Bundle. It holds fileId, fileName and fileUrl as
 * strings, plus openingFileType stored by whichever Android serialization its class supports.
 */
package app.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cylara.R
import ru.cylara.core.domain.model.OpeningFileExtType

//возвращает класс описывающий переход из EditTaskFragment в FileViewFragment
data class ActionEditTaskFragmentToFileViewFragment(
    val fileId: String,
    val fileName: String,
    val fileUrl: String,
    val openingFileType: OpeningFileExtType
) : NavDirections {
    override val actionId: Int = R.id.action_editTaskFragment_to_fileViewFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("fileId", fileId)
            result.putString("fileName", fileName)
            result.putString("fileUrl", fileUrl)
            // The branch depends on the declared class OpeningFileExtType, not on the value.
            // Parcelable wins if it is implemented; otherwise Serializable is used, which any
            // Kotlin enum satisfies through java.lang.Enum. With neither, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(OpeningFileExtType::class.java)) {
                result.putParcelable("openingFileType", openingFileType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OpeningFileExtType::class.java)) {
                result.putSerializable("openingFileType", openingFileType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    OpeningFileExtType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
