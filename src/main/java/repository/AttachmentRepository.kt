/*
 * Makes usecases.DateRepository importable here under the name AttachmentRepository.
 */
package repository

typealias AttachmentRepository = usecases.DateRepository
