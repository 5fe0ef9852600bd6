package sync.usecase

import sync.response.SyncDBResponseBody

/**
 * Uploads the whole local database to the server in one `/api/mobile/sync` call.
 */
interface SyncDbUseCase {
    suspend operator fun invoke(): SyncDBResponseBody
}
