package di;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import api.DatasetApi;

import datasource.ShareRemoteSource;

import domain.AddTaskFileUseCase;
import usecases.NotificationRepository;
import usecases.ProjectDataSource;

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
public final class SwitchingProvider implements Factory {
  /**
   * Supplies the first constructor argument for the case switchId picks; its result is cast to
   * that case's type.
   */
  public final Provider firstProvider;

  public final Provider secondProvider;

  /**
   * Fixed at construction, so one instance always builds the same kind of object. Values 0 to 8
   * pick a case; every other value, negatives included, falls to the default branch.
   */
  public final int switchId;

  public SwitchingProvider(Provider firstProvider, Provider secondProvider, int switchId) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.switchId = switchId;
  }

  @Override
  public Object get() {
        // Nothing is cached here: every call reads both providers again and returns a new
        // instance.
        switch (switchId) {
          case 0: {
              // The casts are checked only at run time, so a provider wired to the wrong case
              // fails here with ClassCastException, not when this object is constructed.
              SauDatabase database = (SauDatabase) firstProvider.get();
              SauDiffsDatabase diffsDatabase = (SauDiffsDatabase) secondProvider.get();
              Intrinsics.checkNotNullParameter(database, "db");
              Intrinsics.checkNotNullParameter(diffsDatabase, "diffsDb");
              return new SauDatabaseHolder(database, diffsDatabase);
          }
          case 1: {
              EntryDao tasksDatabase = (EntryDao) firstProvider.get();
              NotificationRepository updateWidgetUseCase = (NotificationRepository) secondProvider.get();
              Intrinsics.checkNotNullParameter(tasksDatabase, "tasksDatabase");
              Intrinsics.checkNotNullParameter(updateWidgetUseCase, "updateWidgetUseCase");
              return new TasksWidgetUseCaseImpl(tasksDatabase, updateWidgetUseCase);
          }
          case 2: {
              DeviceSource api = (DeviceSource) firstProvider.get();
              Gson gson = (Gson) secondProvider.get();
              Intrinsics.checkNotNullParameter(api, "api");
              Intrinsics.checkNotNullParameter(gson, "gson");
              return new CopyProjectUseCase(api, gson);
          }
          case 3: {
              ExportRepository api = (ExportRepository) firstProvider.get();
              Gson gson = (Gson) secondProvider.get();
              Intrinsics.checkNotNullParameter(api, "api");
              Intrinsics.checkNotNullParameter(gson, "gson");
              return new ExportProjectUseCaseImpl(api, gson);
          }
          case 4: {
              ExcelExportApi api = (ExcelExportApi) firstProvider.get();
              Gson gson = (Gson) secondProvider.get();
              Intrinsics.checkNotNullParameter(api, "api");
              Intrinsics.checkNotNullParameter(gson, "gson");
              return new ExportToExcelUseCaseImpl(api, gson);
          }
          case 5: {
              SessionRepository profileDatabase = (SessionRepository) firstProvider.get();
              EntryDao tasksDatabase = (EntryDao) secondProvider.get();
              Intrinsics.checkNotNullParameter(profileDatabase, "profileDatabase");
              Intrinsics.checkNotNullParameter(tasksDatabase, "tasksDatabase");
              return new GetTasksForCompletenessCountUseCaseImpl(profileDatabase, tasksDatabase);
          }
          case 6: {
              ProfileRepository recentProjectsDatabase = (ProfileRepository) firstProvider.get();
              ProjectDataSource getProjectsUseCase = (ProjectDataSource) secondProvider.get();
              Intrinsics.checkNotNullParameter(recentProjectsDatabase, "recentProjectsDatabase");
              Intrinsics.checkNotNullParameter(getProjectsUseCase, "getProjectsUseCase");
              return new TaskRepositoryAdapter(recentProjectsDatabase, getProjectsUseCase);
          }
          // Order differs from case 5: SessionRepository comes from the second provider here and
          // from the first there, so wiring for the two ids is not interchangeable.
          case 7: {
              ItemRepository usersDatabase = (ItemRepository) firstProvider.get();
              SessionRepository profileDatabase = (SessionRepository) secondProvider.get();
              Intrinsics.checkNotNullParameter(usersDatabase, "usersDatabase");
              Intrinsics.checkNotNullParameter(profileDatabase, "profileDatabase");
              return new CountersUseCaseDelegate(usersDatabase, profileDatabase);
          }
          case 8: {
              AddTaskFileUseCase addTaskFileUseCase = (AddTaskFileUseCase) firstProvider.get();
              ShareRemoteSource saveFileDiffUseCase = (ShareRemoteSource) secondProvider.get();
              Intrinsics.checkNotNullParameter(addTaskFileUseCase, "addTaskFileUseCase");
              Intrinsics.checkNotNullParameter(saveFileDiffUseCase, "saveFileDiffUseCase");
              return new SettingsViewModel(addTaskFileUseCase, saveFileDiffUseCase);
          }
          // A mistyped id lands here instead of raising an unknown-id error; it then shows up as a
          // ClassCastException on the casts below if the providers do not match.
          default: {
              DatasetApi api = (DatasetApi) firstProvider.get();
              EntryDao db = (EntryDao) secondProvider.get();
              Intrinsics.checkNotNullParameter(api, "api");
              Intrinsics.checkNotNullParameter(db, "db");
              return new SyncTasksUseCaseImpl(api, db);
          }
        }
  }
}
