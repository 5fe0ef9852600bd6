/*
 * Sealed Parcelable base that PixelSize and OriginalSize extend.
 */
package size

import android.os.Parcelable

sealed class Size : Parcelable
