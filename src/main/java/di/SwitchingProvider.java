/*
 * Builds one of ten object types on each get(), chosen by the switchId fixed at construction. Both
 * stored providers are read, and their results are cast to the types the chosen case needs. Each
 * value is labelled and passed to k_2.f, then handed to a new constructor call, so every get()
 * returns a new instance and nothing is cached here. Because the fields are raw nb.a_2, a provider
 * that does not match the switchId compiles but throws ClassCastException at the cast.
 */
package di;

import app.ui.k_2;

import com.google.gson.Gson;

import api.DatasetApi;

import datasource.ShareRemoteSource;

import domain.AddTaskFileUseCase;
import domain.NotificationRepository;
import domain.ProjectDataSource;

import remote.DeviceSource;
import remote.ExcelExportApi;
import remote.ExportRepository;

import repository.EntryDao;
import repository.ItemRepository;
import repository.ProfileRepository;
import repository.SessionRepository;

import ru.cylara.core.db.impl.SauDatabase;
import ru.cylara.core.db.impl.SauDiffsDatabase;

import storage.SauDatabaseHolder;

import sync.SyncTasksUseCaseImpl;

import usecases.impl.CopyProjectUseCase;
import usecases.impl.CountersUseCaseDelegate;
import usecases.impl.ExportProjectUseCaseImpl;
import usecases.impl.ExportToExcelUseCaseImpl;
import usecases.impl.GetTasksForCompletenessCountUseCaseImpl;
import usecases.impl.TaskRepositoryAdapter;
import usecases.TasksWidgetUseCaseImpl;

import ui.viewmodels.SettingsViewModel;

/**
 * <ul>
 *   <li>0: [SauDatabaseHolder] </li>
 *   <li>1: [TasksWidgetUseCaseImpl] </li>
 *   <li>2: [CopyProjectUseCase] </li>
 *   <li>3: [ExportProjectUseCaseImpl] </li>
 *   <li>4: [ExportToExcelUseCaseImpl] </li>
 *   <li>5: [GetTasksForCompletenessCountUseCaseImpl] </li>
 *   <li>6: [TaskRepositoryAdapter] </li>
 *   <li>7: [CountersUseCaseDelegate] </li>
 *   <li>8: [SettingsViewModel] </li>
 *   <li>any other: [SyncTasksUseCaseImpl] </li>
 * </ul>
 */
public final class SwitchingProvider implements va.c_2 {
  /**
   * Supplies the first constructor argument of the chosen case and is always read before the
   * second.
   */
  public final nb.a_2 firstProvider;

  public final nb.a_2 secondProvider;

  /**
   * Fixed for the life of the object, so one instance always builds the same type.
   */
  public final int switchId;

  /**
   * The arguments are stored as given; nothing is read from the providers until get().
   */
  public SwitchingProvider(nb.a_2 firstProvider, nb.a_2 secondProvider, int switchId) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.switchId = switchId;
  }

  @Override
  public Object get() {
        // Example: AppComponent passes its SauDatabase provider, its SauDiffsDatabase provider and
        // 0, so case 0 runs and returns SauDatabaseHolder(database, diffsDatabase).
        switch (switchId) {
          case 0: {
              SauDatabase database = (SauDatabase) firstProvider.get();
              SauDiffsDatabase diffsDatabase = (SauDiffsDatabase) secondProvider.get();
              // The labels match the constructor parameter names, and both providers have already
              // been called before either k_2.f call.
              k_2.f("db", database);
              k_2.f("diffsDb", diffsDatabase);
              return new SauDatabaseHolder(database, diffsDatabase);
          }
          case 1: {
              EntryDao tasksDatabase = (EntryDao) firstProvider.get();
              NotificationRepository updateWidgetUseCase = (NotificationRepository) secondProvider.get();
              k_2.f("tasksDatabase", tasksDatabase);
              k_2.f("updateWidgetUseCase", updateWidgetUseCase);
              return new TasksWidgetUseCaseImpl(tasksDatabase, updateWidgetUseCase);
          }
          // Cases 2, 3 and 4 share one shape: an API source first and Gson second, both passed
          // straight to the use case.
          case 2: {
              DeviceSource api = (DeviceSource) firstProvider.get();
              Gson gson = (Gson) secondProvider.get();
              k_2.f("api", api);
              k_2.f("gson", gson);
              return new CopyProjectUseCase(api, gson);
          }
          case 3: {
              ExportRepository api = (ExportRepository) firstProvider.get();
              Gson gson = (Gson) secondProvider.get();
              k_2.f("api", api);
              k_2.f("gson", gson);
              return new ExportProjectUseCaseImpl(api, gson);
          }
          case 4: {
              ExcelExportApi api = (ExcelExportApi) firstProvider.get();
              Gson gson = (Gson) secondProvider.get();
              k_2.f("api", api);
              k_2.f("gson", gson);
              return new ExportToExcelUseCaseImpl(api, gson);
          }
          // Argument order is not the same across cases. Here the SessionRepository comes first
          // and the EntryDao second, while case 1 takes the EntryDao first.
          case 5: {
              SessionRepository profileDatabase = (SessionRepository) firstProvider.get();
              EntryDao tasksDatabase = (EntryDao) secondProvider.get();
              k_2.f("profileDatabase", profileDatabase);
              k_2.f("tasksDatabase", tasksDatabase);
              return new GetTasksForCompletenessCountUseCaseImpl(profileDatabase, tasksDatabase);
          }
          case 6: {
              ProfileRepository recentProjectsDatabase = (ProfileRepository) firstProvider.get();
              ProjectDataSource getProjectsUseCase = (ProjectDataSource) secondProvider.get();
              k_2.f("recentProjectsDatabase", recentProjectsDatabase);
              k_2.f("getProjectsUseCase", getProjectsUseCase);
              return new TaskRepositoryAdapter(recentProjectsDatabase, getProjectsUseCase);
          }
          case 7: {
              ItemRepository usersDatabase = (ItemRepository) firstProvider.get();
              SessionRepository profileDatabase = (SessionRepository) secondProvider.get();
              k_2.f("usersDatabase", usersDatabase);
              k_2.f("profileDatabase", profileDatabase);
              return new CountersUseCaseDelegate(usersDatabase, profileDatabase);
          }
          case 8: {
              AddTaskFileUseCase addTaskFileUseCase = (AddTaskFileUseCase) firstProvider.get();
              ShareRemoteSource saveFileDiffUseCase = (ShareRemoteSource) secondProvider.get();
              k_2.f("addTaskFileUseCase", addTaskFileUseCase);
              k_2.f("saveFileDiffUseCase", saveFileDiffUseCase);
              return new SettingsViewModel(addTaskFileUseCase, saveFileDiffUseCase);
          }
          // Reached for every switchId outside 0 to 8, negatives included. Such an id still builds
          // a SyncTasksUseCaseImpl as long as the providers yield a DatasetApi and an EntryDao.
          default: {
              DatasetApi api = (DatasetApi) firstProvider.get();
              EntryDao db = (EntryDao) secondProvider.get();
              k_2.f("api", api);
              k_2.f("db", db);
              return new SyncTasksUseCaseImpl(api, db);
          }
        }
  }
}
