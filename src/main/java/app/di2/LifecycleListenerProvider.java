/*
 * Builds an ApplicationLifecycleListener from eight injected providers. get() reads each provider
 * once, passes every value with its parameter name to bc.k_2.f, and then hands all eight to the
 * listener constructor in the same order they were read. No state is kept between calls beyond the
 * provider references, so each get() constructs a new listener.
 */
package app.di2;

import android.content.Context;

import domain.ProjectRepository;

import app.data.AppPrefs;

import prefs.AppPreferences;
import prefs.Preferences;

import data.fetch.DataFetcher;

import ru.cylara.utils.ApplicationLifecycleListener;

import app.repository.ProfileSource;

public final class LifecycleListenerProvider implements va.c_2 {
    
    public final nb.a_2<kc.e_2<Preferences>> syncStateChannelProvider;
    public final nb.a_2<kc.e_2<ob.j_2>> syncChannelProvider;
    public final nb.a_2<DataFetcher> sendPushSettingsProvider;
    public final nb.a_2<AppPrefs> pushTokenManagerProvider;
    public final nb.a_2<ProjectRepository> deleteOldFilesProvider;
    public final nb.a_2<ProfileSource> syncProfileProvider;
    public final nb.a_2<AppPreferences> appPrefsProvider;
    public final nb.a_2<Context> contextProvider;
    
    /**
     * The parameters are raw nb.a_2, so the compiler does not check that each one yields the type
     * its field declares. A mismatch shows up only as a ClassCastException in get(), and for the
     * two kc.e_2 channels only the outer type is cast there, so swapping p1 and p2 would not fail
     * at that point. p6 and p7 must be nb.a_2 subtypes to be assignable to their fields.
     */
    public LifecycleListenerProvider(nb.a_2 p1,
                                     nb.a_2 p2,
                                     nb.a_2 p3,
                                     nb.a_2 p4,
                                     nb.a_2 p5,
                                     AppComponent.SyncProfileUseCaseProvider p6,
                                     AppComponent.AppPrefsProvider p7,
                                     nb.a_2 p8) {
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
        kc.e_2<Preferences> syncStateChannel = syncStateChannelProvider.get();
        kc.e_2<ob.j_2> syncChannel = syncChannelProvider.get();
        DataFetcher sendPushSettingsUseCase = sendPushSettingsProvider.get();
        AppPrefs pushTokenManager = pushTokenManagerProvider.get();
        ProjectRepository deleteOldFilesUseCase = deleteOldFilesProvider.get();
        ProfileSource syncProfileUseCase = syncProfileProvider.get();
        AppPreferences appPrefs = appPrefsProvider.get();
        Context context = contextProvider.get();
        // These calls run only after all eight reads, so every provider is queried before the
        // first bc.k_2.f call.
        bc.k_2.f("syncStateChannel", syncStateChannel);
        bc.k_2.f("syncChannel", syncChannel);
        bc.k_2.f("sendPushSettingsUseCase", sendPushSettingsUseCase);
        bc.k_2.f("pushTokenManager", pushTokenManager);
        bc.k_2.f("deleteOldFilesUseCase", deleteOldFilesUseCase);
        bc.k_2.f("syncProfileUseCase", syncProfileUseCase);
        bc.k_2.f("appPrefs", appPrefs);
        bc.k_2.f("context", context);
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
