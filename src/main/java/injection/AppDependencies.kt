package injection

import android.content.Context
import repository.SettingsRepository
import retrofit2.Retrofit

/**
 * What the premium component takes from the others (implemented by AppDependenciesImpl).
 */
interface AppDependencies {
    fun getRetrofit(): Retrofit
    fun getContext(): Context
    fun getDatabase(): SettingsRepository
}
