package profile.viewmodels

import app.ui2.ScreenEffect

/**
 * A failed request: exceptionName is "ServerException" when the server answered with an error,
 * "NetworkException" when it could not be reached.
 */
class ErrorEffect(val exceptionName: String) : ScreenEffect
