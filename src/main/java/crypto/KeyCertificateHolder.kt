/*
 * Pairs a key pair with its X.509 certificate and holds a PEM block pattern and a builder of
 * certificate settings.
 */
package crypto

import java.security.KeyPair
import java.security.cert.X509Certificate
import java.util.regex.Pattern

class KeyCertificateHolder(
    val keyPair: KeyPair,
    val certificate: X509Certificate
) {
    companion object {
        /**
         * Matches BEGIN with a label, a body with no hyphens, then END with the same label through
         * backreference \1.
         */
        private val PEM_OBJECT_PATTERN = Pattern.compile("-----BEGIN ([!-,.-~ ]*)-----([^-]*)-----END \\1-----")
    }

    class KeyCertificateBuilder {
        var commonName: String? = null
        val notBefore: Long = -1L
        val notAfter: Long = -1L
        val subjectAltNames = arrayListOf<String>()
        val pathLength: Int = -1
        var keyAlgorithm = "EC"
        var keySize = 256
    }
}
