/*
 * Exception holding a status code; localizedMessage returns localizedText, not message.
 */
package ru.cylara.network.api.exceptions

open class ApiResponseException(
    val statusCode: Int,
    final override val message: String?,
    val localizedText: String?
) : Exception() {

    final override fun getLocalizedMessage() = localizedText
}
