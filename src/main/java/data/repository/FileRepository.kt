/*
 * Fixes CrudRepository's element type to ProjectColumnCommand and adds no members.
 */
package data.repository

import sync.commands.ProjectColumnCommand

interface FileRepository : CrudRepository<ProjectColumnCommand>
