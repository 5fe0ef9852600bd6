/*
 * Holds certificate body fields as a data class that keeps its generated equals but has a hashCode
 * written by hand, folding each field in declaration order.
 */
package x509.cert

import java.math.BigInteger

data class TbsCertificate(
    val version: Long,

    val serialNumber: BigInteger,
    val signature: AlgorithmIdentifier,
    val issuer: List<List<AttributeTypeAndValue>>,
    val validity: Validity,
    val subject: List<List<AttributeTypeAndValue>>,
    val subjectPublicKeyInfo: SubjectPublicKeyInfo,

    val issuerUniqueID: UniqueId?,

    val subjectUniqueID: UniqueId?,

    val extensions: List<Extension>
) {
    // The version takes part in the hash truncated to an Int.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash: version 2 followed by a
        // serial number hashing to 5 gives 31 * 2 + 5 = 67.
        var result = version.toInt()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + issuer.hashCode()
        result = 31 * result + validity.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + subjectPublicKeyInfo.hashCode()
        // A missing unique id adds 0, so null and an id whose hash is 0 affect the result the same
        // way.
        result = 31 * result + (issuerUniqueID?.hashCode() ?: 0)
        result = 31 * result + (subjectUniqueID?.hashCode() ?: 0)
        result = 31 * result + extensions.hashCode()
        return result
    }
}
