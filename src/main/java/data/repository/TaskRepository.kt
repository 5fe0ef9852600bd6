/*
 * Fixes CrudRepository's element type to FileCommand and adds no members.
 */
package data.repository

import sync.commands.FileCommand

interface TaskRepository : CrudRepository<FileCommand>
