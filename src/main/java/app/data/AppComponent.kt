/*
 * Declares the app-wide dependencies and the reset, start, stop and release lifecycle calls: API
 * and preference objects, three Retrofit stores, token and base URL strings, a DataFetcher, an
 * OkHttpClient held as imageLoader, and a nullable ImageLoader held as messagingClient.
 */
package app.data

import data.fetch.DataFetcher
import okhttp3.OkHttpClient
import coil.ImageLoader
import retrofit2.Retrofit

interface AppComponent {
    val apiDependencies: ApiDependencies
    val appPrefs: AppPrefs
    /**
     * The three stores share type Retrofit, so swapping them still compiles.
     */
    val secureStore: Retrofit
    val preferenceStore: Retrofit
    val cachePreferences: Retrofit
    val token: String
    val baseUrl: String
    val dataFetcher: DataFetcher
    val imageLoader: OkHttpClient
    val messagingClient: ImageLoader?

    fun reset()
    fun start()
    fun stop()
    fun release()
}
