/*
 * Passes only a password of six or more characters that equals its repeat, so "abcde" entered
 * twice fails.
 */
package app.screens

object PasswordMatchValidator : Function2<String, String, Boolean> {

    override fun invoke(pass: String, rePass: String): Boolean {
        return pass.length >= 6 && pass == rePass
    }
}
