package app.di2

import android.content.Context
import api.DatasetApi
import api.MobileSaveApi
import app.auth.di.AuthComponent
import app.data.ApiDependencies
import app.di3.ProfileGraph
import app.di3.UiInjector
import app.sync.di.InitialSyncHandler
import app.files.GetUserInfoUseCaseImpl
import app.files.PremiumInfoUseCaseImpl
import app.files.UserRepositoryImpl
import config.LogoutUseCase
import push.token.adapter.SuspendingDelegate
import app.db.flow.FeatureRepositoryImpl
import app.db.flow.MailSettingsRepository
import app.db.flow.PremiumInfoRepository
import app.db.flow.NotificationsRepository
import app.db.flow.ProfileDatabaseImpl
import app.db.flow.ProjectsDatabaseImpl
import app.db.flow.TasksDatabaseImpl
import app.db.flow.UsersDatabaseImpl
import app.di4.AuthApiClientFactory
import app.di4.AuthenticatedHttpClientFactory
import app.di4.ClientBuilderFactory
import app.di4.DefaultHttpClientFactory
import app.di4.Invocation
import app.di4.UserApiClientFactory
import app.network2.AuthInterceptor
import app.network2.TokenAuthenticator
import app.push.settings.SendPushSettingsUseCaseImpl
import app.push.model.PushApi
import core.CoreComponent
import datasource.LinkRemoteSource
import datasource.MergeRemoteSource
import datasource.ProfileRemoteSource
import datasource.SessionRemoteSource
import datasource.ShareRemoteSource
import diffs.sync.ChecklistDiffsDatabaseImpl
import diffs.sync.FileDiffsDatabaseImpl
import diffs.sync.NotificationDiffsDatabaseImpl
import diffs.sync.ProjectDiffsDatabaseImpl
import diffs.sync.ProjectStatusDiffsDatabaseImpl
import diffs.sync.SyncOrdersDatabaseImpl
import diffs.sync.TaskDiffsRepository
import diffs.sync.UserDiffsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import network.Api
import push.token.PushTokenManagerImpl
import repository.AccountStoreImpl
import retrofit2.Retrofit
import ru.cylara.core.db.impl.DatabaseBuilders
import ru.cylara.core.db.impl.SauDatabaseBuilder
import sync.SyncProfileUseCaseImpl
import sync.SyncProjectsUseCaseImpl
import sync.SyncTasksUseCaseImpl
import sync.SyncUsersUseCaseImpl
import sync.diffs.ApplyChangesUseCase
import sync.diffs.DeleteChangesAdapter
import sync.diffs.LocalChangesAdapter
import sync.diffs.SyncChangesUseCaseImpl
import sync.diffs.SyncUseCaseAdapter
import sync.diffs.TaskChangesAdapter
import sync.diffs.TaskDiffUpdater

/**
 * The objects every component shares, each made once: the three databases with their facades,
 * the change-log facades, the HTTP clients and API interfaces, the push token manager and the
 * sync engine. Built from the core component on first use; the components (AppGraphInjector,
 * AuthGraph, SyncGraph, ProfileGraph) read from it.
 */
class AppGraph(val core: CoreComponent) {

    val context: Context get() = core.context
    val appPreferences get() = core.appPreferences
    val analytics get() = core.analytics
    val gson get() = core.gson

    // databases and their facades
    val database by lazy { SauDatabaseBuilder.sauDatabase(context) }
    val diffsDatabase by lazy { DatabaseBuilders.sauDiffsDatabase(context) }
    val featuresDatabase by lazy { DatabaseBuilders.appFeaturesDatabase(context) }
    val features by lazy { FeatureRepositoryImpl(featuresDatabase) }
    val profileDatabase by lazy { ProfileDatabaseImpl(database) }
    val projectsDatabase by lazy { ProjectsDatabaseImpl(database) }
    val tasksDatabase by lazy { TasksDatabaseImpl(database) }
    val usersDatabase by lazy { UsersDatabaseImpl(database) }
    val notificationsDatabase by lazy { NotificationsRepository(database) }
    val accountStore by lazy { AccountStoreImpl(database, diffsDatabase) }

    // the change log
    val projectDiffs by lazy { ProjectDiffsDatabaseImpl(diffsDatabase) }
    val checklistDiffs by lazy { ChecklistDiffsDatabaseImpl(diffsDatabase) }
    val fileDiffs by lazy { FileDiffsDatabaseImpl(diffsDatabase) }
    val notificationDiffs by lazy { NotificationDiffsDatabaseImpl(diffsDatabase) }
    val projectStatusDiffs by lazy { ProjectStatusDiffsDatabaseImpl(diffsDatabase) }
    val syncOrders by lazy { SyncOrdersDatabaseImpl(diffsDatabase) }
    val taskDiffs by lazy { TaskDiffsRepository(diffsDatabase) }
    val userDiffs by lazy { UserDiffsRepository(diffsDatabase) }

    // network: the base URL comes from the setting base_url (the settings store's, else the system
    // property that the start command and the tests set), else the app's own hosts (as ApiComponent.getApiUrl)
    val baseUrl: String
        get() = appPreferences.baseUrl ?: System.getProperty("base_url")
            ?: if (appPreferences.isUseDebugServer) "https://apitest.client.example" else "https://api.client.example"
    val authInterceptor by lazy { AuthInterceptor(appPreferences) }
    private val clientBuilder by lazy { ClientBuilderFactory() }
    private val invocation by lazy { Invocation({ baseUrl }, { gson }) }
    val userRetrofit: Retrofit by lazy { UserApiClientFactory(DefaultHttpClientFactory(clientBuilder), invocation).get() }
    val authRetrofit: Retrofit by lazy {
        AuthApiClientFactory(
            AuthenticatedHttpClientFactory(
                clientBuilder, { TokenAuthenticator(appPreferences, authInterceptor, baseUrl) }, { authInterceptor }
            ),
            invocation,
        ).get()
    }
    val api: Api by lazy { userRetrofit.create(Api::class.java) }
    val datasetApi: DatasetApi by lazy { authRetrofit.create(DatasetApi::class.java) }
    val mobileSaveApi: MobileSaveApi by lazy { authRetrofit.create(MobileSaveApi::class.java) }
    val apiDependencies by lazy { ApiDependencies(gson) }
    val pushSettings by lazy { SendPushSettingsUseCaseImpl(authRetrofit.create(PushApi::class.java), gson, appPreferences) }
    val pushTokenManager by lazy { PushTokenManagerImpl(appPreferences, core.coroutineScope, pushSettings, context) }

    // the profile's use cases
    val getUserInfoUseCase by lazy { GetUserInfoUseCaseImpl(profileDatabase) }
    val userRepository by lazy { UserRepositoryImpl(profileDatabase) }
    val premiumInfoUseCase by lazy {
        PremiumInfoUseCaseImpl(PremiumInfoRepository(database), notificationsDatabase)
    }
    // the user's properties sent to analytics after each sync run (StartSyncListener)
    val sendAnalytics by lazy {
        usecases.impl.SendAnalytics(context, analytics, premiumInfoUseCase, getUserInfoUseCase, main.projectsUseCase)
    }
    val logoutInteractor by lazy { SuspendingDelegate(LogoutUseCase(appPreferences, accountStore)) }

    // sync
    val profileSync by lazy {
        SyncProfileUseCaseImpl(
            datasetApi, profileDatabase, PremiumInfoRepository(database), MailSettingsRepository(database),
            notificationsDatabase, baseUrl,
        )
    }
    val usersSync by lazy { SyncUsersUseCaseImpl(datasetApi, usersDatabase, baseUrl) }
    val projectsSync by lazy { SyncProjectsUseCaseImpl(datasetApi, projectsDatabase) }
    val tasksSync by lazy { SyncTasksUseCaseImpl(datasetApi, tasksDatabase) }
    val applyChanges by lazy {
        ApplyChangesUseCase(profileDatabase, projectsDatabase, tasksDatabase, usersDatabase, notificationsDatabase, baseUrl)
    }
    val syncEngine by lazy {
        SyncChangesUseCaseImpl(
            core.syncStateChannel, appPreferences, projectsDatabase, tasksDatabase, checklistDiffs, fileDiffs,
            notificationDiffs, projectDiffs, projectStatusDiffs, syncOrders, taskDiffs, userDiffs, mobileSaveApi,
            applyChanges,
        )
    }
    val linkRemoteSource: LinkRemoteSource by lazy { TaskChangesAdapter(notificationDiffs) }
    val mergeRemoteSource: MergeRemoteSource by lazy { TaskDiffUpdater(userDiffs) }
    val profileRemoteSource: ProfileRemoteSource by lazy { LocalChangesAdapter(checklistDiffs) }
    val shareRemoteSource: ShareRemoteSource by lazy { DeleteChangesAdapter(fileDiffs) }
    val sessionRemoteSource: SessionRemoteSource by lazy { SyncUseCaseAdapter(syncOrders) }

    /** The server's last commands (full sync, upload of the whole database), shared by SauApp and MainActivity. */
    val fullSyncFlow: MutableStateFlow<Pair<Boolean, Boolean>> by lazy {
        @Suppress("UNCHECKED_CAST")
        FlowFactoryProvider.InstanceHolder.INSTANCE.get() as MutableStateFlow<Pair<Boolean, Boolean>>
    }

    /** The main app component's own objects. */
    val main by lazy { MainObjects(this) }

    companion object {
        private var current: AppGraph? = null

        /**
         * The graph of the core component that SauApp.onCreate set last, made on first read. A new
         * core component (a new application) gets a new graph, and the feature components cached
         * in their holders are dropped with the old one.
         */
        val instance: AppGraph
            @Synchronized get() {
                val core = app.tasks.ui.component
                current?.takeIf { it.core === core }?.let { return it }
                AuthComponent.instance = null
                InitialSyncHandler.Holder.instance = null
                return AppGraph(core).also {
                    current = it
                    // The profile screens read UiInjector.instance itself (no provider call makes
                    // it), so the new graph's profile component is made with it.
                    UiInjector.Holder.instance = ProfileGraph(it)
                }
            }
    }
}
