package app.http

/** Retrofit's response under the name the auth flow pieces (app.auth.restore) import. */
typealias Response<T> = retrofit2.Response<T>
