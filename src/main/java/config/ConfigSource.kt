package config

/**
 * The profile's sign-out step (the DI names it the profile interactor): load() ends the session on
 * this device.
 */
interface ConfigSource {
    suspend fun load()
}
