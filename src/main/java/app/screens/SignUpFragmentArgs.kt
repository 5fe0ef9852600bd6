/*
 * Holds the sign-up screen's arguments: a required email and an optional inviteGUID that defaults
 * to null. fromBundle throws IllegalArgumentException if email is missing or null, while a missing
 * inviteGUID simply becomes null.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavArgs

class SignUpFragmentArgs(
        val email: String,
        val inviteGUID: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                // containsKey is true for a key stored with null, so this second check is what
                // rejects an explicit null email.
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but " +
                            "was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __inviteGUID : String?
            if (bundle.containsKey("inviteGUID")) {
                __inviteGUID = bundle.getString("inviteGUID")
            } else {
                // A missing inviteGUID is allowed, and a present key holding null also yields
                // null.
                __inviteGUID = null
            }
            return SignUpFragmentArgs(__email, __inviteGUID)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpFragmentArgs) return false

        if (this.email != other.email) return false
        if (this.inviteGUID != other.inviteGUID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.email.hashCode()
        // inviteGUID may be null and then contributes 0, giving a hash of 31 * email.hashCode().
        result = 31 * result + this.inviteGUID.hashCode()
        return result
    }

    override fun toString(): String {
        return "SignUpFragmentArgs(email=${this.email}, inviteGUID=${this.inviteGUID})"
    }
}
