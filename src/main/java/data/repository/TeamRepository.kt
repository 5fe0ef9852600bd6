package data.repository

import sync.commands.TeamCommand

/**
 * A store for TeamCommand records through the shared CRUD contract.
 */
interface TeamRepository : CrudRepository<TeamCommand>
