package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.Channel;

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
public final class CompositeProvider implements Factory {
   /**
    * Fixed at construction. It picks the binding get() builds and also the type each dep slot
    * below is cast to.
    */
   public final int switchId;
   public final Provider dep0;
   public final Provider dep1;
   public final Provider dep2;
   public final Provider dep3;
   public final Provider dep4;
   public final Provider dep5;

   /**
    * The order of dep0 to dep5 must match the chosen switchId, since each slot is cast to a
    * different type per case. A mismatch fails with ClassCastException only when get() runs, not
    * here.
    */
   public CompositeProvider(Provider dep0, Provider dep1, Provider dep2, Provider dep3, Provider dep4, Provider dep5, int switchId) {
      this.switchId = switchId;
      this.dep0 = dep0;
      this.dep1 = dep1;
      this.dep2 = dep2;
      this.dep3 = dep3;
      this.dep4 = dep4;
      this.dep5 = dep5;
   }

   /**
    * Only switchId 1 yields ProjectColumnsViewModel. Every other value, including 2 as routed from
    * get(), takes the templates branch.
    */
   public final ViewModel createViewModel() {
      int switchId = this.switchId;
      Provider dep0 = this.dep0;
      Provider dep1 = this.dep1;
      Provider dep2 = this.dep2;
      Provider dep3 = this.dep3;
      Provider dep4 = this.dep4;
      Provider dep5 = this.dep5;
      ViewModel viewModel;
      switch (switchId) {
         case 1:
            Context context = (Context)dep0.get();
            ProjectDataSource getProjectsUseCase = (ProjectDataSource)dep1.get();
            DateRepository getProjectColumnsUseCase = (DateRepository)dep2.get();
            BoardRepository getUsersUseCase = (BoardRepository)dep3.get();
            DashboardRepository getProjectDetailsUseCase = (DashboardRepository)dep4.get();
            GetProjectTaskUseCase getProjectTasksUseCase = (GetProjectTaskUseCase)dep5.get();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(getProjectsUseCase, "getProjectsUseCase");
            Intrinsics.checkNotNullParameter(getProjectColumnsUseCase, "getProjectColumnsUseCase");
            Intrinsics.checkNotNullParameter(getUsersUseCase, "getUsersUseCase");
            Intrinsics.checkNotNullParameter(getProjectDetailsUseCase, "getProjectDetailsUseCase");
            Intrinsics.checkNotNullParameter(getProjectTasksUseCase, "getProjectTasksUseCase");
            viewModel = new ProjectColumnsViewModel(context, getProjectsUseCase, getProjectColumnsUseCase, getUsersUseCase, getProjectDetailsUseCase, getProjectTasksUseCase);
            break;
         default:
            // Reached for switchId 2 from get().
            TaskCacheRepository fetchTemplateUseCase = (TaskCacheRepository)dep0.get();
            DashboardCacheRepository applyTemplateUseCase = (DashboardCacheRepository)dep1.get();
            UserRepository makeTemplateFromProjectUseCase = (UserRepository)dep2.get();
            // dep3 and dep4 are both cast to kc.e_2, so swapping them still passes the casts. Only
            // slot position keeps syncChannel and syncBroadcastChannel apart.
            Channel syncChannel = (Channel)dep3.get();
            Channel syncBroadcastChannel = (Channel)dep4.get();
            Analytics analytics = (Analytics)dep5.get();
            Intrinsics.checkNotNullParameter(fetchTemplateUseCase, "fetchTemplateUseCase");
            Intrinsics.checkNotNullParameter(applyTemplateUseCase, "applyTemplateUseCase");
            Intrinsics.checkNotNullParameter(makeTemplateFromProjectUseCase, "makeTemplateFromProjectUseCase");
            Intrinsics.checkNotNullParameter(syncChannel, "syncChannel");
            Intrinsics.checkNotNullParameter(syncBroadcastChannel, "syncBroadcastChannel");
            Intrinsics.checkNotNullParameter(analytics, "analytics");
            viewModel = new TemplatesViewModel(fetchTemplateUseCase, applyTemplateUseCase, makeTemplateFromProjectUseCase, syncChannel, syncBroadcastChannel, analytics);
      }

      return viewModel;
   }

   @Override
   public final Object get() {
      int switchId = this.switchId;
      Provider dep0 = this.dep0;
      Provider dep1 = this.dep1;
      Provider dep2 = this.dep2;
      Provider dep3 = this.dep3;
      Provider dep4 = this.dep4;
      Provider dep5 = this.dep5;
      Object result;
      switch (switchId) {
         case 0:
            CoroutineScope appScope = (CoroutineScope)dep0.get();
            Channel syncStateChannel = (Channel)dep1.get();
            CalendarRepository getProjectsTasksUseCase = (CalendarRepository)dep2.get();
            ChangeProjectTaskUseCase changeProjectTaskUseCase = (ChangeProjectTaskUseCase)dep3.get();
            CommentRemoteSource saveTaskDiffUseCase = (CommentRemoteSource)dep4.get();
            SessionRemoteSource syncOrdersUseCase = (SessionRemoteSource)dep5.get();
            Intrinsics.checkNotNullParameter(appScope, "appScope");
            Intrinsics.checkNotNullParameter(syncStateChannel, "syncStateChannel");
            Intrinsics.checkNotNullParameter(getProjectsTasksUseCase, "getProjectsTasksUseCase");
            Intrinsics.checkNotNullParameter(changeProjectTaskUseCase, "changeProjectTaskUseCase");
            Intrinsics.checkNotNullParameter(saveTaskDiffUseCase, "saveTaskDiffUseCase");
            Intrinsics.checkNotNullParameter(syncOrdersUseCase, "syncOrdersUseCase");
            result = new ProjectViewModel(appScope, syncStateChannel, getProjectsTasksUseCase, changeProjectTaskUseCase, saveTaskDiffUseCase, syncOrdersUseCase);
            break;
         // Cases 1 and 2 both delegate to createViewModel, which reads switchId again to tell them
         // apart.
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
            // dep5 is cast to String here and in the default branch, so any string in that slot
            // passes the cast.
            String baseUrl = (String)dep5.get();
            Intrinsics.checkNotNullParameter(profileDatabase, "profileDatabase");
            Intrinsics.checkNotNullParameter(projectsDatabase, "projectsDatabase");
            Intrinsics.checkNotNullParameter(tasksDatabase, "tasksDatabase");
            Intrinsics.checkNotNullParameter(usersDatabase, "usersDatabase");
            Intrinsics.checkNotNullParameter(notificationsDatabase, "notificationsDatabase");
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            result = new ApplyChangesUseCase(profileDatabase, projectsDatabase, tasksDatabase, usersDatabase, notificationsDatabase, baseUrl);
            break;
         // Any id outside 0 to 3 lands here. An unknown id is not rejected; it builds
         // SyncProfileUseCaseImpl.
         default:
            DatasetApi api = (DatasetApi)dep0.get();
            ProfileDatabase profileDb = (ProfileDatabase)dep1.get();
            PremiumInfoDatabase premiumInfoDb = (PremiumInfoDatabase)dep2.get();
            MailSettingsDatabase mailSettingsDatabase = (MailSettingsDatabase)dep3.get();
            NotificationsDatabase notificationsDb = (NotificationsDatabase)dep4.get();
            String apiBaseUrl = (String)dep5.get();
            Intrinsics.checkNotNullParameter(api, "api");
            Intrinsics.checkNotNullParameter(profileDb, "profileDb");
            Intrinsics.checkNotNullParameter(premiumInfoDb, "premiumInfoDb");
            Intrinsics.checkNotNullParameter(mailSettingsDatabase, "mailSettingsDatabase");
            Intrinsics.checkNotNullParameter(notificationsDb, "notificationsDatabase");
            Intrinsics.checkNotNullParameter(apiBaseUrl, "baseUrl");
            result = new SyncProfileUseCaseImpl(api, profileDb, premiumInfoDb, mailSettingsDatabase, notificationsDb, apiBaseUrl);
      }

      return result;
   }
}
