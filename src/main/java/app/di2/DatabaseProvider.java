package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import app.network2.AuthInterceptor;
import app.network2.TokenAuthenticator;
import repository.AccountRepository;
import repository.FolderItemRepository;
import repository.EntryDao;
import datasource.CommentRemoteSource;
import data.repository.ItemRepository;
import data.repository.TaskRepository;
import data.repository.TeamRepository;
import app.preferences.AppPreferences;
import sync.diffs.TaskDiffSaver;
import usecases.impl.DeleteUsersUseCaseImpl;

// Builds one of several bindings from four dependencies; switchId selects which one.
public final class DatabaseProvider implements Factory {
   public final int switchId;
   public final Provider dep0;
   public final Provider dep1;
   public final Provider dep2;
   public final Provider dep3;

   /**
    * Slot types depend on switchId. dep3 is a CommentRemoteSource, a String or a
    * ItemRepository depending on the case.
    */
   public DatabaseProvider(Provider dep0, Provider dep1, Provider dep2, Provider dep3, int switchId) {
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
      // Ids other than 0 and 1 all build TaskDiffSaver.
      switch (switchId) {
         case 0:
            FolderItemRepository projectsDatabase = (FolderItemRepository)dep0.get();
            AccountRepository projectDetailsDatabase = (AccountRepository)dep1.get();
            EntryDao tasksDatabase = (EntryDao)dep2.get();
            CommentRemoteSource saveTaskDiffUseCase = (CommentRemoteSource)dep3.get();
            Intrinsics.checkNotNullParameter(projectsDatabase, "projectsDatabase");
            Intrinsics.checkNotNullParameter(projectDetailsDatabase, "projectDetailsDatabase");
            Intrinsics.checkNotNullParameter(tasksDatabase, "tasksDatabase");
            Intrinsics.checkNotNullParameter(saveTaskDiffUseCase, "saveTaskDiffUseCase");
            result = new DeleteUsersUseCaseImpl(projectsDatabase, projectDetailsDatabase, tasksDatabase, saveTaskDiffUseCase);
            break;
         case 1:
            AppPreferences appPrefs = (AppPreferences)dep0.get();
            AuthInterceptor authInterceptor = (AuthInterceptor)dep1.get();
            // Cast to String, so any string in this slot passes. The cast cannot tell a wrong
            // string from the base URL.
            String baseUrl = (String)dep3.get();
            Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
            Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            result = new TokenAuthenticator(appPrefs, authInterceptor, baseUrl);
            break;
         default:
            EntryDao tasksDb = (EntryDao)dep0.get();
            TeamRepository db = (TeamRepository)dep1.get();
            TaskRepository filesDb = (TaskRepository)dep2.get();
            ItemRepository checklistsDb = (ItemRepository)dep3.get();
            Intrinsics.checkNotNullParameter(tasksDb, "tasksDatabase");
            Intrinsics.checkNotNullParameter(db, "db");
            Intrinsics.checkNotNullParameter(filesDb, "filesDb");
            Intrinsics.checkNotNullParameter(checklistsDb, "checklistsDb");
            result = new TaskDiffSaver(tasksDb, db, filesDb, checklistsDb);
      }

      return result;
   }
}
