package utils

/** The session store under the name the project screen injects. */
typealias SessionHolder = repository.SessionRepository
