/*
 * Fixes CrudRepository's element type to NotificationCommand and adds no members.
 */
package data.repository

import sync.commands.NotificationCommand

interface ProjectRepository : CrudRepository<NotificationCommand>
