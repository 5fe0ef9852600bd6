/*
 * Fixes CrudRepository's element type to TaskCommand and adds no members.
 */
package data.repository

import sync.commands.TaskCommand

interface ContactRepository : CrudRepository<TaskCommand>
