package app.data

import data.fetch.DataFetcher
import oc.x_2
import p2.g_2
import app.http.a0_2

interface AppComponent {
    val apiDependencies: ApiDependencies
    val appPrefs: AppPrefs
    /**
     * The three stores share type a0_2, so swapping them still compiles.
     */
    val secureStore: a0_2
    val preferenceStore: a0_2
    val cachePreferences: a0_2
    val token: String
    val baseUrl: String
    val dataFetcher: DataFetcher
    val imageLoader: x_2
    val messagingClient: g_2?

    fun reset()
    fun start()
    fun stop()
    fun release()
}
