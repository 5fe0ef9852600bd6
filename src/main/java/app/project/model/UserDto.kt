package app.project.model

/**
 * A project member or a user of the account: the same row as UserDTO, under the name most callers use.
 */
typealias UserDto = UserDTO
