/*
 * Supplies the profile pages through UiInjector: each inject method writes a view model factory,
 * analytics and page-specific objects into its fragment. Five repositories are drawn from
 * AppGraph, four of them read afresh on every access, and they feed the view models made by one
 * shared factory. The factory, the photo uploader and the mail settings store are lazy, so each is
 * created on first use and then reused for the life of this ProfileGraph.
 */
package app.di3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.FileService
import api.service.MailSubscriptionService
import api.service.UserService
import app.db.flow.MailSettingsRepository
import app.di2.AppGraph
import app.files.ActionRepositoryImpl
import app.notifications.ProfileSourceImpl
import app.notifications.PushSettingsSourceImpl
import profile.viewmodels.ChangePasswordViewModel
import profile.viewmodels.FirstWeekDayViewModel
import profile.viewmodels.ProfileViewModel
import profile.viewmodels.SettingsViewModel
import ru.cylara.profile.impl.ui.dialogs.FirstWeekDayBottomDialog
import ru.cylara.profile.impl.ui.fragments.AboutAppFragment
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment
import ru.cylara.profile.impl.ui.fragments.EditProfileFragment
import ru.cylara.profile.impl.ui.fragments.ProfileFragment
import ru.cylara.profile.impl.ui.fragments.SettingsFragment
import ru.cylara.profile.impl.ui.viewmodels.EditProfileViewModel
import viewmodel.ViewModelFactoryImpl
import javax.inject.Provider

/**
 * The profile component: the profile's use cases and the screens of the profile, settings, about
 * and password pages.
 */
class ProfileGraph(private val graph: AppGraph) : UiInjector {

    /**
     * These four are getters over graph, so each read returns what graph holds then and nothing is
     * cached in ProfileGraph.
     */
    override val configRepository get() = graph.logoutInteractor
    override val statusRepository get() = graph.getUserInfoUseCase
    /**
     * Because this is lazy, the FileService is created from authRetrofit once per ProfileGraph,
     * and every EditProfileViewModel shares this uploader.
     */
    override val actionRepository by lazy { ActionRepositoryImpl(graph.authRetrofit.create(FileService::class.java)) }
    override val updatesRepository get() = graph.premiumInfoUseCase
    override val taskRepository get() = graph.userRepository

    /**
     * One store serves each ProfileGraph. Every SettingsViewModel wraps it in two new sources, and
     * one of them also gets a mail subscription service.
     */
    private val mailSettings by lazy { MailSettingsRepository(graph.database) }

    /**
     * The factory is built on the first inject call that needs it and is then handed to every
     * fragment below except the about page. Each Provider in it makes a new view model on every
     * request.
     */
    private val viewModelFactory: ViewModelProvider.Factory by lazy {
        ViewModelFactoryImpl(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                ProfileViewModel::class.java to Provider { ProfileViewModel(statusRepository, updatesRepository, configRepository) },
                FirstWeekDayViewModel::class.java to Provider {
                    FirstWeekDayViewModel(taskRepository, statusRepository, graph.mergeRemoteSource)
                },
                ChangePasswordViewModel::class.java to Provider {
                    // A new UserService is created from authRetrofit each time a
                    // ChangePasswordViewModel is made.
                    ChangePasswordViewModel(graph.authRetrofit.create(UserService::class.java))
                },
                EditProfileViewModel::class.java to Provider {
                    EditProfileViewModel(graph.baseUrl, statusRepository, taskRepository, actionRepository, graph.mergeRemoteSource)
                },
                SettingsViewModel::class.java to Provider {
                    SettingsViewModel(
                        statusRepository, graph.appPreferences, ProfileSourceImpl(mailSettings),
                        PushSettingsSourceImpl(mailSettings, graph.authRetrofit.create(MailSubscriptionService::class.java)),
                        graph.pushSettings, graph.pushTokenManager, graph.context,
                    )
                },
            )
        )
    }

    /**
     * The fragment reads these fields, so this has to run before it uses them. Only this page also
     * gets the sync channel.
     */
    override fun injectEditProfile(fragment: EditProfileFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.analytics = graph.analytics
        fragment.syncChannel = graph.core.syncChannel
    }

    override fun injectChangePassword(fragment: ChangePasswordFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.analytics = graph.analytics
    }

    override fun injectFirstWeekDay(fragment: FirstWeekDayBottomDialog) {
        fragment.viewModelFactory = viewModelFactory
        fragment.analytics = graph.analytics
    }

    override fun injectProfile(fragment: ProfileFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.analytics = graph.analytics
    }

    /** The links are the placeholders the profile component gives; the store link opens the app's page. */
    override fun injectAboutApp(fragment: AboutAppFragment) {
        // The about page gets no view model factory, only the app version, fixed link strings and
        // analytics. The site and logo fields receive the same value.
        fragment.appVersion = graph.core.appVersion
        fragment.twitterUrl = "https://twitter.com/example_app"
        fragment.instagramUrl = "https://www.instagram.com/example_app"
        fragment.policyUrl = "https://app.example/about/privacy"
        fragment.termsUrl = "https://app.example/about/terms"
        fragment.siteUrl = "https://developer.example/?ref=app-android"
        fragment.logoUrl = "https://developer.example/?ref=app-android"
        fragment.supportUrl = "https://app.example/support"
        fragment.rateUrl = "https://play.google.com/store/apps/details?id=com.example.app"
        fragment.analytics = graph.analytics
    }

    override fun injectSettings(fragment: SettingsFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.analytics = graph.analytics
    }
}
