package app.util2

import app.auth.model.AuthResponse
import app.auth.restore.toAuthSession
import app.project.model.Unit2

/** The token pair of a successful auth reply (the name the auth flow collectors call). */
fun AuthResponse.toCoordinates(): Unit2 = toAuthSession()
