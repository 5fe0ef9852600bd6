/*
 * Fixes CrudRepository's element type to ChecklistCommand and adds no members.
 */
package data.repository

import sync.commands.ChecklistCommand

interface ItemRepository : CrudRepository<ChecklistCommand>
