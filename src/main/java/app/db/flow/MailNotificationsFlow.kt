/*
 * Adapts a flow of milestone lists into a flow of mail notification lists. Collecting it collects
 * the upstream through a collector that converts each emitted list item by item and forwards it
 * downstream.
 */
package app.db.flow

import app.model.Milestone
import app.project.model.MailNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MailNotificationsFlow(private val upstream: Flow<List<Milestone>>): Flow<List<MailNotification>> {

    override suspend fun collect(collector: FlowCollector<List<MailNotification>>) {
        upstream.collect(NotificationsCollector(downstream = collector))
    }

    class NotificationsCollector(private val downstream: FlowCollector<List<MailNotification>>): FlowCollector<List<Milestone>> {

        override suspend fun emit(value: List<Milestone>) {
            // List order and size are kept; isSubscribed becomes active and the other fields copy
            // across by name.
            downstream.emit(value = value.map { MailNotification(id = it.id, name = it.name, description = it.description, period = it.period, active = it.isSubscribed, status = it.status) })
        }
    }
}
