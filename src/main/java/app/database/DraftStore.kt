package app.database

import app.model.SubscriptionPlan
import kotlinx.coroutines.flow.s0_2

interface DraftStore {
    fun saveDraft(subscription: SubscriptionPlan)
    fun observeDraft(): s0_2<*>
    /**
     * The return type is non-null, so callers get no null check here.
     */
    fun getDraft(): SubscriptionPlan
}
