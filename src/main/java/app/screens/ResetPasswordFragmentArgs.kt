/*
 * Carries the two required arguments of the reset-password screen, resetGUID and email, and
 * rebuilds them from a Bundle. fromBundle reads resetGUID first and then email. It throws
 * IllegalArgumentException as soon as either key is absent or holds null, so an instance always
 * has both values non-null.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavArgs

class ResetPasswordFragmentArgs (
        val resetGUID: String,
        val email: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
            val __resetGUID : String?
            if (bundle.containsKey("resetGUID")) {
                __resetGUID = bundle.getString("resetGUID")
                // A key put with a null value passes containsKey but yields null here, and it is
                // rejected just like a missing key.
                if (__resetGUID == null) {
                    throw IllegalArgumentException("Argument \"resetGUID\" is marked as non-null but " +
                            "was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resetGUID\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but " +
                            "was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // Reached only when both strings were found and are non-null.
            return ResetPasswordFragmentArgs(__resetGUID, __email)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetPasswordFragmentArgs) return false

        if (this.resetGUID != other.resetGUID) return false
        if (this.email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields are non-null, so the hash is 31 * resetGUID.hashCode() + email.hashCode().
        var result = this.resetGUID.hashCode()
        result = 31 * result + this.email.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResetPasswordFragmentArgs(resetGUID=${this.resetGUID}, email=${this.email})"
    }
}
