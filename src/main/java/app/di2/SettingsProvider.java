package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import data.fetch.DataFetcher;
import database.ProfileDatabase;
import database.ProjectDetailsDatabase;
import database.ProjectsDatabase;
import database.TasksDatabase;
import datasource.CommentRemoteSource;
import datasource.ReminderRemoteSource;
import kotlinx.coroutines.CoroutineScope;
import localdb.ProjectDataDatabase;
import app.preferences.AppPreferences;
import push.token.PushTokenManagerImpl;
import sync.diffs.ProjectDataDiffSaver;
import ui.viewmodels.WebViewViewModel;
import usecases.ActivityRepository;
import usecases.impl.GetTasksForWidgetUseCaseImpl;
import usecases.impl.TaskSyncUseCaseImpl;

// Builds one of several bindings from four dependencies; switchId selects which one.
public final class SettingsProvider implements Factory {
   public final int switchId;
   public final Provider dep0;
   public final Provider dep1;
   public final Provider dep2;
   public final Provider dep3;

   /**
    * Slot types change with switchId, so the caller must order dependencies for the one id it
    * passes.
    */
   public SettingsProvider(Provider dep0, Provider dep1, Provider dep2, Provider dep3, int switchId) {
      this.switchId = switchId;
      this.dep0 = dep0;
      this.dep1 = dep1;
      this.dep2 = dep2;
      this.dep3 = dep3;
   }

   @Override
   public final Object get() {
      int switchId = this.switchId;
      Provider dep0 = this.dep0;
      Provider dep1 = this.dep1;
      Provider dep2 = this.dep2;
      Provider dep3 = this.dep3;
      Object result;
      // Ids 0 to 3 pick a binding. Any other id builds ProjectDataDiffSaver.
      switch (switchId) {
         case 0:
            AppPreferences appPreferences = (AppPreferences)dep0.get();
            ProjectsDatabase projectsDatabase = (ProjectsDatabase)dep1.get();
            ProfileDatabase profileDatabase = (ProfileDatabase)dep2.get();
            TasksDatabase tasksDatabase = (TasksDatabase)dep3.get();
            Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
            Intrinsics.checkNotNullParameter(projectsDatabase, "projectsDatabase");
            Intrinsics.checkNotNullParameter(profileDatabase, "profileDatabase");
            Intrinsics.checkNotNullParameter(tasksDatabase, "tasksDatabase");
            // Argument order differs from slot order: profileDatabase (dep2) is passed before
            // projectsDatabase (dep1).
            result = new GetTasksForWidgetUseCaseImpl(appPreferences, profileDatabase, projectsDatabase, tasksDatabase);
            break;
         case 1:
            ProjectsDatabase projectsDb = (ProjectsDatabase)dep0.get();
            ProjectDetailsDatabase projectDetailsDatabase = (ProjectDetailsDatabase)dep1.get();
            TasksDatabase tasksDb = (TasksDatabase)dep2.get();
            CommentRemoteSource saveTaskDiffUseCase = (CommentRemoteSource)dep3.get();
            Intrinsics.checkNotNullParameter(projectsDb, "projectsDatabase");
            Intrinsics.checkNotNullParameter(projectDetailsDatabase, "projectDetailsDatabase");
            Intrinsics.checkNotNullParameter(tasksDb, "tasksDatabase");
            Intrinsics.checkNotNullParameter(saveTaskDiffUseCase, "saveTaskDiffUseCase");
            result = new TaskSyncUseCaseImpl(projectsDb, projectDetailsDatabase, tasksDb, saveTaskDiffUseCase);
            break;
         case 2:
            ActivityRepository exportToExcelUseCase = (ActivityRepository)dep0.get();
            // Three String slots in a row. Swapping siteUrl and the two patterns still passes
            // every cast, so only slot order keeps them apart.
            String siteUrl = (String)dep1.get();
            String saveXlsxUrlParamPattern = (String)dep2.get();
            String saveXlsxPattern = (String)dep3.get();
            Intrinsics.checkNotNullParameter(exportToExcelUseCase, "exportToExcelUseCase");
            Intrinsics.checkNotNullParameter(siteUrl, "siteUrl");
            Intrinsics.checkNotNullParameter(saveXlsxUrlParamPattern, "saveXlsxUrlParamPattern");
            Intrinsics.checkNotNullParameter(saveXlsxPattern, "saveXlsxPattern");
            result = new WebViewViewModel(exportToExcelUseCase, siteUrl, saveXlsxUrlParamPattern, saveXlsxPattern);
            break;
         case 3:
            AppPreferences appPrefs = (AppPreferences)dep0.get();
            CoroutineScope appScope = (CoroutineScope)dep1.get();
            DataFetcher sendPushSettingsUseCase = (DataFetcher)dep2.get();
            // Context sits in the last slot here, unlike the cases that take it from dep0.
            Context context = (Context)dep3.get();
            Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
            Intrinsics.checkNotNullParameter(appScope, "appScope");
            Intrinsics.checkNotNullParameter(sendPushSettingsUseCase, "sendPushSettingsUseCase");
            Intrinsics.checkNotNullParameter(context, "context");
            result = new PushTokenManagerImpl(appPrefs, appScope, sendPushSettingsUseCase, context);
            break;
         default:
            TasksDatabase diffTasksDatabase = (TasksDatabase)dep0.get();
            ProjectDataDatabase db = (ProjectDataDatabase)dep1.get();
            // dep2 is read as CommentRemoteSource here, the same type case 1 reads from dep3.
            CommentRemoteSource taskDiffUseCase = (CommentRemoteSource)dep2.get();
            ReminderRemoteSource saveProjectStatusDiffUseCase = (ReminderRemoteSource)dep3.get();
            Intrinsics.checkNotNullParameter(diffTasksDatabase, "tasksDatabase");
            Intrinsics.checkNotNullParameter(db, "db");
            Intrinsics.checkNotNullParameter(taskDiffUseCase, "saveTaskDiffUseCase");
            Intrinsics.checkNotNullParameter(saveProjectStatusDiffUseCase, "saveProjectStatusDiffUseCase");
            result = new ProjectDataDiffSaver(diffTasksDatabase, db, taskDiffUseCase, saveProjectStatusDiffUseCase);
      }

      return result;
   }
}
