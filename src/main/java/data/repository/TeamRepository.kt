/*
 * Fixes CrudRepository's element type to TaskFullCommand and adds no members.
 */
package data.repository

import sync.commands.TaskFullCommand

interface TeamRepository : CrudRepository<TaskFullCommand>
