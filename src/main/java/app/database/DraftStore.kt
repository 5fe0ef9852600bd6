/*
 * Saves a single SubscriptionPlan draft and reads it back directly or as a Flow.
 */
package app.database

import app.model.SubscriptionPlan
import kotlinx.coroutines.flow.Flow

interface DraftStore {
    fun saveDraft(subscription: SubscriptionPlan)
    fun observeDraft(): Flow<*>
    fun getDraft(): SubscriptionPlan
}
