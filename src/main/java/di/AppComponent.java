package di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import core.CoreComponent;

import data.repository.ProjectRepository;
import data.repository.ContactRepository;
import data.repository.FileRepository;
import data.repository.SettingsStore;
import data.repository.SyncRepository;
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

/**
 * Builds every provider once in the constructor; the getters only hand back what those providers
 * return.
 */
public final class AppComponent implements ComponentHolder {
  /**
   * Fields are public and not final. Replacing one after construction changes what its getter
   * returns, but providers already built from the old value keep that old value.
   */
  public Provider<SauDatabase> databaseProvider;

  public Provider<ItemSource> configProvider;

  public Provider<AppFeaturesDatabase> contextProvider;

  public Provider<ItemRepository> usersDatabaseProvider;

  public Provider<EntryDao> tasksDatabaseProvider;

  public Provider<FolderItemRepository> recordsDatabaseProvider;

  public Provider<SessionRepository> profileDatabaseProvider;

  public Provider<SettingsRepository> appDbProvider;

  public Provider<SauDiffsDatabase> diffsDatabaseProvider;

  public Provider<SyncRepository> syncProvider;

  public Provider<ContactRepository> reportProvider;

  public Provider<TeamRepository> diffRepositoryProvider;

  public Provider<FileRepository> fileRepositoryProvider;

  public Provider<ProjectRepository> sessionProvider;

  public Provider<TaskRepository> taskRepositoryProvider;

  public Provider<AccountRepository> recentProjectsProvider;

  public Provider<SettingsStore> syncRepositoryProvider;

  public Provider<ProfileRepository> recentProjectsDatabaseProvider;

  public Provider<NoteRepository> settingsDatabaseProvider;

  public Provider<FolderRepository> preferencesProvider;

  public Provider<SearchSource> cacheProvider;

  public Provider<AccountStore> apiProvider;

  public Provider<data.repository.ItemRepository> taskFileRepositoryProvider;

  public Provider<PreferenceRepository> featuresProvider;

  /**
   * Assigned first in initialize because the context-based providers below are built from it.
   */
  public ContextModuleProvider contextModule;

  public AppComponent(CoreComponent contextModuleParam) {

    initialize(contextModuleParam);

  }

  /**
   * Order matters: each factory receives the current value of an earlier field, so reading a field
   * before it is assigned passes null. contextModule comes first, then contextProvider before
   * configProvider, databaseProvider before the providers built on it, and diffsDatabaseProvider
   * before the diff-based ones.
   */
  private void initialize(final CoreComponent contextModuleParam) {
    this.contextModule = new ContextModuleProvider(contextModuleParam);
    this.contextProvider = DoubleCheck.provider(new ProviderFactory(contextModule, 3));
    this.configProvider = DoubleCheck.provider(new DatabaseProvider(contextProvider, 1));
    // Source for most providers below; moving this line lower hands them null.
    this.databaseProvider = DoubleCheck.provider(new ProviderFactory(contextModule, 7));
    this.usersDatabaseProvider = DoubleCheck.provider(new ServiceProvider(databaseProvider, 9));
    this.tasksDatabaseProvider = DoubleCheck.provider(new ServiceProvider(databaseProvider, 8));
    this.recordsDatabaseProvider = DoubleCheck.provider(new DatabaseProvider(databaseProvider, 5));
    this.profileDatabaseProvider = DoubleCheck.provider(new DatabaseProvider(databaseProvider, 4));
    this.appDbProvider = DoubleCheck.provider(new ProviderFactory(databaseProvider, 5));
    // Built from contextModule, not from databaseProvider; every line taking diffsDatabaseProvider
    // must stay below this one.
    this.diffsDatabaseProvider = DoubleCheck.provider(new DatabaseProvider(contextModule, 6));
    // Repeated ints are not duplicates: the same value appears with different factory classes and
    // sources (8 appears three times), and each line builds its own provider.
    this.syncProvider = DoubleCheck.provider(new DatabaseProvider(diffsDatabaseProvider, 8));
    this.reportProvider = DoubleCheck.provider(new ServiceProvider(diffsDatabaseProvider, 5));
    this.diffRepositoryProvider = DoubleCheck.provider(new DatabaseProvider(diffsDatabaseProvider, 7));
    this.fileRepositoryProvider = DoubleCheck.provider(new ProviderFactory(diffsDatabaseProvider, 6));
    this.sessionProvider = DoubleCheck.provider(new DatabaseProvider(diffsDatabaseProvider, 3));
    this.taskRepositoryProvider = DoubleCheck.provider(new DatabaseProvider(diffsDatabaseProvider, 2));
    this.recentProjectsProvider = DoubleCheck.provider(new ProviderFactory(databaseProvider, 9));
    this.syncRepositoryProvider = DoubleCheck.provider(new ProviderFactory(diffsDatabaseProvider, 8));
    this.recentProjectsDatabaseProvider = DoubleCheck.provider(new ServiceProvider(databaseProvider, 6));
    this.settingsDatabaseProvider = DoubleCheck.provider(new ServiceProvider(databaseProvider, 4));
    this.preferencesProvider = DoubleCheck.provider(new ProviderFactory(databaseProvider, 4));
    this.cacheProvider = DoubleCheck.provider(new ServiceProvider(databaseProvider, 3));
    // The only provider here with two sources, so both databaseProvider and diffsDatabaseProvider
    // must already be set. Id 0 selects the SauDatabaseHolder branch of SwitchingProvider.
    this.apiProvider = DoubleCheck.provider(new SwitchingProvider(databaseProvider, diffsDatabaseProvider, 0));
    this.taskFileRepositoryProvider = DoubleCheck.provider(new ServiceProvider(diffsDatabaseProvider, 2));
    this.featuresProvider = DoubleCheck.provider(new ServiceProvider(databaseProvider, 7));
  }

  /**
   * Every getter forwards to its provider's get(); whether repeated calls return the same object
   * is decided there, not here.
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
  public ProjectRepository getSession() {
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

  @Override
  public AccountStore getApiRepository() {
    return apiProvider.get();
  }

  @Override
  public data.repository.ItemRepository getTaskFileRepository() {
    return taskFileRepositoryProvider.get();
  }

  @Override
  public PreferenceRepository getFeatures() {
    return featuresProvider.get();
  }

  /**
   * Asks the module again on each get(); nothing is kept in this class.
   */
  public static final class ContextModuleProvider implements Provider<Context> {
    public final CoreComponent contextModule;

    public ContextModuleProvider(CoreComponent contextModule) {
      this.contextModule = contextModule;
    }

    @Override
    public Context get() {
      Context result = contextModule.getContext();
      Preconditions.checkNotNullFromComponent(result);
      return result;
    }
  }
}
