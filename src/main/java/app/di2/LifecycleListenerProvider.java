package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.Channel;

import android.content.Context;

import domain.ProjectRepository;

import app.data.AppPrefs;

import app.preferences.AppPreferences;
import app.preferences.Preferences;

import data.fetch.DataFetcher;

import ru.cylara.utils.ApplicationLifecycleListener;

import app.repository.ProfileSource;

/**
 * Builds a new ApplicationLifecycleListener on every get(), passing the eight resolved values in
 * field order.
 */
public final class LifecycleListenerProvider implements Factory {
    
    public final Provider<Channel<Preferences>> syncStateChannelProvider;
    public final Provider<Channel<Unit>> syncChannelProvider;
    public final Provider<DataFetcher> sendPushSettingsProvider;
    public final Provider<AppPrefs> pushTokenManagerProvider;
    public final Provider<ProjectRepository> deleteOldFilesProvider;
    public final Provider<ProfileSource> syncProfileProvider;
    public final Provider<AppPreferences> appPrefsProvider;
    public final Provider<Context> contextProvider;
    
    /**
     * Only p6 and p7 are typed. The raw providers are assigned to typed fields unchecked, so a
     * wrong type shows as ClassCastException when get() stores its result.
     */
    public LifecycleListenerProvider(Provider p1,
                                     Provider p2,
                                     Provider p3,
                                     Provider p4,
                                     Provider p5,
                                     AppComponent.SyncProfileUseCaseProvider p6,
                                     AppComponent.AppPrefsProvider p7,
                                     Provider p8) {
        syncStateChannelProvider = p1;
        syncChannelProvider = p2;
        sendPushSettingsProvider = p3;
        pushTokenManagerProvider = p4;
        deleteOldFilesProvider = p5;
        syncProfileProvider = p6;
        appPrefsProvider = p7;
        contextProvider = p8;
    }
    
    @Override
    public Object get() {
        // All eight providers are resolved before any value is passed to bc.k_2.f.
        Channel<Preferences> syncStateChannel = syncStateChannelProvider.get();
        Channel<Unit> syncChannel = syncChannelProvider.get();
        DataFetcher sendPushSettingsUseCase = sendPushSettingsProvider.get();
        AppPrefs pushTokenManager = pushTokenManagerProvider.get();
        ProjectRepository deleteOldFilesUseCase = deleteOldFilesProvider.get();
        ProfileSource syncProfileUseCase = syncProfileProvider.get();
        AppPreferences appPrefs = appPrefsProvider.get();
        Context context = contextProvider.get();
        // Labels match the ApplicationLifecycleListener parameter names.
        Intrinsics.checkNotNullParameter(syncStateChannel, "syncStateChannel");
        Intrinsics.checkNotNullParameter(syncChannel, "syncChannel");
        Intrinsics.checkNotNullParameter(sendPushSettingsUseCase, "sendPushSettingsUseCase");
        Intrinsics.checkNotNullParameter(pushTokenManager, "pushTokenManager");
        Intrinsics.checkNotNullParameter(deleteOldFilesUseCase, "deleteOldFilesUseCase");
        Intrinsics.checkNotNullParameter(syncProfileUseCase, "syncProfileUseCase");
        Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
        Intrinsics.checkNotNullParameter(context, "context");
        return new ApplicationLifecycleListener(syncStateChannel,
                                                syncChannel,
                                                sendPushSettingsUseCase,
                                                pushTokenManager,
                                                deleteOldFilesUseCase,
                                                syncProfileUseCase,
                                                appPrefs,
                                                context);
    }
    
}
