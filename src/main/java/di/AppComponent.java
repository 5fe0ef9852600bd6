/*
 * Builds the provider graph for app repositories from a single ContextModule and exposes each one
 * through a ComponentHolder getter. The constructor runs initialize once. It wraps the module in
 * ContextModuleProvider, derives the SauDatabase, SauDiffsDatabase and AppFeaturesDatabase
 * providers from it, and then builds every repository provider on top of one of those three. Each
 * factory is passed through va.b_2.a and stored in a field, and each getter only calls get() on
 * its field, so those factories and wrappers decide when an object is made.
 */
package di;

import android.content.Context;

import appmodule.ContextModule;

import diffs.Callback;
import data.repository.ContactRepository;
import data.repository.FileRepository;
import data.repository.SettingsStore;
import data.repository.SyncRepository;
import diffs.TaskFileRepository;
import data.repository.TaskRepository;
import data.repository.TeamRepository;

import app.auth.di.DatabaseProvider;
import app.auth.di.ProviderFactory;
import app.auth.di.ServiceProvider;

import repository.AccountRepository;
import repository.AccountStore;
import repository.EntryDao;
import repository.FolderItemRepository;
import repository.FolderRepository;
import repository.ItemRepository;
import repository.ItemSource;
import repository.NoteRepository;
import repository.PreferenceRepository;
import repository.ProfileRepository;
import repository.SearchSource;
import repository.SessionRepository;
import repository.SettingsRepository;

import ru.cylara.core.db.impl.AppFeaturesDatabase;
import ru.cylara.core.db.impl.SauDatabase;
import ru.cylara.core.db.impl.SauDiffsDatabase;

public final class AppComponent implements ComponentHolder {
  /**
   * Provider fields are public and non-final and are assigned only in initialize. Replacing one
   * afterwards does not rewire the factories that already received the old reference.
   */
  public nb.a_2<SauDatabase> databaseProvider;

  public nb.a_2<ItemSource> configProvider;

  public nb.a_2<AppFeaturesDatabase> contextProvider;

  public nb.a_2<ItemRepository> usersDatabaseProvider;

  public nb.a_2<EntryDao> tasksDatabaseProvider;

  public nb.a_2<FolderItemRepository> recordsDatabaseProvider;

  public nb.a_2<SessionRepository> profileDatabaseProvider;

  public nb.a_2<SettingsRepository> appDbProvider;

  public nb.a_2<SauDiffsDatabase> diffsDatabaseProvider;

  public nb.a_2<SyncRepository> syncProvider;

  public nb.a_2<ContactRepository> reportProvider;

  public nb.a_2<TeamRepository> diffRepositoryProvider;

  public nb.a_2<FileRepository> fileRepositoryProvider;

  public nb.a_2<Callback> sessionProvider;

  public nb.a_2<TaskRepository> taskRepositoryProvider;

  public nb.a_2<AccountRepository> recentProjectsProvider;

  public nb.a_2<SettingsStore> syncRepositoryProvider;

  public nb.a_2<ProfileRepository> recentProjectsDatabaseProvider;

  public nb.a_2<NoteRepository> settingsDatabaseProvider;

  public nb.a_2<FolderRepository> preferencesProvider;

  public nb.a_2<SearchSource> cacheProvider;

  public nb.a_2<AccountStore> apiProvider;

  public nb.a_2<TaskFileRepository> taskFileRepositoryProvider;

  public nb.a_2<PreferenceRepository> featuresProvider;

  /**
   * Root of the graph: every provider chain in initialize starts from this adapter.
   */
  public ContextModuleProvider contextModule;

  public AppComponent(ContextModule contextModuleParam) {

    initialize(contextModuleParam);

  }

  /**
   * Order matters. Each factory receives the current value of a field, so a provider must be
   * assigned before any line that uses it. For example, moving the configProvider line above the
   * contextProvider line would hand DatabaseProvider a null.
   */
  private void initialize(final ContextModule contextModuleParam) {
    this.contextModule = new ContextModuleProvider(contextModuleParam);
    // contextProvider, databaseProvider and diffsDatabaseProvider are the only providers built
    // straight from contextModule. The rest depend on databaseProvider or diffsDatabaseProvider,
    // except configProvider, which depends on contextProvider.
    this.contextProvider = va.b_2.a(new ProviderFactory(contextModule, 3));
    this.configProvider = va.b_2.a(new DatabaseProvider(contextProvider, 1));
    this.databaseProvider = va.b_2.a(new ProviderFactory(contextModule, 7));
    this.usersDatabaseProvider = va.b_2.a(new ServiceProvider(databaseProvider, 9));
    this.tasksDatabaseProvider = va.b_2.a(new ServiceProvider(databaseProvider, 8));
    this.recordsDatabaseProvider = va.b_2.a(new DatabaseProvider(databaseProvider, 5));
    this.profileDatabaseProvider = va.b_2.a(new DatabaseProvider(databaseProvider, 4));
    this.appDbProvider = va.b_2.a(new ProviderFactory(databaseProvider, 5));
    // Unlike the other two context-based providers, the diffs database comes from DatabaseProvider
    // rather than ProviderFactory.
    this.diffsDatabaseProvider = va.b_2.a(new DatabaseProvider(contextModule, 6));
    this.syncProvider = va.b_2.a(new DatabaseProvider(diffsDatabaseProvider, 8));
    this.reportProvider = va.b_2.a(new ServiceProvider(diffsDatabaseProvider, 5));
    this.diffRepositoryProvider = va.b_2.a(new DatabaseProvider(diffsDatabaseProvider, 7));
    this.fileRepositoryProvider = va.b_2.a(new ProviderFactory(diffsDatabaseProvider, 6));
    this.sessionProvider = va.b_2.a(new DatabaseProvider(diffsDatabaseProvider, 3));
    this.taskRepositoryProvider = va.b_2.a(new DatabaseProvider(diffsDatabaseProvider, 2));
    this.recentProjectsProvider = va.b_2.a(new ProviderFactory(databaseProvider, 9));
    this.syncRepositoryProvider = va.b_2.a(new ProviderFactory(diffsDatabaseProvider, 8));
    this.recentProjectsDatabaseProvider = va.b_2.a(new ServiceProvider(databaseProvider, 6));
    this.settingsDatabaseProvider = va.b_2.a(new ServiceProvider(databaseProvider, 4));
    this.preferencesProvider = va.b_2.a(new ProviderFactory(databaseProvider, 4));
    this.cacheProvider = va.b_2.a(new ServiceProvider(databaseProvider, 3));
    // This is the only two-input factory. SwitchingProvider with switchId 0 reads
    // databaseProvider, then diffsDatabaseProvider, and returns a new SauDatabaseHolder built from
    // the two, so both must be assigned before this line.
    this.apiProvider = va.b_2.a(new SwitchingProvider(databaseProvider, diffsDatabaseProvider, 0));
    this.taskFileRepositoryProvider = va.b_2.a(new ServiceProvider(diffsDatabaseProvider, 2));
    this.featuresProvider = va.b_2.a(new ServiceProvider(databaseProvider, 7));
  }

  /**
   * Each getter returns get() of its matching field. Pair getters with fields by return type,
   * because names such as getUsersDatabase, which returns ItemRepository, do not follow the types.
   */
  @Override
  public ItemSource getConfig() {
    return configProvider.get();
  }

  @Override
  public ItemRepository getUsersDatabase() {
    return usersDatabaseProvider.get();
  }

  @Override
  public EntryDao getTasksDatabase() {
    return tasksDatabaseProvider.get();
  }

  @Override
  public FolderItemRepository getRecordsDatabase() {
    return recordsDatabaseProvider.get();
  }

  @Override
  public SessionRepository getProfileDatabase() {
    return profileDatabaseProvider.get();
  }

  @Override
  public SettingsRepository getAppDatabase() {
    return appDbProvider.get();
  }

  @Override
  public SyncRepository getSyncRepository() {
    return syncProvider.get();
  }

  @Override
  public ContactRepository getReportRepository() {
    return reportProvider.get();
  }

  @Override
  public TeamRepository getDiffRepository() {
    return diffRepositoryProvider.get();
  }

  @Override
  public FileRepository getFileRepository() {
    return fileRepositoryProvider.get();
  }

  @Override
  public Callback getSession() {
    return sessionProvider.get();
  }

  @Override
  public TaskRepository getTaskRepository() {
    return taskRepositoryProvider.get();
  }

  @Override
  public AccountRepository getRecentProjects() {
    return recentProjectsProvider.get();
  }

  @Override
  public SettingsStore getSyncRepositoryImpl() {
    return syncRepositoryProvider.get();
  }

  @Override
  public ProfileRepository getRecentProjectsDatabase() {
    return recentProjectsDatabaseProvider.get();
  }

  @Override
  public NoteRepository getSettingsDatabase() {
    return settingsDatabaseProvider.get();
  }

  @Override
  public FolderRepository getPreferences() {
    return preferencesProvider.get();
  }

  @Override
  public SearchSource getCacheRepository() {
    return cacheProvider.get();
  }

  /**
   * Backed by the SwitchingProvider case 0 factory, so each call returns whatever the va.b_2.a
   * wrapper yields around that factory.
   */
  @Override
  public AccountStore getApiRepository() {
    return apiProvider.get();
  }

  @Override
  public TaskFileRepository getTaskFileRepository() {
    return taskFileRepositoryProvider.get();
  }

  @Override
  public PreferenceRepository getFeatures() {
    return featuresProvider.get();
  }

  /**
   * Adapts ContextModule to the nb.a_2 provider interface so that factories can take the context
   * as a provider.
   */
  public static final class ContextModuleProvider implements nb.a_2<Context> {
    public final ContextModule contextModule;

    public ContextModuleProvider(ContextModule contextModule) {
      this.contextModule = contextModule;
    }

    @Override
    public Context get() {
      // getContext is called on every get(), with no caching in this adapter; the value then goes
      // through o5.a_2.r.
      Context result = contextModule.getContext();
      o5.a_2.r(result);
      return result;
    }
  }
}
