/*
 * Singleton Size that writes a single int 1 to a parcel. Its creator returns the same singleton
 * for any nonzero int and null for 0, so reading a parcel never builds another instance.
 */
package size

import android.os.Parcel
import android.os.Parcelable

object OriginalSize : Size() {
	@JvmField
	val CREATOR: Parcelable.Creator<OriginalSize> = OriginalSizeCreator()

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(1)
	}

	override fun toString() = "coil.size.OriginalSize"

	class OriginalSizeCreator : Parcelable.Creator<OriginalSize> {
		override fun createFromParcel(`in`: Parcel): OriginalSize? {
			return if (`in`.readInt() != 0) OriginalSize else null
		}

		override fun newArray(size: Int): Array<OriginalSize?> {
			return arrayOfNulls(size)
		}
	}
}
