package repository

/** The board repository under the package its screens import. */
typealias BoardRepository = usecases.BoardRepository
