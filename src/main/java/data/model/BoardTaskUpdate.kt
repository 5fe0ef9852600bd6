package data.model

/** A board task's pending done/undone toggle, as the board screen names it. */
typealias BoardTaskUpdate = UpdateBoardTaskDTO
