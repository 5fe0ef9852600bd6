package app.db.flow

import app.database.StringListStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A Room observation (the DAO interfaces hand it back untyped, as Flow<*>) typed as its caller
 * reads it, with repeated equal results dropped.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<*>.distinctFlow(): Flow<T> = (this as Flow<T>).distinctUntilChanged()

/** Clears the stored local uri of the task file with this id (the task-file DAO's add). */
internal fun StringListStore.removeLocalUriForFile(fileId: String) = add(fileId)
