package data.model

/** The project views' task filter under the name the project screen's filter listener uses. */
typealias TaskFilter = TaskFilterDTO
