/*
 * Holds the four navigation arguments for the file view screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and demands that it is present and not null. A missing key and
 * a null value throw different IllegalArgumentException messages. The result is only built once
 * all four values have passed their checks.
 */
package app.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cylara.core.domain.model.OpeningFileExtType

/**
 * All four properties are non-null, so an instance can only come from values that passed the
 * checks in fromBundle or from direct construction.
 */
data class FileViewFragmentArgs(
    val fileId: String,
    val fileName: String,
    val fileUrl: String,
    val openingFileType: OpeningFileExtType,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FileViewFragmentArgs {
            // The class loader is set before any read, so Parcelable or Serializable values in the
            // bundle are resolved with the app's classes.
            bundle.classLoader = FileViewFragmentArgs::class.java.classLoader
            // Each string argument follows the same rule. For example, a bundle with no "fileId"
            // key throws the "missing" message, while "fileId" mapped to null throws the
            // "non-null" message.
            val __fileId : String?
            if (bundle.containsKey("fileId")) {
                __fileId = bundle.getString("fileId")
                if (__fileId == null) throw IllegalArgumentException("Argument \"fileId\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"fileId\" is missing and does not have an android:defaultValue")
            val __fileName : String?
            if (bundle.containsKey("fileName")) {
                __fileName = bundle.getString("fileName")
                if (__fileName == null) throw IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue")
            val __fileUrl : String?
            if (bundle.containsKey("fileUrl")) {
                __fileUrl = bundle.getString("fileUrl")
                if (__fileUrl == null) throw IllegalArgumentException("Argument \"fileUrl\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"fileUrl\" is missing and does not have an android:defaultValue")
            val __openingFileType : OpeningFileExtType?
            if (bundle.containsKey("openingFileType")) {
                // The check tests the class, not the stored value. An enum passes because Java
                // enums implement Serializable, while any other type fails for every bundle that
                // has the key.
                if (Parcelable::class.java.isAssignableFrom(OpeningFileExtType::class.java) || Serializable::class.java.isAssignableFrom(OpeningFileExtType::class.java)) {
                    // If the stored value has another type, this cast throws ClassCastException
                    // instead of IllegalArgumentException.
                    __openingFileType = bundle.get("openingFileType") as OpeningFileExtType?
                } else {
                    throw UnsupportedOperationException(OpeningFileExtType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openingFileType == null) throw IllegalArgumentException("Argument \"openingFileType\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"openingFileType\" is missing and does not have an android:defaultValue")
            // Keys are checked in the order fileId, fileName, fileUrl, openingFileType, so when
            // several are wrong the first failing one decides the exception.
            return FileViewFragmentArgs(fileId = __fileId, fileName = __fileName, fileUrl = __fileUrl, openingFileType = __openingFileType)
        }
    }
}
