/*
 * Builds one object per get() call, chosen by switchId: a ProjectViewModel, a
 * ProjectColumnsViewModel, a TemplatesViewModel, an ApplyChangesUseCase or a
 * SyncProfileUseCaseImpl. get() handles ids 0, 3 and the rest itself, and hands ids 1 and 2 to
 * createViewModel, which makes its own second choice. The six dependency slots have no fixed
 * meaning: each branch reads them in slot order and casts them to its own constructor's types.
 * Only the selected branch calls get() on its providers, so the other branches' providers are
 * never touched.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import analytics.Analytics;
import api.DatasetApi;
import app.deeplink.ProjectViewModel;
import database.MailSettingsDatabase;
import database.NotificationsDatabase;
import database.PremiumInfoDatabase;
import database.ProfileDatabase;
import database.ProjectsDatabase;
import database.TasksDatabase;
import database.UsersAndCompaniesDatabase;
import datasource.CommentRemoteSource;
import datasource.SessionRemoteSource;
import kotlinx.coroutines.CoroutineScope;
import sync.SyncProfileUseCaseImpl;
import sync.diffs.ApplyChangesUseCase;
import ui.viewmodels.ProjectColumnsViewModel;
import ui.viewmodels.TemplatesViewModel;
import usecases.BoardRepository;
import usecases.CalendarRepository;
import usecases.ChangeProjectTaskUseCase;
import usecases.DashboardCacheRepository;
import usecases.DashboardRepository;
import usecases.DateRepository;
import usecases.GetProjectTaskUseCase;
import usecases.ProjectDataSource;
import usecases.TaskCacheRepository;
import usecases.UserRepository;

// Builds one of several bindings from six dependencies; switchId selects which one.
public final class CompositeProvider implements va.c_2 {
   /**
    * Fixed at construction. get() maps 0 to ProjectViewModel, 1 and 2 to createViewModel, 3 to
    * ApplyChangesUseCase, and any other value, negatives included, to SyncProfileUseCaseImpl.
    */
   public final int switchId;
   /**
    * The creator must fill slots in the order the chosen branch expects. For id 3, dep5 must yield
    * a String and dep0 a ProfileDatabase. A mismatch surfaces as a ClassCastException when get()
    * runs, not when the provider is built.
    */
   public final nb.a_2 dep0;
   public final nb.a_2 dep1;
   public final nb.a_2 dep2;
   public final nb.a_2 dep3;
   public final nb.a_2 dep4;
   public final nb.a_2 dep5;

   public CompositeProvider(nb.a_2 dep0, nb.a_2 dep1, nb.a_2 dep2, nb.a_2 dep3, nb.a_2 dep4, nb.a_2 dep5, int switchId) {
      this.switchId = switchId;
      this.dep0 = dep0;
      this.dep1 = dep1;
      this.dep2 = dep2;
      this.dep3 = dep3;
      this.dep4 = dep4;
      this.dep5 = dep5;
   }

   /**
    * Only id 1 gets its own branch here; every other id falls to the default. Trace for id 2:
    * get() reaches case 2, calls this method, switch(2) finds no case, and a TemplatesViewModel is
    * built.
    */
   public final ViewModel createViewModel() {
      int switchId = this.switchId;
      nb.a_2 dep0 = this.dep0;
      nb.a_2 dep1 = this.dep1;
      nb.a_2 dep2 = this.dep2;
      nb.a_2 dep3 = this.dep3;
      nb.a_2 dep4 = this.dep4;
      nb.a_2 dep5 = this.dep5;
      ViewModel viewModel;
      switch (switchId) {
         case 1:
            // Every call re-reads all six providers and constructs a fresh view model; nothing is
            // kept in this object between calls.
            Context context = (Context)dep0.get();
            ProjectDataSource getProjectsUseCase = (ProjectDataSource)dep1.get();
            DateRepository getProjectColumnsUseCase = (DateRepository)dep2.get();
            BoardRepository getUsersUseCase = (BoardRepository)dep3.get();
            DashboardRepository getProjectDetailsUseCase = (DashboardRepository)dep4.get();
            GetProjectTaskUseCase getProjectTasksUseCase = (GetProjectTaskUseCase)dep5.get();
            // Each fetched value is passed with its constructor parameter name to bc.k_2.f before
            // the view model is built, in the same order as the fetches.
            bc.k_2.f("context", context);
            bc.k_2.f("getProjectsUseCase", getProjectsUseCase);
            bc.k_2.f("getProjectColumnsUseCase", getProjectColumnsUseCase);
            bc.k_2.f("getUsersUseCase", getUsersUseCase);
            bc.k_2.f("getProjectDetailsUseCase", getProjectDetailsUseCase);
            bc.k_2.f("getProjectTasksUseCase", getProjectTasksUseCase);
            viewModel = new ProjectColumnsViewModel(context, getProjectsUseCase, getProjectColumnsUseCase, getUsersUseCase, getProjectDetailsUseCase, getProjectTasksUseCase);
            break;
         default:
            TaskCacheRepository fetchTemplateUseCase = (TaskCacheRepository)dep0.get();
            DashboardCacheRepository applyTemplateUseCase = (DashboardCacheRepository)dep1.get();
            UserRepository makeTemplateFromProjectUseCase = (UserRepository)dep2.get();
            // dep3 and dep4 are both cast to kc.e_2, so a creator that swapped them would pass the
            // casts and hand the channels over in the wrong roles.
            kc.e_2 syncChannel = (kc.e_2)dep3.get();
            kc.e_2 syncBroadcastChannel = (kc.e_2)dep4.get();
            Analytics analytics = (Analytics)dep5.get();
            bc.k_2.f("fetchTemplateUseCase", fetchTemplateUseCase);
            bc.k_2.f("applyTemplateUseCase", applyTemplateUseCase);
            bc.k_2.f("makeTemplateFromProjectUseCase", makeTemplateFromProjectUseCase);
            bc.k_2.f("syncChannel", syncChannel);
            bc.k_2.f("syncBroadcastChannel", syncBroadcastChannel);
            bc.k_2.f("analytics", analytics);
            viewModel = new TemplatesViewModel(fetchTemplateUseCase, applyTemplateUseCase, makeTemplateFromProjectUseCase, syncChannel, syncBroadcastChannel, analytics);
      }

      return viewModel;
   }

   @Override
   public final Object get() {
      int switchId = this.switchId;
      nb.a_2 dep0 = this.dep0;
      nb.a_2 dep1 = this.dep1;
      nb.a_2 dep2 = this.dep2;
      nb.a_2 dep3 = this.dep3;
      nb.a_2 dep4 = this.dep4;
      nb.a_2 dep5 = this.dep5;
      Object result;
      // Trace for id 7: no case matches, so the default runs and dep0 must yield a DatasetApi.
      switch (switchId) {
         case 0:
            CoroutineScope appScope = (CoroutineScope)dep0.get();
            kc.e_2 syncStateChannel = (kc.e_2)dep1.get();
            CalendarRepository getProjectsTasksUseCase = (CalendarRepository)dep2.get();
            ChangeProjectTaskUseCase changeProjectTaskUseCase = (ChangeProjectTaskUseCase)dep3.get();
            CommentRemoteSource saveTaskDiffUseCase = (CommentRemoteSource)dep4.get();
            SessionRemoteSource syncOrdersUseCase = (SessionRemoteSource)dep5.get();
            bc.k_2.f("appScope", appScope);
            bc.k_2.f("syncStateChannel", syncStateChannel);
            bc.k_2.f("getProjectsTasksUseCase", getProjectsTasksUseCase);
            bc.k_2.f("changeProjectTaskUseCase", changeProjectTaskUseCase);
            bc.k_2.f("saveTaskDiffUseCase", saveTaskDiffUseCase);
            bc.k_2.f("syncOrdersUseCase", syncOrdersUseCase);
            result = new ProjectViewModel(appScope, syncStateChannel, getProjectsTasksUseCase, changeProjectTaskUseCase, saveTaskDiffUseCase, syncOrdersUseCase);
            break;
         // Cases 1 and 2 share createViewModel, which tells them apart by re-reading switchId.
         case 1:
            result = this.createViewModel();
            break;
         case 2:
            result = this.createViewModel();
            break;
         case 3:
            ProfileDatabase profileDatabase = (ProfileDatabase)dep0.get();
            ProjectsDatabase projectsDatabase = (ProjectsDatabase)dep1.get();
            TasksDatabase tasksDatabase = (TasksDatabase)dep2.get();
            UsersAndCompaniesDatabase usersDatabase = (UsersAndCompaniesDatabase)dep3.get();
            NotificationsDatabase notificationsDatabase = (NotificationsDatabase)dep4.get();
            // baseUrl comes through the same provider mechanism as the databases, as the String in
            // slot dep5.
            String baseUrl = (String)dep5.get();
            bc.k_2.f("profileDatabase", profileDatabase);
            bc.k_2.f("projectsDatabase", projectsDatabase);
            bc.k_2.f("tasksDatabase", tasksDatabase);
            bc.k_2.f("usersDatabase", usersDatabase);
            bc.k_2.f("notificationsDatabase", notificationsDatabase);
            bc.k_2.f("baseUrl", baseUrl);
            result = new ApplyChangesUseCase(profileDatabase, projectsDatabase, tasksDatabase, usersDatabase, notificationsDatabase, baseUrl);
            break;
         // Same slot shape as case 3 (a ProfileDatabase, a NotificationsDatabase, a trailing
         // String), but the slot order differs: here the profile database is dep1 rather than
         // dep0.
         default:
            DatasetApi api = (DatasetApi)dep0.get();
            ProfileDatabase profileDb = (ProfileDatabase)dep1.get();
            PremiumInfoDatabase premiumInfoDb = (PremiumInfoDatabase)dep2.get();
            MailSettingsDatabase mailSettingsDatabase = (MailSettingsDatabase)dep3.get();
            NotificationsDatabase notificationsDb = (NotificationsDatabase)dep4.get();
            String apiBaseUrl = (String)dep5.get();
            bc.k_2.f("api", api);
            bc.k_2.f("profileDb", profileDb);
            bc.k_2.f("premiumInfoDb", premiumInfoDb);
            bc.k_2.f("mailSettingsDatabase", mailSettingsDatabase);
            // The labels passed here reuse case 3's names ("notificationsDatabase", "baseUrl")
            // even though the locals are named differently.
            bc.k_2.f("notificationsDatabase", notificationsDb);
            bc.k_2.f("baseUrl", apiBaseUrl);
            result = new SyncProfileUseCaseImpl(api, profileDb, premiumInfoDb, mailSettingsDatabase, notificationsDb, apiBaseUrl);
      }

      return result;
   }
}
