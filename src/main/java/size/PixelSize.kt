/*
 * Size with strictly positive pixel width and height, written to a parcel as two ints in that
 * order.
 */
package size

import android.os.Parcel
import android.os.Parcelable

data class PixelSize(
    val width: Int,
    val height: Int
) : Size() {
    init {
        // A zero or negative value throws IllegalArgumentException, including values read back
        // from a parcel.
        require(width > 0 && height > 0) { "Width and height must be > 0." }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    class PixelSizeCreator : Parcelable.Creator<PixelSize> {
        override fun createFromParcel(`in`: Parcel): PixelSize {
            // Arguments evaluate left to right, so the first int read becomes width, matching
            // writeToParcel.
            return PixelSize(`in`.readInt(), `in`.readInt())
        }

        override fun newArray(size: Int): Array<PixelSize?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PixelSize> = PixelSizeCreator()
    }
}
