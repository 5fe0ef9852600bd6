/*
 * Produces, per get() call, one of five objects chosen by switchId from four dependency slots: a
 * GetTasksForWidgetUseCaseImpl, a TaskSyncUseCaseImpl, a WebViewViewModel, a PushTokenManager or a
 * ProjectDataDiffSaver. Each branch reads the slots in order, casts them to its own types and may
 * pass them to the constructor in a different order than it fetched them. Only the chosen branch's
 * providers are called.
 */
package app.di2;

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
import prefs.AppPreferences;
import push.token.PushTokenManager;
import sync.diffs.ProjectDataDiffSaver;
import ui.viewmodels.WebViewViewModel;
import usecases.ActivityRepository;
import usecases.impl.GetTasksForWidgetUseCaseImpl;
import usecases.impl.TaskSyncUseCaseImpl;

// Builds one of several bindings from four dependencies; switchId selects which one.
public final class SettingsProvider implements va.c_2 {
   /**
    * 0 to 3 have their own cases, and every other value builds a ProjectDataDiffSaver.
    */
   public final int switchId;
   /**
    * Which type each slot must yield depends on switchId. For id 3, the Context is expected in
    * dep3, while for id 0 dep3 must be a TasksDatabase.
    */
   public final nb.a_2 dep0;
   public final nb.a_2 dep1;
   public final nb.a_2 dep2;
   public final nb.a_2 dep3;

   public SettingsProvider(nb.a_2 dep0, nb.a_2 dep1, nb.a_2 dep2, nb.a_2 dep3, int switchId) {
      this.switchId = switchId;
      this.dep0 = dep0;
      this.dep1 = dep1;
      this.dep2 = dep2;
      this.dep3 = dep3;
   }

   @Override
   public final Object get() {
      int switchId = this.switchId;
      nb.a_2 dep0 = this.dep0;
      nb.a_2 dep1 = this.dep1;
      nb.a_2 dep2 = this.dep2;
      nb.a_2 dep3 = this.dep3;
      Object result;
      switch (switchId) {
         case 0:
            AppPreferences appPreferences = (AppPreferences)dep0.get();
            ProjectsDatabase projectsDatabase = (ProjectsDatabase)dep1.get();
            ProfileDatabase profileDatabase = (ProfileDatabase)dep2.get();
            TasksDatabase tasksDatabase = (TasksDatabase)dep3.get();
            bc.k_2.f("appPreferences", appPreferences);
            bc.k_2.f("projectsDatabase", projectsDatabase);
            bc.k_2.f("profileDatabase", profileDatabase);
            bc.k_2.f("tasksDatabase", tasksDatabase);
            // The argument order differs from the slot order: profileDatabase (from dep2) is
            // passed before projectsDatabase (from dep1), so the slot order and the constructor
            // order cannot be aligned naively.
            result = new GetTasksForWidgetUseCaseImpl(appPreferences, profileDatabase, projectsDatabase, tasksDatabase);
            break;
         case 1:
            ProjectsDatabase projectsDb = (ProjectsDatabase)dep0.get();
            ProjectDetailsDatabase projectDetailsDatabase = (ProjectDetailsDatabase)dep1.get();
            TasksDatabase tasksDb = (TasksDatabase)dep2.get();
            CommentRemoteSource saveTaskDiffUseCase = (CommentRemoteSource)dep3.get();
            bc.k_2.f("projectsDatabase", projectsDb);
            bc.k_2.f("projectDetailsDatabase", projectDetailsDatabase);
            bc.k_2.f("tasksDatabase", tasksDb);
            bc.k_2.f("saveTaskDiffUseCase", saveTaskDiffUseCase);
            // Same four slot types, in the same order, as DatabaseProvider's case 0, but the
            // result is a TaskSyncUseCaseImpl.
            result = new TaskSyncUseCaseImpl(projectsDb, projectDetailsDatabase, tasksDb, saveTaskDiffUseCase);
            break;
         case 2:
            ActivityRepository exportToExcelUseCase = (ActivityRepository)dep0.get();
            // dep1 to dep3 are all cast to String, so a creator that swapped siteUrl with either
            // pattern would pass every cast and produce a misconfigured view model without any
            // error here.
            String siteUrl = (String)dep1.get();
            String saveXlsxUrlParamPattern = (String)dep2.get();
            String saveXlsxPattern = (String)dep3.get();
            bc.k_2.f("exportToExcelUseCase", exportToExcelUseCase);
            bc.k_2.f("siteUrl", siteUrl);
            bc.k_2.f("saveXlsxUrlParamPattern", saveXlsxUrlParamPattern);
            bc.k_2.f("saveXlsxPattern", saveXlsxPattern);
            result = new WebViewViewModel(exportToExcelUseCase, siteUrl, saveXlsxUrlParamPattern, saveXlsxPattern);
            break;
         case 3:
            AppPreferences appPrefs = (AppPreferences)dep0.get();
            CoroutineScope appScope = (CoroutineScope)dep1.get();
            DataFetcher sendPushSettingsUseCase = (DataFetcher)dep2.get();
            // Unlike other branches, the Context comes last, in dep3, after the preferences, scope
            // and fetcher.
            Context context = (Context)dep3.get();
            bc.k_2.f("appPrefs", appPrefs);
            bc.k_2.f("appScope", appScope);
            bc.k_2.f("sendPushSettingsUseCase", sendPushSettingsUseCase);
            bc.k_2.f("context", context);
            result = new PushTokenManager(appPrefs, appScope, sendPushSettingsUseCase, context);
            break;
         default:
            // Reached for any id outside 0 to 3. dep2 is labelled "saveTaskDiffUseCase" although
            // its local is taskDiffUseCase.
            TasksDatabase diffTasksDatabase = (TasksDatabase)dep0.get();
            ProjectDataDatabase db = (ProjectDataDatabase)dep1.get();
            CommentRemoteSource taskDiffUseCase = (CommentRemoteSource)dep2.get();
            ReminderRemoteSource saveProjectStatusDiffUseCase = (ReminderRemoteSource)dep3.get();
            bc.k_2.f("tasksDatabase", diffTasksDatabase);
            bc.k_2.f("db", db);
            bc.k_2.f("saveTaskDiffUseCase", taskDiffUseCase);
            bc.k_2.f("saveProjectStatusDiffUseCase", saveProjectStatusDiffUseCase);
            result = new ProjectDataDiffSaver(diffTasksDatabase, db, taskDiffUseCase, saveProjectStatusDiffUseCase);
      }

      return result;
   }
}
