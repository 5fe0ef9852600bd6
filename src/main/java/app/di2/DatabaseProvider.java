/*
 * Returns a newly constructed object on each get() call, chosen by switchId: a
 * DeleteUsersUseCaseImpl, a TokenAuthenticator or a TaskDiffSaver. The four dependency slots are
 * read only inside the chosen branch and cast to that branch's types, so what each slot must hold
 * depends on switchId.
 */
package app.di2;

import app.network2.AuthInterceptor;
import app.network2.TokenAuthenticator;
import database.ProjectDetailsDatabase;
import database.ProjectsDatabase;
import database.TasksDatabase;
import datasource.CommentRemoteSource;
import localdb.ChecklistsDatabase;
import localdb.FilesDatabase;
import localdb.TaskDetailsDatabase;
import prefs.AppPreferences;
import sync.diffs.TaskDiffSaver;
import usecases.impl.DeleteUsersUseCaseImpl;

// Builds one of several bindings from four dependencies; switchId selects which one.
public final class DatabaseProvider implements va.c_2 {
   /**
    * 0 selects DeleteUsersUseCaseImpl, 1 selects TokenAuthenticator, and every other value selects
    * TaskDiffSaver.
    */
   public final int switchId;
   /**
    * Slot order must match the selected branch. For id 1, dep0 must yield AppPreferences and dep3
    * a String, or get() throws ClassCastException.
    */
   public final nb.a_2 dep0;
   public final nb.a_2 dep1;
   public final nb.a_2 dep2;
   public final nb.a_2 dep3;

   public DatabaseProvider(nb.a_2 dep0, nb.a_2 dep1, nb.a_2 dep2, nb.a_2 dep3, int switchId) {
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
         // Needs three databases in dep0 to dep2 plus a CommentRemoteSource in dep3, passed to the
         // constructor in fetch order.
         case 0:
            ProjectsDatabase projectsDatabase = (ProjectsDatabase)dep0.get();
            ProjectDetailsDatabase projectDetailsDatabase = (ProjectDetailsDatabase)dep1.get();
            TasksDatabase tasksDatabase = (TasksDatabase)dep2.get();
            CommentRemoteSource saveTaskDiffUseCase = (CommentRemoteSource)dep3.get();
            bc.k_2.f("projectsDatabase", projectsDatabase);
            bc.k_2.f("projectDetailsDatabase", projectDetailsDatabase);
            bc.k_2.f("tasksDatabase", tasksDatabase);
            bc.k_2.f("saveTaskDiffUseCase", saveTaskDiffUseCase);
            result = new DeleteUsersUseCaseImpl(projectsDatabase, projectDetailsDatabase, tasksDatabase, saveTaskDiffUseCase);
            break;
         // The base URL is the String in the last slot, and the two interceptors sit in dep1 and
         // dep2.
         case 1:
            AppPreferences appPrefs = (AppPreferences)dep0.get();
            AuthInterceptor authInterceptor = (AuthInterceptor)dep1.get();
            bd.b_2 loggingInterceptor = (bd.b_2)dep2.get();
            String baseUrl = (String)dep3.get();
            bc.k_2.f("appPrefs", appPrefs);
            bc.k_2.f("authInterceptor", authInterceptor);
            bc.k_2.f("loggingInterceptor", loggingInterceptor);
            bc.k_2.f("baseUrl", baseUrl);
            result = new TokenAuthenticator(appPrefs, authInterceptor, loggingInterceptor, baseUrl);
            break;
         // Reached for any id other than 0 or 1, for example 2 or -1. All four slots must yield
         // database types, with the TasksDatabase first.
         default:
            TasksDatabase tasksDb = (TasksDatabase)dep0.get();
            TaskDetailsDatabase db = (TaskDetailsDatabase)dep1.get();
            FilesDatabase filesDb = (FilesDatabase)dep2.get();
            ChecklistsDatabase checklistsDb = (ChecklistsDatabase)dep3.get();
            bc.k_2.f("tasksDatabase", tasksDb);
            bc.k_2.f("db", db);
            bc.k_2.f("filesDb", filesDb);
            bc.k_2.f("checklistsDb", checklistsDb);
            result = new TaskDiffSaver(tasksDb, db, filesDb, checklistsDb);
      }

      return result;
   }
}
