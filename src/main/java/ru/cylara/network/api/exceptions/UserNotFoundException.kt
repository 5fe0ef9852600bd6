/*
 * Singleton exception: every throw reuses one instance and stack trace.
 */
package ru.cylara.network.api.exceptions

object UserNotFoundException : Exception()
