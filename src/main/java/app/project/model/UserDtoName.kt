package app.project.model

/** The name most callers give UserDTO. */
typealias UserDto = UserDTO
