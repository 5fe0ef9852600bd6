/*
 * Holds the two optional arguments of the confirm-email screen and rebuilds them from a Bundle.
 * Both email and confirmGUID default to null, so fromBundle never throws for a missing or null
 * key.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavArgs

class ConfirmEmailFragmentArgs(
        val email: String? = null,
        val confirmGUID: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmEmailFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = ConfirmEmailFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                // An absent key and a key stored with a null value both end up as null here.
                __email = null
            }
            val __confirmGUID : String?
            if (bundle.containsKey("confirmGUID")) {
                __confirmGUID = bundle.getString("confirmGUID")
            } else {
                __confirmGUID = null
            }
            return ConfirmEmailFragmentArgs(__email, __confirmGUID)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmEmailFragmentArgs) return false

        if (this.email != other.email) return false
        if (this.confirmGUID != other.confirmGUID) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, so two all-null instances both hash to 0 and are equal.
        var result = this.email.hashCode()
        result = 31 * result + this.confirmGUID.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfirmEmailFragmentArgs(email=${this.email}, confirmGUID=${this.confirmGUID})"
    }
}
